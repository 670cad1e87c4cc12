/*
 * Ties a check-box layout to a CheckState value. The Bindable state field holds the current value,
 * and the abstract setState is the entry point a subclass implements to assign it. The constructor
 * keeps only the AppCompatCheckBox.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.pickup.CheckState;

public abstract class CheckBoxBinding extends ViewDataBinding {
    @Bindable
    public CheckState state;
    @NonNull
    public final AppCompatCheckBox checkBox;

    /**
     * innerClearLayout is accepted but not kept in a field, so this binding exposes no reference
     * to it.
     */
    public CheckBoxBinding(Object _bindingComponent, View _root, int _localFieldCount
            , @NonNull androidx.appcompat.widget.AppCompatCheckBox checkBox
            , @NonNull android.widget.FrameLayout innerClearLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
    }

    public abstract void setState(@Nullable CheckState state);
}
