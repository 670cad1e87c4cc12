/*
 * Holds typed references to six views of an inflated layout plus a bindable VerifyViewModel, so a
 * concrete subclass can bind the model and callers can reach the views directly. The constructor
 * forwards the component, root view and observed-field count to ViewDataBinding, then stores the
 * editable field and five text views. The model is supplied separately through setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.verify2.VerifyViewModel;

import com.cn.quatarel.widget.NToolbar;

public abstract class EditTextsBinding extends ViewDataBinding {

    @NonNull
    public final EditText editText;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final TextView tvVerify;
    @NonNull
    public final TextView tvVerifyType;
    @NonNull
    public final TextView tvVerifyRecord;
    @Bindable
    public VerifyViewModel item;

    public EditTextsBinding(Object component, View view, int localFieldCount,
                               NToolbar toolbar,
                              EditText editText,
                              ImageView icAdd,
                              ImageView imageView,
                               ImageView cbAccept,
                               TextView tvVerifyType,
                               TextView tvVerifyRecord,
                               TextView topTextView,
                               TextView bottomView,
                               TextView labelView,
                               TextView valueView,
                               TextView tvVerify,
                               TextView textView
                              ) {
        super(component, view, localFieldCount);
        this.editText = editText;
        this.labelView = labelView;
        this.valueView = valueView;
        this.tvVerify = tvVerify;
        this.tvVerifyType = tvVerifyType;
        this.tvVerifyRecord = tvVerifyRecord;
    }

    /**
     * Implemented by a concrete subclass, which decides how the model reaches the views; the
     * annotation allows null.
     */
    public abstract void setItem(@Nullable VerifyViewModel item);
}
