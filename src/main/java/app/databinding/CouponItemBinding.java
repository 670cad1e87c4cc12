/*
 * Keeps typed references to the eleven views of a selectable coupon row and the coupon entity
 * shown in it. Among those views are a check-mark view and the frame holding it. The subclass
 * hands all views to the constructor and implements setCoupon, and getCoupon returns the entity it
 * stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract half of CouponItemBindingImpl: holds the views it passes in, in the same order.
 */
public abstract class CouponItemBinding extends ViewDataBinding {
    /**
     * This field has the same name as the setter's parameter. A subclass implementing setCoupon
     * must therefore assign through this.coupon, because a bare assignment would only change the
     * parameter.
     */
    @Bindable
    protected com.cn.quatarel.repository.entity.CouponListEntity coupon;
    @NonNull
    public final android.widget.LinearLayout rightLayout;
    @NonNull
    public final android.widget.FrameLayout selectLayout;
    @NonNull
    public final android.widget.CheckedTextView checkedText;
    @NonNull
    public final android.widget.TextView amountText;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView remainingText;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.TextView thresholdText;
    /**
     * Despite its name, this field is typed as a TextView, not a layout.
     */
    @NonNull
    public final android.widget.TextView statusLayout;
    @NonNull
    public final android.widget.TextView useTypeText;
    @NonNull
    public final android.widget.TextView stateView;

    /**
     * Order matters: eight of the arguments are TextViews, so two swapped in a call still compile
     * and land in the wrong fields.
     */
    public CouponItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout rightLayout
        , android.widget.FrameLayout selectLayout
        , android.widget.CheckedTextView checkedText
        , android.widget.TextView amountText
        , android.widget.TextView nameText
        , android.widget.TextView remainingText
        , android.widget.TextView timeText
        , android.widget.TextView thresholdText
        , android.widget.TextView statusLayout
        , android.widget.TextView useTypeText
        , android.widget.TextView stateView
        ) {
        // Java requires the superclass call first. The field count sizes the base class's
        // observable-field tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.rightLayout = rightLayout;
        this.selectLayout = selectLayout;
        this.checkedText = checkedText;
        this.amountText = amountText;
        this.nameText = nameText;
        this.remainingText = remainingText;
        this.timeText = timeText;
        this.thresholdText = thresholdText;
        this.statusLayout = statusLayout;
        this.useTypeText = useTypeText;
        this.stateView = stateView;
    }

    /**
     * Abstract: the concrete binding controls how a coupon is stored and shown. Null is allowed by
     * the annotation.
     */
    public abstract void setCoupon(@Nullable com.cn.quatarel.repository.entity.CouponListEntity coupon);

    /**
     * Returns null until a subclass stores a coupon.
     */
    @Nullable
    public com.cn.quatarel.repository.entity.CouponListEntity getCoupon() {
        return coupon;
    }
}
