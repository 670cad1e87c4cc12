package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract half of AfterSaleDetailBindingImpl: holds the views it passes in, in the same order.
 */
public abstract class AfterSaleDetailBinding extends ViewDataBinding {
    @Bindable
    protected app.aftersale.AfterSaleDetailViewModel2 mViewModel;
    @NonNull
    public final com.cn.quatarel.widget.NToolbar appToolbar;
    @NonNull
    public final android.widget.FrameLayout flRightInfo;
    @NonNull
    public final com.google.android.flexbox.FlexboxLayout flexTrackNo;
    @NonNull
    public final android.widget.ImageView ivArrowRight;
    @NonNull
    public final android.widget.ImageView ivBack2;
    @NonNull
    public final com.tanis.baselib.widget.RoundImageView mbuyerAvatar;
    @NonNull
    public final com.tanis.baselib.widget.RoundImageView mgoodsImage;
    @NonNull
    public final android.widget.LinearLayout llBuyerInfo;
    @NonNull
    public final android.widget.LinearLayout llUploadCertificate;
    @NonNull
    public final android.widget.RelativeLayout rlBottom;
    @NonNull
    public final android.widget.RelativeLayout rlGoodsInfo;
    @NonNull
    public final android.widget.RelativeLayout mreturnTrackLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCertificateImg;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.TextView tv1;
    @NonNull
    public final android.widget.TextView tv2;
    @NonNull
    public final android.widget.TextView tv3;
    @NonNull
    public final android.widget.TextView tv4;
    @NonNull
    public final android.widget.TextView tvAfterSaleInfo;
    @NonNull
    public final android.widget.TextView tvAfterSaleTitle;
    @NonNull
    public final android.widget.TextView mbuyerMobile;
    @NonNull
    public final android.widget.TextView mbuyerName;
    @NonNull
    public final android.widget.TextView tvConsultDetail;
    @NonNull
    public final android.widget.TextView mconsultGoodsStatusStr;
    @NonNull
    public final android.widget.TextView mconsultRefundAmountStr;
    @NonNull
    public final android.widget.TextView mconsultRefundExplain;
    @NonNull
    public final android.widget.TextView tvConsultRefundExplainTitle;
    @NonNull
    public final android.widget.TextView mconsultRefundGoodsNum;
    @NonNull
    public final android.widget.TextView mconsultRefundReason;
    @NonNull
    public final android.widget.TextView tvConsultRefundReasonTitle;
    @NonNull
    public final android.widget.TextView mconsultRefundType;
    @NonNull
    public final android.widget.TextView mconsultRefuseReason;
    @NonNull
    public final android.widget.TextView tvConsultRefuseReasonTitle;
    @NonNull
    public final android.widget.TextView mconsultReturnAddress;
    @NonNull
    public final android.widget.TextView tvConsultReturnAddressTitle;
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
    public final android.widget.TextView tvConsultStatusAndTime;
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
    public final android.widget.TextView tvGoodsPrice;
    @NonNull
    public final android.widget.TextView mgoodsSpec;
    @NonNull
    public final android.widget.TextView mgoodsStatusStr;
    @NonNull
    public final android.widget.TextView msendStatusLabel;
    @NonNull
    public final android.widget.TextView mreturnExpressName;
    @NonNull
    public final android.widget.TextView tvLogisticsCompanyTitle;
    @NonNull
    public final android.widget.TextView mlastestLogisticStatus;
    @NonNull
    public final android.widget.TextView mlogisticsTime;
    @NonNull
    public final android.widget.TextView tvLogisticsTitle;
    @NonNull
    public final android.widget.TextView mconsultTitle;
    @NonNull
    public final android.widget.TextView tvNoTrackInfo;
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
    public final android.widget.TextView tvRefundCreateTime;
    @NonNull
    public final android.widget.TextView mrefundExplain;
    @NonNull
    public final android.widget.TextView tvRefundExplainTitle;
    @NonNull
    public final android.widget.TextView mrefundGoodsNum;
    @NonNull
    public final android.widget.TextView mrefundReason;
    @NonNull
    public final android.widget.TextView tvRefundReasonTitle;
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
    @NonNull
    public final android.widget.TextView tvUploadCertificate;

    public AfterSaleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.cn.quatarel.widget.NToolbar appToolbar
        , android.widget.FrameLayout flRightInfo
        , com.google.android.flexbox.FlexboxLayout flexTrackNo
        , android.widget.ImageView ivArrowRight
        , android.widget.ImageView ivBack2
        , com.tanis.baselib.widget.RoundImageView mbuyerAvatar
        , com.tanis.baselib.widget.RoundImageView mgoodsImage
        , android.widget.LinearLayout llBuyerInfo
        , android.widget.LinearLayout llUploadCertificate
        , android.widget.RelativeLayout rlBottom
        , android.widget.RelativeLayout rlGoodsInfo
        , android.widget.RelativeLayout mreturnTrackLayout
        , androidx.recyclerview.widget.RecyclerView rvCertificateImg
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.TextView tv1
        , android.widget.TextView tv2
        , android.widget.TextView tv3
        , android.widget.TextView tv4
        , android.widget.TextView tvAfterSaleInfo
        , android.widget.TextView tvAfterSaleTitle
        , android.widget.TextView mbuyerMobile
        , android.widget.TextView mbuyerName
        , android.widget.TextView tvConsultDetail
        , android.widget.TextView mconsultGoodsStatusStr
        , android.widget.TextView mconsultRefundAmountStr
        , android.widget.TextView mconsultRefundExplain
        , android.widget.TextView tvConsultRefundExplainTitle
        , android.widget.TextView mconsultRefundGoodsNum
        , android.widget.TextView mconsultRefundReason
        , android.widget.TextView tvConsultRefundReasonTitle
        , android.widget.TextView mconsultRefundType
        , android.widget.TextView mconsultRefuseReason
        , android.widget.TextView tvConsultRefuseReasonTitle
        , android.widget.TextView mconsultReturnAddress
        , android.widget.TextView tvConsultReturnAddressTitle
        , android.widget.TextView mconsultReturnExpressName
        , android.widget.TextView mconsultReturnMemo
        , android.widget.TextView mconsultReturnMobile
        , android.widget.TextView mconsultReturnReceiver
        , android.widget.TextView mconsultReturnTrackNo
        , android.widget.TextView tvConsultStatusAndTime
        , android.widget.TextView mcopyOrderSn
        , android.widget.TextView mcopyRefundSn
        , android.widget.TextView mcopyTrackNo
        , android.widget.TextView mexchangeAmountStr
        , android.widget.TextView mexchangeRateStr
        , android.widget.TextView msendStatusStr
        , android.widget.TextView mgoodsName
        , android.widget.TextView mgoodsNum
        , android.widget.TextView tvGoodsPrice
        , android.widget.TextView mgoodsSpec
        , android.widget.TextView mgoodsStatusStr
        , android.widget.TextView msendStatusLabel
        , android.widget.TextView mreturnExpressName
        , android.widget.TextView tvLogisticsCompanyTitle
        , android.widget.TextView mlastestLogisticStatus
        , android.widget.TextView mlogisticsTime
        , android.widget.TextView tvLogisticsTitle
        , android.widget.TextView mconsultTitle
        , android.widget.TextView tvNoTrackInfo
        , android.widget.TextView tvOrderSn
        , android.widget.TextView mreturnAddress
        , android.widget.TextView mreturnMobile
        , android.widget.TextView mreturnReceiver
        , android.widget.TextView tvRefundAmount
        , android.widget.TextView tvRefundCreateTime
        , android.widget.TextView mrefundExplain
        , android.widget.TextView tvRefundExplainTitle
        , android.widget.TextView mrefundGoodsNum
        , android.widget.TextView mrefundReason
        , android.widget.TextView tvRefundReasonTitle
        , android.widget.TextView tvRefundSn
        , android.widget.TextView mstatusStr
        , android.widget.TextView mstatusExplain
        , android.widget.TextView tvRefundType
        , android.widget.TextView mshippingFeeStr
        , android.widget.TextView mreturnTrackNo
        , android.widget.TextView tvUploadCertificate
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appToolbar = appToolbar;
        this.flRightInfo = flRightInfo;
        this.flexTrackNo = flexTrackNo;
        this.ivArrowRight = ivArrowRight;
        this.ivBack2 = ivBack2;
        this.mbuyerAvatar = mbuyerAvatar;
        this.mgoodsImage = mgoodsImage;
        this.llBuyerInfo = llBuyerInfo;
        this.llUploadCertificate = llUploadCertificate;
        this.rlBottom = rlBottom;
        this.rlGoodsInfo = rlGoodsInfo;
        this.mreturnTrackLayout = mreturnTrackLayout;
        this.rvCertificateImg = rvCertificateImg;
        this.scrollView = scrollView;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tvAfterSaleInfo = tvAfterSaleInfo;
        this.tvAfterSaleTitle = tvAfterSaleTitle;
        this.mbuyerMobile = mbuyerMobile;
        this.mbuyerName = mbuyerName;
        this.tvConsultDetail = tvConsultDetail;
        this.mconsultGoodsStatusStr = mconsultGoodsStatusStr;
        this.mconsultRefundAmountStr = mconsultRefundAmountStr;
        this.mconsultRefundExplain = mconsultRefundExplain;
        this.tvConsultRefundExplainTitle = tvConsultRefundExplainTitle;
        this.mconsultRefundGoodsNum = mconsultRefundGoodsNum;
        this.mconsultRefundReason = mconsultRefundReason;
        this.tvConsultRefundReasonTitle = tvConsultRefundReasonTitle;
        this.mconsultRefundType = mconsultRefundType;
        this.mconsultRefuseReason = mconsultRefuseReason;
        this.tvConsultRefuseReasonTitle = tvConsultRefuseReasonTitle;
        this.mconsultReturnAddress = mconsultReturnAddress;
        this.tvConsultReturnAddressTitle = tvConsultReturnAddressTitle;
        this.mconsultReturnExpressName = mconsultReturnExpressName;
        this.mconsultReturnMemo = mconsultReturnMemo;
        this.mconsultReturnMobile = mconsultReturnMobile;
        this.mconsultReturnReceiver = mconsultReturnReceiver;
        this.mconsultReturnTrackNo = mconsultReturnTrackNo;
        this.tvConsultStatusAndTime = tvConsultStatusAndTime;
        this.mcopyOrderSn = mcopyOrderSn;
        this.mcopyRefundSn = mcopyRefundSn;
        this.mcopyTrackNo = mcopyTrackNo;
        this.mexchangeAmountStr = mexchangeAmountStr;
        this.mexchangeRateStr = mexchangeRateStr;
        this.msendStatusStr = msendStatusStr;
        this.mgoodsName = mgoodsName;
        this.mgoodsNum = mgoodsNum;
        this.tvGoodsPrice = tvGoodsPrice;
        this.mgoodsSpec = mgoodsSpec;
        this.mgoodsStatusStr = mgoodsStatusStr;
        this.msendStatusLabel = msendStatusLabel;
        this.mreturnExpressName = mreturnExpressName;
        this.tvLogisticsCompanyTitle = tvLogisticsCompanyTitle;
        this.mlastestLogisticStatus = mlastestLogisticStatus;
        this.mlogisticsTime = mlogisticsTime;
        this.tvLogisticsTitle = tvLogisticsTitle;
        this.mconsultTitle = mconsultTitle;
        this.tvNoTrackInfo = tvNoTrackInfo;
        this.tvOrderSn = tvOrderSn;
        this.mreturnAddress = mreturnAddress;
        this.mreturnMobile = mreturnMobile;
        this.mreturnReceiver = mreturnReceiver;
        this.tvRefundAmount = tvRefundAmount;
        this.tvRefundCreateTime = tvRefundCreateTime;
        this.mrefundExplain = mrefundExplain;
        this.tvRefundExplainTitle = tvRefundExplainTitle;
        this.mrefundGoodsNum = mrefundGoodsNum;
        this.mrefundReason = mrefundReason;
        this.tvRefundReasonTitle = tvRefundReasonTitle;
        this.tvRefundSn = tvRefundSn;
        this.mstatusStr = mstatusStr;
        this.mstatusExplain = mstatusExplain;
        this.tvRefundType = tvRefundType;
        this.mshippingFeeStr = mshippingFeeStr;
        this.mreturnTrackNo = mreturnTrackNo;
        this.tvUploadCertificate = tvUploadCertificate;
    }

    public abstract void setViewModel(@Nullable app.aftersale.AfterSaleDetailViewModel2 viewModel);

    @Nullable
    public app.aftersale.AfterSaleDetailViewModel2 getViewModel() {
        return mViewModel;
    }
}
