/*
 * Holds the views of an order-management page, from the title bar and a tip container down to a
 * StaticViewPager, together with the TipViewModel bound to it. A subclass passes thirteen views to
 * the constructor in parameter order, which stores them in the fields of the same names; the view
 * model comes in through the abstract setViewModel and is read back by getViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract half of PageListBinding: holds the views it passes in, in the same order.
 */
public abstract class OrderManagerBinding extends ViewDataBinding {
    @Bindable
    protected app.order.dialog.TipViewModel viewModel;
    @NonNull
    public final com.cn.quatarel.widget.NToolbar titleBar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout topOrderPermission;
    @NonNull
    public final android.widget.ImageView iv;
    @NonNull
    public final android.widget.ImageView ivOrderExport;
    @NonNull
    public final android.widget.ImageView ivOrderSearch;
    @NonNull
    public final android.widget.LinearLayout llOrderManagerTitle;
    @NonNull
    public final android.widget.LinearLayout tipContainer;
    @NonNull
    public final android.widget.TextView tv;
    @NonNull
    public final android.widget.TextView tvAfterSale;
    @NonNull
    public final android.widget.TextView tvGotoBuy;
    @NonNull
    public final android.widget.TextView tvOrder;
    @NonNull
    public final android.widget.TextView tipTextView;
    /**
     * Typed as StaticViewPager rather than the androidx ViewPager, so the subclass cast has to use
     * this type.
     */
    @NonNull
    public final com.tanis.baselib.widget.vp.StaticViewPager orderManagerViewpager;

    /**
     * Five TextViews and three ImageViews sit among the parameters; a swap between same-typed ones
     * compiles and misplaces views, so the order has to follow the subclass's casts.
     */
    public OrderManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.cn.quatarel.widget.NToolbar titleBar
        , androidx.constraintlayout.widget.ConstraintLayout topOrderPermission
        , android.widget.ImageView iv
        , android.widget.ImageView ivOrderExport
        , android.widget.ImageView ivOrderSearch
        , android.widget.LinearLayout llOrderManagerTitle
        , android.widget.LinearLayout tipContainer
        , android.widget.TextView tv
        , android.widget.TextView tvAfterSale
        , android.widget.TextView tvGotoBuy
        , android.widget.TextView tvOrder
        , android.widget.TextView tipTextView
        , com.tanis.baselib.widget.vp.StaticViewPager orderManagerViewpager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.topOrderPermission = topOrderPermission;
        this.iv = iv;
        this.ivOrderExport = ivOrderExport;
        this.ivOrderSearch = ivOrderSearch;
        this.llOrderManagerTitle = llOrderManagerTitle;
        this.tipContainer = tipContainer;
        this.tv = tv;
        this.tvAfterSale = tvAfterSale;
        this.tvGotoBuy = tvGotoBuy;
        this.tvOrder = tvOrder;
        this.tipTextView = tipTextView;
        this.orderManagerViewpager = orderManagerViewpager;
    }

    public abstract void setViewModel(@Nullable app.order.dialog.TipViewModel viewModel);

    /**
     * Returns the field as it stands, null until something assigns it.
     */
    @Nullable
    public app.order.dialog.TipViewModel getViewModel() {
        return viewModel;
    }
}
