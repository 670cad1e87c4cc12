package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract half of CouponDetailBinding2: holds the views it passes in, in the same order.
 */
public abstract class CouponDataBinding extends ViewDataBinding {
    @Bindable
    protected app.coupon.CouponViewModel mViewModel;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final android.widget.FrameLayout toolbar;
    @NonNull
    public final android.view.View backgroundView;
    @NonNull
    public final android.widget.RelativeLayout darkRelativeLayout;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout toolbarLayout;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.LinearLayout layoutBg;
    @NonNull
    public final android.widget.LinearLayout layoutPip;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar detailToolbar;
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
    public final android.widget.TextView hour;
    @NonNull
    public final android.widget.TextView statusView;
    @NonNull
    public final android.widget.TextView useTypeView;
    @NonNull
    public final android.widget.TextView expireTime;
    @NonNull
    public final android.widget.TextView useTip;
    @NonNull
    public final android.widget.TextView line;
    @NonNull
    public final android.widget.TextView labelView;
    @NonNull
    public final android.widget.TextView receivedView;
    @NonNull
    public final android.view.View toolbarView;

    public CouponDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , android.widget.FrameLayout toolbar
        , android.view.View backgroundView
        , android.widget.RelativeLayout darkRelativeLayout
        , com.google.android.material.appbar.CollapsingToolbarLayout toolbarLayout
        , android.widget.ImageView iconView
        , android.widget.LinearLayout layoutBg
        , android.widget.LinearLayout layoutPip
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , androidx.recyclerview.widget.RecyclerView listView
        , androidx.appcompat.widget.Toolbar detailToolbar
        , android.widget.TextView nameView
        , android.widget.TextView time
        , android.widget.TextView amount
        , android.widget.TextView category
        , android.widget.TextView thresholdView
        , android.widget.TextView usedView
        , android.widget.TextView hour
        , android.widget.TextView statusView
        , android.widget.TextView useTypeView
        , android.widget.TextView expireTime
        , android.widget.TextView useTip
        , android.widget.TextView line
        , android.widget.TextView labelView
        , android.widget.TextView receivedView
        , android.view.View toolbarView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
        this.backgroundView = backgroundView;
        this.darkRelativeLayout = darkRelativeLayout;
        this.toolbarLayout = toolbarLayout;
        this.iconView = iconView;
        this.layoutBg = layoutBg;
        this.layoutPip = layoutPip;
        this.coordinatorLayout = coordinatorLayout;
        this.listView = listView;
        this.detailToolbar = detailToolbar;
        this.nameView = nameView;
        this.time = time;
        this.amount = amount;
        this.category = category;
        this.thresholdView = thresholdView;
        this.usedView = usedView;
        this.hour = hour;
        this.statusView = statusView;
        this.useTypeView = useTypeView;
        this.expireTime = expireTime;
        this.useTip = useTip;
        this.line = line;
        this.labelView = labelView;
        this.receivedView = receivedView;
        this.toolbarView = toolbarView;
    }

    public abstract void setViewModel(@Nullable app.coupon.CouponViewModel viewModel);

    @Nullable
    public app.coupon.CouponViewModel getViewModel() {
        return mViewModel;
    }
}
