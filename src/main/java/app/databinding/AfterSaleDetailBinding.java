/*
 * Holds typed references to the views of the after-sale detail layout, so callers can reach them
 * without findViewById, and keeps a bindable slot for the view model that feeds them. A concrete
 * subclass must call the protected constructor with every view in its fixed parameter order and
 * must implement setViewModel. This class only stores what it is given and returns the view model
 * on request. The view fields are final, so each one points at the same view for the life of the
 * binding, while mViewModel changes only when a subclass writes it.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * After-sale detail (app_fragment_after_sale_detail): the views and view model of AfterSaleDetailBindingImpl.
 */
public abstract class AfterSaleDetailBinding extends ViewDataBinding {

    @NonNull
    public final com.cn.quatarel.widget.NToolbar titleBar;
    /**
     * A RoundImageView from the baselib library. Nothing in this class sets a drawable on either
     * image field, so any image shown must be loaded by code that holds the binding.
     */
    @NonNull
    public final com.tanis.baselib.widget.RoundImageView mbuyerAvatar;
    @NonNull
    public final com.tanis.baselib.widget.RoundImageView mgoodsImage;
    /**
     * The LinearLayout and RelativeLayout fields are containers, and changing the visibility of
     * one of them also hides or shows every view inside it.
     */
    @NonNull
    public final android.widget.LinearLayout llBuyerInfo;
    @NonNull
    public final android.widget.LinearLayout llCertification;
    @NonNull
    public final android.widget.RelativeLayout rlGoodsInfo;
    @NonNull
    public final android.widget.RelativeLayout mreturnTrackLayout;
    /**
     * This is only a RecyclerView reference: no adapter or layout manager is set here. Whoever
     * uses the binding must attach both before any rows can appear.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCertification;
    /**
     * The NestedScrollView is kept as a field so callers can move it in code, for example with
     * scrollTo(0, 0) to return to the top.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    /**
     * Every field from here on is a TextView. This class writes no text into any of them, so their
     * content comes from the layout or from code that holds the binding.
     */
    @NonNull
    public final android.widget.TextView tv1;
    @NonNull
    public final android.widget.TextView tv2;
    @NonNull
    public final android.widget.TextView tv3;
    @NonNull
    public final android.widget.TextView tv4;
    @NonNull
    public final android.widget.TextView tvAfterSaleTitle;
    @NonNull
    public final android.widget.TextView mbuyerMobile;
    @NonNull
    public final android.widget.TextView mbuyerName;
    @NonNull
    public final android.widget.TextView mconsultGoodsStatusStr;
    @NonNull
    public final android.widget.TextView mconsultRefundAmountStr;
    @NonNull
    public final android.widget.TextView mconsultRefundExplain;
    @NonNull
    public final android.widget.TextView mconsultRefundGoodsNum;
    @NonNull
    public final android.widget.TextView mconsultRefundReason;
    @NonNull
    public final android.widget.TextView mconsultRefundType;
    @NonNull
    public final android.widget.TextView mconsultRefuseReason;
    @NonNull
    public final android.widget.TextView mconsultReturnAddress;
    @NonNull
    public final android.widget.TextView mconsultReturnExpressName;
    @NonNull
    public final android.widget.TextView mconsultReturnMemo;
    @NonNull
    public final android.widget.TextView mconsultReturnMobile;
    @NonNull
    public final android.widget.TextView mconsultReturnReceiver;
    @NonNull
    public final android.widget.TextView mconsultReturnTrackNo;
    @NonNull
    public final android.widget.TextView tvConsultStatus;
    @NonNull
    public final android.widget.TextView mcopyOrderSn;
    @NonNull
    public final android.widget.TextView mcopyRefundSn;
    @NonNull
    public final android.widget.TextView mcopyTrackNo;
    @NonNull
    public final android.widget.TextView mexchangeAmountStr;
    @NonNull
    public final android.widget.TextView mexchangeRateStr;
    @NonNull
    public final android.widget.TextView msendStatusStr;
    @NonNull
    public final android.widget.TextView mgoodsName;
    @NonNull
    public final android.widget.TextView mgoodsNum;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView mgoodsSpec;
    @NonNull
    public final android.widget.TextView mgoodsStatusStr;
    @NonNull
    public final android.widget.TextView msendStatusLabel;
    @NonNull
    public final android.widget.TextView mreturnExpressName;
    @NonNull
    public final android.widget.TextView mlastestLogisticStatus;
    @NonNull
    public final android.widget.TextView mlogisticsTime;
    @NonNull
    public final android.widget.TextView mconsultTitle;
    @NonNull
    public final android.widget.TextView tvOrderSn;
    @NonNull
    public final android.widget.TextView mreturnAddress;
    @NonNull
    public final android.widget.TextView mreturnMobile;
    @NonNull
    public final android.widget.TextView mreturnReceiver;
    @NonNull
    public final android.widget.TextView tvRefundAmount;
    @NonNull
    public final android.widget.TextView tvCreateTime;
    @NonNull
    public final android.widget.TextView mrefundExplain;
    @NonNull
    public final android.widget.TextView mrefundGoodsNum;
    @NonNull
    public final android.widget.TextView mrefundReason;
    @NonNull
    public final android.widget.TextView tvRefundSn;
    @NonNull
    public final android.widget.TextView mstatusStr;
    @NonNull
    public final android.widget.TextView mstatusExplain;
    @NonNull
    public final android.widget.TextView tvRefundType;
    @NonNull
    public final android.widget.TextView mshippingFeeStr;
    @NonNull
    public final android.widget.TextView mreturnTrackNo;

    @Bindable
    protected app.aftersale.AfterSaleDetailViewModel2 mViewModel;

    /**
     * The constructor is protected, so only a subclass can build the binding. Arguments are
     * matched by position, not by name. Many of them share the TextView type, so swapping two
     * still compiles but ties a field to the wrong view; for example, tv1 would then show what was
     * meant for tv2.
     */
    protected AfterSaleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.cn.quatarel.widget.NToolbar titleBar
            , android.widget.FrameLayout view1
            , com.google.android.flexbox.FlexboxLayout view2
            , android.widget.ImageView view3
            , android.widget.ImageView view4
            , com.tanis.baselib.widget.RoundImageView mbuyerAvatar
            , com.tanis.baselib.widget.RoundImageView mgoodsImage
            , android.widget.LinearLayout llBuyerInfo
            , android.widget.LinearLayout llCertification
            , android.widget.RelativeLayout view9
            , android.widget.RelativeLayout rlGoodsInfo
            , android.widget.RelativeLayout mreturnTrackLayout
            , androidx.recyclerview.widget.RecyclerView rvCertification
            , androidx.core.widget.NestedScrollView scrollView
            , android.widget.TextView tv1
            , android.widget.TextView tv2
            , android.widget.TextView tv3
            , android.widget.TextView tv4
            , android.widget.TextView view18
            , android.widget.TextView tvAfterSaleTitle
            , android.widget.TextView mbuyerMobile
            , android.widget.TextView mbuyerName
            , android.widget.TextView view22
            , android.widget.TextView mconsultGoodsStatusStr
            , android.widget.TextView mconsultRefundAmountStr
            , android.widget.TextView mconsultRefundExplain
            , android.widget.TextView view26
            , android.widget.TextView mconsultRefundGoodsNum
            , android.widget.TextView mconsultRefundReason
            , android.widget.TextView view29
            , android.widget.TextView mconsultRefundType
            , android.widget.TextView mconsultRefuseReason
            , android.widget.TextView view32
            , android.widget.TextView mconsultReturnAddress
            , android.widget.TextView view34
            , android.widget.TextView mconsultReturnExpressName
            , android.widget.TextView mconsultReturnMemo
            , android.widget.TextView mconsultReturnMobile
            , android.widget.TextView mconsultReturnReceiver
            , android.widget.TextView mconsultReturnTrackNo
            , android.widget.TextView tvConsultStatus
            , android.widget.TextView mcopyOrderSn
            , android.widget.TextView mcopyRefundSn
            , android.widget.TextView mcopyTrackNo
            , android.widget.TextView mexchangeAmountStr
            , android.widget.TextView mexchangeRateStr
            , android.widget.TextView msendStatusStr
            , android.widget.TextView mgoodsName
            , android.widget.TextView mgoodsNum
            , android.widget.TextView tvPrice
            , android.widget.TextView mgoodsSpec
            , android.widget.TextView mgoodsStatusStr
            , android.widget.TextView msendStatusLabel
            , android.widget.TextView mreturnExpressName
            , android.widget.TextView view54
            , android.widget.TextView mlastestLogisticStatus
            , android.widget.TextView mlogisticsTime
            , android.widget.TextView view57
            , android.widget.TextView mconsultTitle
            , android.widget.TextView view59
            , android.widget.TextView tvOrderSn
            , android.widget.TextView mreturnAddress
            , android.widget.TextView mreturnMobile
            , android.widget.TextView mreturnReceiver
            , android.widget.TextView tvRefundAmount
            , android.widget.TextView tvCreateTime
            , android.widget.TextView mrefundExplain
            , android.widget.TextView view67
            , android.widget.TextView mrefundGoodsNum
            , android.widget.TextView mrefundReason
            , android.widget.TextView view70
            , android.widget.TextView tvRefundSn
            , android.widget.TextView mstatusStr
            , android.widget.TextView mstatusExplain
            , android.widget.TextView tvRefundType
            , android.widget.TextView mshippingFeeStr
            , android.widget.TextView mreturnTrackNo
            , android.widget.TextView view77
    ) {
        // The base class receives the root view and the number of observable fields it must keep
        // listeners for. Java requires this call before any field below is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        // Each final field must be assigned exactly once here or the class does not compile.
        // Adding a view field therefore means adding both a constructor parameter and an
        // assignment.
        this.titleBar = titleBar;
        this.mbuyerAvatar = mbuyerAvatar;
        this.mgoodsImage = mgoodsImage;
        this.llBuyerInfo = llBuyerInfo;
        this.llCertification = llCertification;
        this.rlGoodsInfo = rlGoodsInfo;
        this.mreturnTrackLayout = mreturnTrackLayout;
        this.rvCertification = rvCertification;
        this.scrollView = scrollView;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tvAfterSaleTitle = tvAfterSaleTitle;
        this.mbuyerMobile = mbuyerMobile;
        this.mbuyerName = mbuyerName;
        this.mconsultGoodsStatusStr = mconsultGoodsStatusStr;
        this.mconsultRefundAmountStr = mconsultRefundAmountStr;
        this.mconsultRefundExplain = mconsultRefundExplain;
        this.mconsultRefundGoodsNum = mconsultRefundGoodsNum;
        this.mconsultRefundReason = mconsultRefundReason;
        this.mconsultRefundType = mconsultRefundType;
        this.mconsultRefuseReason = mconsultRefuseReason;
        this.mconsultReturnAddress = mconsultReturnAddress;
        this.mconsultReturnExpressName = mconsultReturnExpressName;
        this.mconsultReturnMemo = mconsultReturnMemo;
        this.mconsultReturnMobile = mconsultReturnMobile;
        this.mconsultReturnReceiver = mconsultReturnReceiver;
        this.mconsultReturnTrackNo = mconsultReturnTrackNo;
        this.tvConsultStatus = tvConsultStatus;
        this.mcopyOrderSn = mcopyOrderSn;
        this.mcopyRefundSn = mcopyRefundSn;
        this.mcopyTrackNo = mcopyTrackNo;
        this.mexchangeAmountStr = mexchangeAmountStr;
        this.mexchangeRateStr = mexchangeRateStr;
        this.msendStatusStr = msendStatusStr;
        this.mgoodsName = mgoodsName;
        this.mgoodsNum = mgoodsNum;
        this.tvPrice = tvPrice;
        this.mgoodsSpec = mgoodsSpec;
        this.mgoodsStatusStr = mgoodsStatusStr;
        this.msendStatusLabel = msendStatusLabel;
        this.mreturnExpressName = mreturnExpressName;
        this.mlastestLogisticStatus = mlastestLogisticStatus;
        this.mlogisticsTime = mlogisticsTime;
        this.mconsultTitle = mconsultTitle;
        this.tvOrderSn = tvOrderSn;
        this.mreturnAddress = mreturnAddress;
        this.mreturnMobile = mreturnMobile;
        this.mreturnReceiver = mreturnReceiver;
        this.tvRefundAmount = tvRefundAmount;
        this.tvCreateTime = tvCreateTime;
        this.mrefundExplain = mrefundExplain;
        this.mrefundGoodsNum = mrefundGoodsNum;
        this.mrefundReason = mrefundReason;
        this.tvRefundSn = tvRefundSn;
        this.mstatusStr = mstatusStr;
        this.mstatusExplain = mstatusExplain;
        this.tvRefundType = tvRefundType;
        this.mshippingFeeStr = mshippingFeeStr;
        this.mreturnTrackNo = mreturnTrackNo;
    }

    /**
     * Subclasses decide how a new view model, which may be null, is stored and shown. getViewModel
     * sees the new value only if the implementation writes it to mViewModel.
     */
    public abstract void setViewModel(@Nullable app.aftersale.AfterSaleDetailViewModel2 viewModel);

    @Nullable
    public app.aftersale.AfterSaleDetailViewModel2 getViewModel() {
        return mViewModel;
    }
}
