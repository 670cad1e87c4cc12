/*
 * Holds direct references to the views of an order detail layout, twenty-four in all, together
 * with the VerifyDetailViewModel2 bound to it. A subclass maps the inflated layout into slots,
 * casts them and passes the views to the constructor, which stores each one in the field of the
 * same name, so the fields never change afterwards. The view model arrives through the abstract
 * setViewModel implemented by the subclass and is read back by getViewModel from the protected
 * field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract half of OrderDetailBinding: holds the views it passes in, in the same order.
 */
public abstract class OrderDetailBindingBase extends ViewDataBinding {
    @Bindable
    protected app.verify2.VerifyDetailViewModel2 mViewModel;
    @NonNull
    public final com.cn.quatarel.widget.NToolbar toolbar;
    @NonNull
    public final android.widget.LinearLayout operatorLayout;
    /**
     * payTimeDivider, payWayDivider, dividerLineUnderPayWay and dividerPickup are declared as
     * plain View, so only View members such as setVisibility are reachable without a cast.
     */
    @NonNull
    public final android.view.View payTimeDivider;
    @NonNull
    public final android.view.View payWayDivider;
    @NonNull
    public final android.view.View dividerLineUnderPayWay;
    @NonNull
    public final android.view.View dividerPickup;
    @NonNull
    public final android.widget.FrameLayout writeOffLayout;
    @NonNull
    public final android.widget.ImageView ivBack2;
    /**
     * avatarImage is a RoundImageView, not a plain ImageView, so the subclass cast must use that
     * type.
     */
    @NonNull
    public final com.tanis.baselib.widget.RoundImageView avatarImage;
    @NonNull
    public final android.widget.ImageView mobileIcon;
    @NonNull
    public final android.widget.LinearLayout llBuyerInfo;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.TextView buyerMemoText;
    @NonNull
    public final android.widget.TextView tvBuyerMemoStr;
    @NonNull
    public final android.widget.TextView cantVerifyReasonText;
    @NonNull
    public final android.widget.TextView verifyButton;
    @NonNull
    public final android.widget.TextView createTimeText;
    @NonNull
    public final android.widget.TextView orderSnText;
    @NonNull
    public final android.widget.TextView copyOrderSnText;
    @NonNull
    public final android.widget.TextView payTimeText;
    @NonNull
    public final android.widget.TextView payWayText;
    @NonNull
    public final android.widget.TextView tvPickupTitle;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * With twenty-four views, many of them TextViews next to each other, argument order is the one
     * thing tying each field to its view; a swap between two same-typed arguments compiles and
     * shows data in the wrong place.
     */
    public OrderDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.cn.quatarel.widget.NToolbar toolbar
        , android.widget.LinearLayout operatorLayout
        , android.view.View payTimeDivider
        , android.view.View payWayDivider
        , android.view.View dividerLineUnderPayWay
        , android.view.View dividerPickup
        , android.widget.FrameLayout writeOffLayout
        , android.widget.ImageView ivBack2
        , com.tanis.baselib.widget.RoundImageView avatarImage
        , android.widget.ImageView mobileIcon
        , android.widget.LinearLayout llBuyerInfo
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.TextView buyerMemoText
        , android.widget.TextView tvBuyerMemoStr
        , android.widget.TextView cantVerifyReasonText
        , android.widget.TextView verifyButton
        , android.widget.TextView createTimeText
        , android.widget.TextView orderSnText
        , android.widget.TextView copyOrderSnText
        , android.widget.TextView payTimeText
        , android.widget.TextView payWayText
        , android.widget.TextView tvPickupTitle
        , android.widget.TextView tvTitle
        ) {
        // _localFieldCount is the number of observable fields ViewDataBinding keeps change
        // listeners for.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.operatorLayout = operatorLayout;
        this.payTimeDivider = payTimeDivider;
        this.payWayDivider = payWayDivider;
        this.dividerLineUnderPayWay = dividerLineUnderPayWay;
        this.dividerPickup = dividerPickup;
        this.writeOffLayout = writeOffLayout;
        this.ivBack2 = ivBack2;
        this.avatarImage = avatarImage;
        this.mobileIcon = mobileIcon;
        this.llBuyerInfo = llBuyerInfo;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.buyerMemoText = buyerMemoText;
        this.tvBuyerMemoStr = tvBuyerMemoStr;
        this.cantVerifyReasonText = cantVerifyReasonText;
        this.verifyButton = verifyButton;
        this.createTimeText = createTimeText;
        this.orderSnText = orderSnText;
        this.copyOrderSnText = copyOrderSnText;
        this.payTimeText = payTimeText;
        this.payWayText = payWayText;
        this.tvPickupTitle = tvPickupTitle;
        this.tvTitle = tvTitle;
    }

    /**
     * Abstract: any rebind on a new model is the subclass's work.
     */
    public abstract void setViewModel(@Nullable app.verify2.VerifyDetailViewModel2 viewModel);

    /**
     * Returns mViewModel as it stands, null until something assigns it.
     */
    @Nullable
    public app.verify2.VerifyDetailViewModel2 getViewModel() {
        return mViewModel;
    }
}
