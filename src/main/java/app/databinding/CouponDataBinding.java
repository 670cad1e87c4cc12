/*
 * Collects typed references to a coupon detail screen and the coupon view model bound to it. The
 * screen has an app bar with a back button and toolbar, a block of coupon detail texts, a recycler
 * list of coupons and a few action texts. Views arrive once through the protected constructor and
 * are kept in final fields. The concrete subclass implements setViewModel, and getViewModel
 * returns what that setter stored.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Coupon data screen (app_fragment_coupon_data): the views and view model of CouponDetailBinding2.
 */
public abstract class CouponDataBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    /**
     * Typed only as View, so any layout-specific method needs a cast.
     */
    @NonNull
    public final android.view.View coordinatorLayout;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.LinearLayout blockCouponInfo;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCoupon;
    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final android.widget.TextView time;
    @NonNull
    public final android.widget.TextView amount;
    @NonNull
    public final android.widget.TextView category;
    @NonNull
    public final android.widget.TextView thresholdView;
    @NonNull
    public final android.widget.TextView usedView;
    @NonNull
    public final android.widget.TextView statusView;
    @NonNull
    public final android.widget.TextView useTypeView;
    @NonNull
    public final android.widget.TextView expireTime;
    @NonNull
    public final android.widget.TextView useTip;
    @NonNull
    public final android.widget.TextView receivedView;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvFilter;
    @NonNull
    public final android.widget.TextView tvStopAll;
    @NonNull
    public final android.view.View bgTop;
    @NonNull
    public final androidx.appcompat.widget.Toolbar appToolbar;

    @Bindable
    protected app.coupon.CouponViewModel mViewModel;

    /**
     * Protected, so only subclasses or code in this package can construct it. Arguments bind by
     * position, and fourteen of them are TextViews, so a swapped pair compiles silently. The
     * parameter list puts appToolbar eleventh, but the fields and their assignments put it last,
     * so match each argument by name rather than by its place in the field list.
     */
    protected CouponDataBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.appbar.AppBarLayout appBar
            , android.widget.FrameLayout view1
            , android.view.View coordinatorLayout
            , android.widget.RelativeLayout view3
            , com.google.android.material.appbar.CollapsingToolbarLayout view4
            , android.widget.ImageView ivBack
            , android.widget.LinearLayout blockCouponInfo
            , android.widget.LinearLayout view7
            , androidx.coordinatorlayout.widget.CoordinatorLayout view8
            , androidx.recyclerview.widget.RecyclerView rvCoupon
            , androidx.appcompat.widget.Toolbar appToolbar
            , android.widget.TextView nameView
            , android.widget.TextView time
            , android.widget.TextView amount
            , android.widget.TextView category
            , android.widget.TextView thresholdView
            , android.widget.TextView usedView
            , android.widget.TextView statusView
            , android.widget.TextView useTypeView
            , android.widget.TextView expireTime
            , android.widget.TextView useTip
            , android.widget.TextView receivedView
            , android.widget.TextView tvTitle
            , android.widget.TextView tvFilter
            , android.widget.TextView tvStopAll
            , android.view.View bgTop
    ) {
        // Java requires the superclass call first. The field count tells the base how many
        // observable fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.coordinatorLayout = coordinatorLayout;
        this.ivBack = ivBack;
        this.blockCouponInfo = blockCouponInfo;
        this.rvCoupon = rvCoupon;
        this.nameView = nameView;
        this.time = time;
        this.amount = amount;
        this.category = category;
        this.thresholdView = thresholdView;
        this.usedView = usedView;
        this.statusView = statusView;
        this.useTypeView = useTypeView;
        this.expireTime = expireTime;
        this.useTip = useTip;
        this.receivedView = receivedView;
        this.tvTitle = tvTitle;
        this.tvFilter = tvFilter;
        this.tvStopAll = tvStopAll;
        this.bgTop = bgTop;
        // This assignment comes last and its parameter sits in the middle of the list. Moving it
        // changes nothing, because each field is set exactly once.
        this.appToolbar = appToolbar;
    }

    /**
     * Abstract: the concrete binding decides how the model is stored and applied. A null argument
     * is permitted.
     */
    public abstract void setViewModel(@Nullable app.coupon.CouponViewModel viewModel);

    /**
     * Returns the model the subclass last stored, or null before any was set.
     */
    @Nullable
    public app.coupon.CouponViewModel getViewModel() {
        return mViewModel;
    }
}
