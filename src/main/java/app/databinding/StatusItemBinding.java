/*
 * Abstract view holder for a row with a title label and a value label, bound to an
 * IntegralViewModel through the abstract setStatusState.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.customer.ui.IntegralViewModel;

public abstract class StatusItemBinding extends ViewDataBinding {

    @Bindable
    public IntegralViewModel statusState;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    public StatusItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout constraintLayout
        , ImageView imageView
        , TextView firstText
        , TextView secondText
        ) {
        // Only the two text views are kept, with firstText stored as titleText and secondText as
        // valueText. constraintLayout and imageView are dropped.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = firstText;
        this.valueText = secondText;
    }
    public abstract void setStatusState(@Nullable IntegralViewModel StatusState);

}
