/*
 * Holds references to a detail screen's views, with a ReductionDetailViewModel as the bound model.
 * The views are a toolbar, a top background image, three FrameLayout blocks, an info LinearLayout,
 * a RecyclerView of goods images, and activity name and time texts. The constructor copies each
 * argument into its public final field. setViewModel is left to the subclass, and getViewModel
 * returns the field as stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract half of ProfileDetailBinding: holds the views it passes in, in the same order.
 */
public abstract class FragmentReductionDataBinding extends ViewDataBinding {
    /**
     * Named viewModel without an m prefix. getViewModel reads it directly, so it is null until
     * assigned.
     */
    @Bindable
    protected promotion.ReductionDetailViewModel viewModel;
    @NonNull
    public final com.cn.quatarel.widget.NToolbar appToolbar;
    @NonNull
    public final android.widget.FrameLayout blockPaidAmount;
    @NonNull
    public final android.widget.FrameLayout blockPaidOrderQuantity;
    @NonNull
    public final android.widget.FrameLayout blockPerCustomerTrans;
    @NonNull
    public final android.widget.LinearLayout blockReductionInfo;
    @NonNull
    public final android.widget.ImageView ivBgTop;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvGoodsImg;
    @NonNull
    public final android.widget.TextView activityNameText;
    @NonNull
    public final android.widget.TextView activityTimeText;

    /**
     * The three FrameLayout parameters are adjacent, as are the two TextView ones, so a swap
     * within either group compiles but binds the wrong block or text.
     */
    public FragmentReductionDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.cn.quatarel.widget.NToolbar appToolbar
        , android.widget.FrameLayout blockPaidAmount
        , android.widget.FrameLayout blockPaidOrderQuantity
        , android.widget.FrameLayout blockPerCustomerTrans
        , android.widget.LinearLayout blockReductionInfo
        , android.widget.ImageView ivBgTop
        , androidx.recyclerview.widget.RecyclerView rvGoodsImg
        , android.widget.TextView activityNameText
        , android.widget.TextView activityTimeText
        ) {
        // Base initialisation comes before the nine view fields are copied in.
        super(_bindingComponent, _root, _localFieldCount);
        this.appToolbar = appToolbar;
        this.blockPaidAmount = blockPaidAmount;
        this.blockPaidOrderQuantity = blockPaidOrderQuantity;
        this.blockPerCustomerTrans = blockPerCustomerTrans;
        this.blockReductionInfo = blockReductionInfo;
        this.ivBgTop = ivBgTop;
        this.rvGoodsImg = rvGoodsImg;
        this.activityNameText = activityNameText;
        this.activityTimeText = activityTimeText;
    }

    /**
     * The subclass implements storage and binding of the detail model; a null argument is allowed.
     */
    public abstract void setViewModel(@Nullable promotion.ReductionDetailViewModel viewModel);

    @Nullable
    public promotion.ReductionDetailViewModel getViewModel() {
        return viewModel;
    }
}
