/*
 * Exposes a row with two text inputs, two labels and a checkable text view, together with the
 * entity the row shows. The constructor passes the base values to ViewDataBinding and stores all
 * five views in final fields. item is marked Bindable and is meant to be assigned through the
 * abstract setItem, because writing the field directly raises no change notification.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.promotion2.SecKillSettingSpecListEntity;

/**
 * Spec row bound to a SecKillSettingSpecListEntity.
 */
public abstract class ChoiceFormBinding extends ViewDataBinding {
    @Bindable
    public SecKillSettingSpecListEntity item;
    @NonNull
    public final EditText inputA;
    @NonNull
    public final EditText inputB;
    @NonNull
    public final TextView labelA;
    @NonNull
    public final TextView labelB;
    @NonNull
    public final CheckedTextView checkBox;

    /**
     * Arguments are matched by position: the two EditTexts first, then the two labels, then the
     * CheckedTextView. Same-typed pairs compile even when swapped, so a caller must keep this
     * order.
     */
    public ChoiceFormBinding(Object _bindingComponent, View _root, int _localFieldCount
            , @NonNull android.widget.EditText inputA
            , @NonNull android.widget.EditText inputB
            , @NonNull android.widget.TextView labelA
            , @NonNull android.widget.TextView labelB
            , @NonNull android.widget.CheckedTextView checkBox
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputA = inputA;
        this.inputB = inputB;
        this.labelA = labelA;
        this.labelB = labelB;
        this.checkBox = checkBox;
    }

    public abstract void setItem(@Nullable SecKillSettingSpecListEntity item);
}
