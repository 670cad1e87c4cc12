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
    @NonNull
    public final android.widget.LinearLayout llBuyerInfo;
    @NonNull
    public final android.widget.LinearLayout llCertification;
    @NonNull
    public final android.widget.RelativeLayout rlLogistic;
    @NonNull
    public final android.widget.RelativeLayout rlGoodsInfo;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCertification;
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
    public final android.widget.TextView tvLogistics;
    @NonNull
    public final android.widget.TextView tvAfterSaleTitle;
    @NonNull
    public final android.widget.TextView tvMoreConsultDetail;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvShippingFee;
    @NonNull
    public final android.widget.TextView tvExchangeRate;
    @NonNull
    public final android.widget.TextView tvExchangeAmount;
    @NonNull
    public final android.widget.TextView tvRefundGoodsNum;
    @NonNull
    public final android.widget.TextView tvGoodsStatus;
    @NonNull
    public final android.widget.TextView tvBuyerMobile;
    @NonNull
    public final android.widget.TextView tvCreateTime;
    @NonNull
    public final android.widget.TextView tvConsultStatus;
    @NonNull
    public final android.widget.TextView tvConsultRefundType;
    @NonNull
    public final android.widget.TextView tvConsultRefundAmount;
    @NonNull
    public final android.widget.TextView tvConsultRefundGoodsNum;
    @NonNull
    public final android.widget.TextView tvConsultGoodsStatus;
    @NonNull
    public final android.widget.TextView tvConsultReturnMobile;
    @NonNull
    public final android.widget.TextView tvOrderSn;
    @NonNull
    public final android.widget.TextView tvRefundAmount;
    @NonNull
    public final android.widget.TextView tvRefundSn;
    @NonNull
    public final android.widget.TextView tvRefundType;

    @Bindable
    protected app.aftersale.AfterSaleDetailViewModel2 mViewModel;

    protected AfterSaleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.cn.quatarel.widget.NToolbar titleBar
            , android.widget.FrameLayout view1
            , com.google.android.flexbox.FlexboxLayout view2
            , android.widget.ImageView view3
            , android.widget.ImageView view4
            , com.tanis.baselib.widget.RoundImageView view5
            , com.tanis.baselib.widget.RoundImageView view6
            , android.widget.LinearLayout llBuyerInfo
            , android.widget.LinearLayout llCertification
            , android.widget.RelativeLayout rlLogistic
            , android.widget.RelativeLayout rlGoodsInfo
            , android.widget.RelativeLayout view11
            , androidx.recyclerview.widget.RecyclerView rvCertification
            , androidx.core.widget.NestedScrollView scrollView
            , android.widget.TextView tv1
            , android.widget.TextView tv2
            , android.widget.TextView tv3
            , android.widget.TextView tv4
            , android.widget.TextView tvLogistics
            , android.widget.TextView tvAfterSaleTitle
            , android.widget.TextView tvMoreConsultDetail
            , android.widget.TextView tvPrice
            , android.widget.TextView tvShippingFee
            , android.widget.TextView tvExchangeRate
            , android.widget.TextView tvExchangeAmount
            , android.widget.TextView tvRefundGoodsNum
            , android.widget.TextView tvGoodsStatus
            , android.widget.TextView tvBuyerMobile
            , android.widget.TextView tvCreateTime
            , android.widget.TextView tvConsultStatus
            , android.widget.TextView tvConsultRefundType
            , android.widget.TextView tvConsultRefundAmount
            , android.widget.TextView tvConsultRefundGoodsNum
            , android.widget.TextView tvConsultGoodsStatus
            , android.widget.TextView tvConsultReturnMobile
            , android.widget.TextView view35
            , android.widget.TextView view36
            , android.widget.TextView view37
            , android.widget.TextView view38
            , android.widget.TextView view39
            , android.widget.TextView view40
            , android.widget.TextView view41
            , android.widget.TextView view42
            , android.widget.TextView view43
            , android.widget.TextView view44
            , android.widget.TextView view45
            , android.widget.TextView view46
            , android.widget.TextView view47
            , android.widget.TextView view48
            , android.widget.TextView view49
            , android.widget.TextView view50
            , android.widget.TextView view51
            , android.widget.TextView view52
            , android.widget.TextView view53
            , android.widget.TextView view54
            , android.widget.TextView view55
            , android.widget.TextView view56
            , android.widget.TextView view57
            , android.widget.TextView view58
            , android.widget.TextView view59
            , android.widget.TextView tvOrderSn
            , android.widget.TextView view61
            , android.widget.TextView view62
            , android.widget.TextView view63
            , android.widget.TextView tvRefundAmount
            , android.widget.TextView view65
            , android.widget.TextView view66
            , android.widget.TextView view67
            , android.widget.TextView view68
            , android.widget.TextView view69
            , android.widget.TextView view70
            , android.widget.TextView tvRefundSn
            , android.widget.TextView view72
            , android.widget.TextView view73
            , android.widget.TextView tvRefundType
            , android.widget.TextView view75
            , android.widget.TextView view76
            , android.widget.TextView view77
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.llBuyerInfo = llBuyerInfo;
        this.llCertification = llCertification;
        this.rlLogistic = rlLogistic;
        this.rlGoodsInfo = rlGoodsInfo;
        this.rvCertification = rvCertification;
        this.scrollView = scrollView;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tvLogistics = tvLogistics;
        this.tvAfterSaleTitle = tvAfterSaleTitle;
        this.tvMoreConsultDetail = tvMoreConsultDetail;
        this.tvPrice = tvPrice;
        this.tvShippingFee = tvShippingFee;
        this.tvExchangeRate = tvExchangeRate;
        this.tvExchangeAmount = tvExchangeAmount;
        this.tvRefundGoodsNum = tvRefundGoodsNum;
        this.tvGoodsStatus = tvGoodsStatus;
        this.tvBuyerMobile = tvBuyerMobile;
        this.tvCreateTime = tvCreateTime;
        this.tvConsultStatus = tvConsultStatus;
        this.tvConsultRefundType = tvConsultRefundType;
        this.tvConsultRefundAmount = tvConsultRefundAmount;
        this.tvConsultRefundGoodsNum = tvConsultRefundGoodsNum;
        this.tvConsultGoodsStatus = tvConsultGoodsStatus;
        this.tvConsultReturnMobile = tvConsultReturnMobile;
        this.tvOrderSn = tvOrderSn;
        this.tvRefundAmount = tvRefundAmount;
        this.tvRefundSn = tvRefundSn;
        this.tvRefundType = tvRefundType;
    }

    public abstract void setViewModel(@Nullable app.aftersale.AfterSaleDetailViewModel2 viewModel);

    @Nullable
    public app.aftersale.AfterSaleDetailViewModel2 getViewModel() {
        return mViewModel;
    }
}
