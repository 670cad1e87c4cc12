/*
 * Holds direct references to the views of a rights-verification detail layout together with the
 * VerifyDetailViewModel bound to it. A subclass maps the inflated layout into slots, casts them
 * and passes the views to this constructor, which only stores each one in its field, so the field
 * values are fixed once construction ends. The view model goes the other way: the abstract
 * setViewModel is where a subclass receives it, and getViewModel reads the protected field back.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract half of VerifyRightsBinding: holds the views it passes in, in the same order.
 */
public abstract class FragmentVerifyRightsDetailBinding extends ViewDataBinding {
    @Bindable
    protected app.verify2.VerifyDetailViewModel viewModel;
    /**
     * Filled from the constructor parameter named appToolbar, so a rename has to follow both
     * names.
     */
    @NonNull
    public final com.cn.quatarel.widget.NToolbar toolbar;
    @NonNull
    public final android.widget.LinearLayout blockOperator;
    @NonNull
    public final android.widget.ImageView ivBack2;
    @NonNull
    public final android.widget.ImageView mobileEmptyView;
    @NonNull
    public final android.widget.ImageView ivSuccessIcon;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.TextView buyerNameView;
    @NonNull
    public final android.widget.TextView tvBuyerNameTitle;
    @NonNull
    public final android.widget.TextView secondaryCardNameView;
    @NonNull
    public final android.widget.TextView tvCardNameTitle;
    @NonNull
    public final android.widget.TextView buyerMobileView;
    @NonNull
    public final android.widget.TextView tvMobileTitle;
    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final android.widget.TextView tvNameTitle;
    @NonNull
    public final android.widget.TextView timeRangeView;
    @NonNull
    public final android.widget.TextView tvTimeRangeTitle;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView numView;
    @NonNull
    public final android.widget.TextView tvVerifyTimesTitle;

    public FragmentVerifyRightsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.cn.quatarel.widget.NToolbar appToolbar
        , android.widget.LinearLayout blockOperator
        , android.widget.ImageView ivBack2
        , android.widget.ImageView mobileEmptyView
        , android.widget.ImageView ivSuccessIcon
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.TextView buyerNameView
        , android.widget.TextView tvBuyerNameTitle
        , android.widget.TextView secondaryCardNameView
        , android.widget.TextView tvCardNameTitle
        , android.widget.TextView buyerMobileView
        , android.widget.TextView tvMobileTitle
        , android.widget.TextView nameView
        , android.widget.TextView tvNameTitle
        , android.widget.TextView timeRangeView
        , android.widget.TextView tvTimeRangeTitle
        , android.widget.TextView tvTitle
        , android.widget.TextView numView
        , android.widget.TextView tvVerifyTimesTitle
        ) {
        // _localFieldCount is the number of observable fields ViewDataBinding keeps change
        // listeners for.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = appToolbar;
        this.blockOperator = blockOperator;
        this.ivBack2 = ivBack2;
        this.mobileEmptyView = mobileEmptyView;
        this.ivSuccessIcon = ivSuccessIcon;
        this.scrollView = scrollView;
        this.buyerNameView = buyerNameView;
        this.tvBuyerNameTitle = tvBuyerNameTitle;
        this.secondaryCardNameView = secondaryCardNameView;
        this.tvCardNameTitle = tvCardNameTitle;
        this.buyerMobileView = buyerMobileView;
        this.tvMobileTitle = tvMobileTitle;
        this.nameView = nameView;
        this.tvNameTitle = tvNameTitle;
        this.timeRangeView = timeRangeView;
        this.tvTimeRangeTitle = tvTimeRangeTitle;
        this.tvTitle = tvTitle;
        this.numView = numView;
        this.tvVerifyTimesTitle = tvVerifyTimesTitle;
    }

    /**
     * Abstract, so what assigning a model does, including any rebinding, lives wholly in the
     * subclass.
     */
    public abstract void setViewModel(@Nullable app.verify2.VerifyDetailViewModel viewModel);

    /**
     * Returns the field as it stands, null until something assigns it.
     */
    @Nullable
    public app.verify2.VerifyDetailViewModel getViewModel() {
        return viewModel;
    }
}
