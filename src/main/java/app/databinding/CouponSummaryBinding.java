/*
 * Gives typed access to a coupon summary layout: three text views for amount, time and use type,
 * and a divider view. The constructor hands the base values to ViewDataBinding and then stores
 * each view in a final field in argument order. No variable is bound.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CouponSummaryBinding extends ViewDataBinding {
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView useTypeText;
    @NonNull
    public final View divider;

    public CouponSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , @NonNull android.widget.TextView amountText
            , @NonNull android.widget.TextView timeText
            , @NonNull android.widget.TextView useTypeText
            , @NonNull android.view.View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.timeText = timeText;
        this.useTypeText = useTypeText;
        this.divider = divider;
    }
}
