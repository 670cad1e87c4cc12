/*
 * Binds an after-sale detail screen to an AfterSaleDetailViewModel2, filling text views, row
 * visibility and two images from the view model's detail LiveData. The constructors take the view
 * array built by mapBindings and keep the bound views in fields. They then clear each view's tag,
 * create three click callbacks and call invalidateAll so that the first pass binds everything.
 * mDirtyFlags is the shared state: invalidateAll, setViewModel and onViewModelDataChanged set bits
 * in it under synchronized(this), and executeBindings takes a snapshot, clears it and refreshes
 * only what the snapshot covers. Clicks on the three copy views go through ClickListener into
 * _internalCallbackOnClick, which forwards them by id to whichever view model is current at click
 * time.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.aftersale.AfterSaleDetailViewModel2;
import app.cashout.model.ViewBindingAdapter;
import app.image.ImageLoader2;
import app.click.ClickListener;
import com.cn.quatarel.R;
import com.cn.quatarel.repository.entity.AfterSaleDetailEntity;
import com.cn.quatarel.widget.NToolbar;
import com.google.android.flexbox.FlexboxLayout;
import com.tanis.baselib.widget.RoundImageView;

/**
 * Besides binding data, the class is the ClickHandler for its own three ClickListener callbacks,
 * so every click routes back into _internalCallbackOnClick with the integer id that was given when
 * the listener was created.
 */
public class AfterSaleDetailBindingImpl extends AfterSaleDetailBinding implements ClickListener.ClickHandler {

    /**
     * Null because the layout contains no included layouts, so mapBindings has no nested bindings
     * to create.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a fixed slot, 58 through 92, in the 93-entry bindings array, so
        // that mapBindings puts these views where the constructor's bindings[58]..bindings[92]
        // casts expect them; slots 0 to 57 are filled from the bound views instead, with slot 0
        // being the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 58);
        sViewsWithIds.put(R.id.tv_after_sale_title, 59);
        sViewsWithIds.put(R.id.tv_logistics_title, 60);
        sViewsWithIds.put(R.id.tv_logistics_company_title, 61);
        sViewsWithIds.put(R.id.flex_track_no, 62);
        sViewsWithIds.put(R.id.tv_no_track_info, 63);
        sViewsWithIds.put(R.id.iv_arrow_right, 64);
        sViewsWithIds.put(R.id.ll_buyer_info, 65);
        sViewsWithIds.put(R.id.rl_goods_info, 66);
        sViewsWithIds.put(R.id.tv_goods_price, 67);
        sViewsWithIds.put(R.id.fl_right_info, 68);
        sViewsWithIds.put(R.id.tv_after_sale_info, 69);
        sViewsWithIds.put(R.id.tv_refund_type, 70);
        sViewsWithIds.put(R.id.tv_refund_amount, 71);
        sViewsWithIds.put(R.id.tv_refund_reason_title, 72);
        sViewsWithIds.put(R.id.tv_refund_explain_title, 73);
        sViewsWithIds.put(R.id.tv_refund_create_time, 74);
        sViewsWithIds.put(R.id.tv_refund_sn, 75);
        sViewsWithIds.put(R.id.tv_order_sn, 76);
        sViewsWithIds.put(R.id.tv_consult_detail, 77);
        sViewsWithIds.put(R.id.tv_consult_status_and_time, 78);
        sViewsWithIds.put(R.id.tv_consult_refund_reason_title, 79);
        sViewsWithIds.put(R.id.tv_consult_refuse_reason_title, 80);
        sViewsWithIds.put(R.id.tv_consult_refund_explain_title, 81);
        sViewsWithIds.put(R.id.tv_consult_return_address_title, 82);
        sViewsWithIds.put(R.id.ll_upload_certificate, 83);
        sViewsWithIds.put(R.id.tv_upload_certificate, 84);
        sViewsWithIds.put(R.id.rv_certificate_img, 85);
        sViewsWithIds.put(R.id.iv_back_2, 86);
        sViewsWithIds.put(R.id.app_toolbar, 87);
        sViewsWithIds.put(R.id.rl_bottom, 88);
        sViewsWithIds.put(R.id.tv_1, 89);
        sViewsWithIds.put(R.id.tv_2, 90);
        sViewsWithIds.put(R.id.tv_3, 91);
        sViewsWithIds.put(R.id.tv_4, 92);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Each row field is toggled from the emptiness flag of a single detail or consult field in
     * executeBindings; layoutRow1 and layoutRow5 are both driven by returnAddressEmpty, and
     * layoutRow3 is a RelativeLayout while the other rows are LinearLayouts.
     */
    @NonNull
    public final LinearLayout layoutRow1;
    @NonNull
    public final LinearLayout layoutRow10;
    @NonNull
    public final LinearLayout layoutRow11;
    @NonNull
    public final LinearLayout layoutRow12;
    @NonNull
    public final LinearLayout layoutRow13;
    @NonNull
    public final LinearLayout layoutRow14;
    @NonNull
    public final LinearLayout layoutRow2;
    @NonNull
    public final RelativeLayout layoutRow3;
    @NonNull
    public final LinearLayout layoutRow4;
    @NonNull
    public final LinearLayout layoutRow5;
    @NonNull
    public final LinearLayout layoutRow6;
    @NonNull
    public final LinearLayout layoutRow7;
    @NonNull
    public final LinearLayout layoutRow8;
    @NonNull
    public final LinearLayout layoutRow9;
    // click callbacks
    @Nullable
    public final View.OnClickListener mCallback35;
    /**
     * mCallback33, mCallback35 and mCallback36 are ClickListeners created with ids 1, 2 and 3,
     * which _internalCallbackOnClick maps to copyTrackNo, copyRefundSn and copyOrderSn; they are
     * attached to mcopyTrackNo, mcopyRefundSn and mcopyOrderSn only during a pass that carries
     * flag 0x4.
     */
    @Nullable
    public final View.OnClickListener mCallback33;
    @Nullable
    public final View.OnClickListener mCallback36;

    /**
     * mapBindings walks the inflated view tree under root and returns an array of 93 slots,
     * placing views listed in sViewsWithIds at their mapped indices, then hands it to the array
     * constructor.
     */
    public AfterSaleDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 93, sIncludes, sViewsWithIds));
    }
    /**
     * The literal 1 tells the superclass how many observable local fields there are; only slot 0,
     * the detail LiveData, is ever registered. Every cast below must match the actual view class
     * at that slot, or construction fails with a ClassCastException.
     */
    public AfterSaleDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (NToolbar) bindings[87]
            , (FrameLayout) bindings[68]
            , (FlexboxLayout) bindings[62]
            , (ImageView) bindings[64]
            , (ImageView) bindings[86]
            , (RoundImageView) bindings[10]
            , (RoundImageView) bindings[12]
            , (LinearLayout) bindings[65]
            , (LinearLayout) bindings[83]
            , (RelativeLayout) bindings[88]
            , (RelativeLayout) bindings[66]
            , (RelativeLayout) bindings[7]
            , (RecyclerView) bindings[85]
            , (NestedScrollView) bindings[58]
            , (TextView) bindings[89]
            , (TextView) bindings[90]
            , (TextView) bindings[91]
            , (TextView) bindings[92]
            , (TextView) bindings[69]
            , (TextView) bindings[59]
            , (TextView) bindings[25]
            , (TextView) bindings[11]
            , (TextView) bindings[77]
            , (TextView) bindings[39]
            , (TextView) bindings[37]
            , (TextView) bindings[45]
            , (TextView) bindings[81]
            , (TextView) bindings[38]
            , (TextView) bindings[41]
            , (TextView) bindings[79]
            , (TextView) bindings[36]
            , (TextView) bindings[43]
            , (TextView) bindings[80]
            , (TextView) bindings[50]
            , (TextView) bindings[82]
            , (TextView) bindings[52]
            , (TextView) bindings[56]
            , (TextView) bindings[46]
            , (TextView) bindings[48]
            , (TextView) bindings[54]
            , (TextView) bindings[78]
            , (TextView) bindings[27]
            , (TextView) bindings[26]
            , (TextView) bindings[6]
            , (TextView) bindings[20]
            , (TextView) bindings[19]
            , (TextView) bindings[16]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[67]
            , (TextView) bindings[14]
            , (TextView) bindings[22]
            , (TextView) bindings[17]
            , (TextView) bindings[4]
            , (TextView) bindings[61]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[60]
            , (TextView) bindings[57]
            , (TextView) bindings[63]
            , (TextView) bindings[76]
            , (TextView) bindings[34]
            , (TextView) bindings[32]
            , (TextView) bindings[30]
            , (TextView) bindings[71]
            , (TextView) bindings[74]
            , (TextView) bindings[24]
            , (TextView) bindings[73]
            , (TextView) bindings[21]
            , (TextView) bindings[23]
            , (TextView) bindings[72]
            , (TextView) bindings[75]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[70]
            , (TextView) bindings[18]
            , (TextView) bindings[5]
            , (TextView) bindings[84]);
        // Clearing the tag frees it again for app code once the view has been located; the same
        // step is repeated for every bound view below.
        this.mbuyerAvatar.setTag(null);
        this.mgoodsImage.setTag(null);
        // Slot 0 always holds the layout root, kept here as the ConstraintLayout that the other
        // rows sit in.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutRow1 = (LinearLayout) bindings[28];
        this.layoutRow1.setTag(null);
        this.layoutRow10 = (LinearLayout) bindings[47];
        this.layoutRow10.setTag(null);
        this.layoutRow11 = (LinearLayout) bindings[49];
        this.layoutRow11.setTag(null);
        this.layoutRow12 = (LinearLayout) bindings[51];
        this.layoutRow12.setTag(null);
        this.layoutRow13 = (LinearLayout) bindings[53];
        this.layoutRow13.setTag(null);
        this.layoutRow14 = (LinearLayout) bindings[55];
        this.layoutRow14.setTag(null);
        this.layoutRow2 = (LinearLayout) bindings[29];
        this.layoutRow2.setTag(null);
        // Unlike the other rows, slot 3 is cast to RelativeLayout, so changing that row's
        // container type in the layout requires changing this cast as well.
        this.layoutRow3 = (RelativeLayout) bindings[3];
        this.layoutRow3.setTag(null);
        this.layoutRow4 = (LinearLayout) bindings[31];
        this.layoutRow4.setTag(null);
        this.layoutRow5 = (LinearLayout) bindings[33];
        this.layoutRow5.setTag(null);
        this.layoutRow6 = (LinearLayout) bindings[35];
        this.layoutRow6.setTag(null);
        this.layoutRow7 = (LinearLayout) bindings[40];
        this.layoutRow7.setTag(null);
        this.layoutRow8 = (LinearLayout) bindings[42];
        this.layoutRow8.setTag(null);
        this.layoutRow9 = (LinearLayout) bindings[44];
        this.layoutRow9.setTag(null);
        this.mreturnTrackLayout.setTag(null);
        this.mbuyerMobile.setTag(null);
        this.mbuyerName.setTag(null);
        this.mconsultGoodsStatusStr.setTag(null);
        this.mconsultRefundAmountStr.setTag(null);
        this.mconsultRefundExplain.setTag(null);
        this.mconsultRefundGoodsNum.setTag(null);
        this.mconsultRefundReason.setTag(null);
        this.mconsultRefundType.setTag(null);
        this.mconsultRefuseReason.setTag(null);
        this.mconsultReturnAddress.setTag(null);
        this.mconsultReturnExpressName.setTag(null);
        this.mconsultReturnMemo.setTag(null);
        this.mconsultReturnMobile.setTag(null);
        this.mconsultReturnReceiver.setTag(null);
        this.mconsultReturnTrackNo.setTag(null);
        this.mcopyOrderSn.setTag(null);
        this.mcopyRefundSn.setTag(null);
        this.mcopyTrackNo.setTag(null);
        this.mexchangeAmountStr.setTag(null);
        this.mexchangeRateStr.setTag(null);
        this.msendStatusStr.setTag(null);
        this.mgoodsName.setTag(null);
        this.mgoodsNum.setTag(null);
        this.mgoodsSpec.setTag(null);
        this.mgoodsStatusStr.setTag(null);
        this.msendStatusLabel.setTag(null);
        this.mreturnExpressName.setTag(null);
        this.mlastestLogisticStatus.setTag(null);
        this.mlogisticsTime.setTag(null);
        this.mconsultTitle.setTag(null);
        this.mreturnAddress.setTag(null);
        this.mreturnMobile.setTag(null);
        this.mreturnReceiver.setTag(null);
        this.mrefundExplain.setTag(null);
        this.mrefundGoodsNum.setTag(null);
        this.mrefundReason.setTag(null);
        this.mstatusStr.setTag(null);
        this.mstatusExplain.setTag(null);
        this.mshippingFeeStr.setTag(null);
        this.mreturnTrackNo.setTag(null);
        // Stores this binding on the root view so that later lookups from the root return this
        // instance instead of binding again.
        setRootTag(root);
        // listeners
        mCallback35 = new ClickListener(this, 2);
        // The integer passed to each ClickListener is the sourceId that _internalCallbackOnClick
        // switches on, so these values and the switch cases must stay in step.
        mCallback33 = new ClickListener(this, 1);
        mCallback36 = new ClickListener(this, 3);
        // Runs after the callback fields are assigned because the full pass it requests (flag 0x4)
        // attaches those fields as click listeners; if it ran earlier they would still be null at
        // that point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets, rather than ORs in, the 0x4 bit; that is enough because the content block
                // tests the mask 0x7, which includes 0x4, and 0x4 is also the only bit that
                // attaches click listeners, so one full pass covers both.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a pass has been requested but executeBindings has not yet
            // taken and cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than 6, so a caller can tell that this layout
        // does not declare that variable.
        boolean variableSet = true;
        // 6: BR id of the viewModel variable
        if (6 == variableId) {
            // The value is cast without a check, so passing an object of another type for id 6
            // throws a ClassCastException here.
            setViewModel((AfterSaleDetailViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AfterSaleDetailViewModel2 Vm) {
        // The field is written before the dirty bit is set, so a pass triggered by this call reads
        // the new view model; subscribing to its detail LiveData happens later, inside
        // executeBindings.
        this.mViewModel = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of variable 6 on this binding, and requestRebind then schedules
        // executeBindings, where flag 0x2 falls inside the 0x7 mask and refreshes all content.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the detail LiveData registered by updateLiveDataRegistration(0, ...) in
        // executeBindings; any other id is not observed, so it returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onViewModelDataChanged((MutableLiveData<AfterSaleDetailEntity>) object, fieldId);
        }
        return false;
    }
    /**
     * For a LiveData, any change arrives as fieldId 0, which marks flag 0x1 and returns true so a
     * rebind is scheduled; other field ids are ignored.
     */
    public final boolean onViewModelDataChanged(MutableLiveData<AfterSaleDetailEntity> ViewModelData, int fieldId) {
        switch (fieldId) {
            // 0: BR._all
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Copies and clears the flags in a single synchronized step, so a change that arrives while
     * views are being updated sets new bits and leads to another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mViewModel into a local once, so the whole pass uses one view model even if
        // setViewModel runs during it.
        AfterSaleDetailViewModel2 viewModel = mViewModel;
        LiveData<AfterSaleDetailEntity> viewModelDetail = null;
        AfterSaleDetailEntity viewModelDetailValue = null;
        AfterSaleDetailEntity.OrderGoodsEntity orderGoodsEntity = null;
        AfterSaleDetailEntity.ConsultInfoEntity consultInfoEntity = null;
        String viewModelDetailBuyerAvatar = null;
        String viewModelDetailLastestLogisticStatus = null;
        String viewModelDetailRefundGoodsNum = null;
        boolean viewModelDetailSpecialHandle = false;
        String viewModelDetailExchangeRateStr = null;
        boolean viewModelDetailConsultExist = false;
        String viewModelDetailReturnAddress = null;
        String viewModelDetailShippingFeeStr = null;
        String viewModelDetailStatusStr = null;
        String viewModelDetailReturnTrackNo = null;
        String viewModelDetailRefundReason = null;
        String viewModelDetailBuyerMobile = null;
        String viewModelDetailReturnReceiver = null;
        String viewModelDetailReturnMobile = null;
        String viewModelDetailBuyerName = null;
        String viewModelDetailRefundExplain = null;
        String viewModelDetailExchangeAmountStr = null;
        String viewModelDetailReturnExpressName = null;
        String viewModelDetailLogisticsTime = null;
        String viewModelDetailGoodsStatusStr = null;
        String viewModelDetailStatusExplain = null;
        String orderGoodsNum = null;
        String orderGoodsName = null;
        String orderGoodsSendStatusStr = null;
        String orderGoodsImageUrl = null;
        String orderGoodsGoodsSpecDesc = null;
        String consultReturnMobile = null;
        String consultRefundGoodsNum = null;
        String consultGoodsStatusStr = null;
        String consultReturnReceiver = null;
        String consultReturnMemo = null;
        String consultRefundExplain = null;
        String consultRefundReason = null;
        String consultReturnAddress = null;
        String consultReturnTrackNo = null;
        String consultRefuseReason = null;
        String consultRefundAmountStr = null;
        String consultRefundType = null;
        String consultReturnExpressName = null;
        String goodsNumText = null;
        boolean viewModelDetailSpecialHandleNot = false;
        boolean viewModelDetailConsultExistNot = false;
        boolean refundGoodsNumEmpty = false;
        boolean exchangeRateStrEmpty = false;
        boolean returnAddressEmpty = false;
        boolean shippingFeeStrEmpty = false;
        boolean buyerMobileEmpty = false;
        boolean returnReceiverEmpty = false;
        boolean returnMobileEmpty = false;
        boolean exchangeAmountStrEmpty = false;
        boolean returnExpressNameEmpty = false;
        boolean goodsStatusStrEmpty = false;
        boolean statusExplainEmpty = false;
        boolean sendStatusStrEmpty = false;
        boolean consultReturnMobileEmpty = false;
        boolean consultRefundGoodsNumEmpty = false;
        boolean consultGoodsStatusStrEmpty = false;
        boolean consultReturnReceiverEmpty = false;
        boolean consultReturnMemoEmpty = false;
        boolean consultRefundExplainEmpty = false;
        boolean consultRefundReasonEmpty = false;
        boolean consultReturnAddressEmpty = false;
        boolean consultReturnTrackNoEmpty = false;
        boolean consultRefuseReasonEmpty = false;
        boolean consultRefundAmountStrEmpty = false;
        boolean consultRefundTypeEmpty = false;
        boolean consultReturnExpressNameEmpty = false;
        boolean returnTrackNoEmpty = false;
        boolean returnTrackNoNotEmpty = false;
        boolean showReturnTrack = false;
        // Mask 0x7 covers a detail change (0x1), a new view model (0x2) and a full invalidate
        // (0x4); any of the three recomputes every displayed value.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.detail
                viewModelDetail = viewModel.getDetail();
            }
            // Registers an observer on the current detail LiveData in slot 0, replacing any
            // earlier one, or drops the registration when the view model or its detail is null, so
            // later value changes reach onFieldChange.
            updateLiveDataRegistration(0, viewModelDetail);

            if (viewModelDetail != null) {
                // read viewModel.detail.getValue()
                viewModelDetailValue = viewModelDetail.getValue();
            }

            // When there is no detail value, every string stays null and every boolean stays
            // false, so the bound texts are cleared and, further down, all the "Empty" flags
            // remain false.
            if (viewModelDetailValue != null) {
                // read viewModel.detail.value.buyerAvatar
                viewModelDetailBuyerAvatar = viewModelDetailValue.getBuyerAvatar();
                // read viewModel.detail.value.lastestLogisticStatus
                viewModelDetailLastestLogisticStatus = viewModelDetailValue.getLastestLogisticStatus();
                // read viewModel.detail.value.refundGoodsNum
                viewModelDetailRefundGoodsNum = viewModelDetailValue.getRefundGoodsNum();
                // read viewModel.detail.value.specialHandle
                viewModelDetailSpecialHandle = viewModelDetailValue.getSpecialHandle();
                // read viewModel.detail.value.exchangeRateStr
                viewModelDetailExchangeRateStr = viewModelDetailValue.getExchangeRateStr();
                // read viewModel.detail.value.consultExist
                viewModelDetailConsultExist = viewModelDetailValue.getConsultExist();
                // read viewModel.detail.value.returnAddress
                viewModelDetailReturnAddress = viewModelDetailValue.getReturnAddress();
                // read viewModel.detail.value.shippingFeeStr
                viewModelDetailShippingFeeStr = viewModelDetailValue.getShippingFeeStr();
                // read viewModel.detail.value.statusStr
                viewModelDetailStatusStr = viewModelDetailValue.getStatusStr();
                // read viewModel.detail.value.returnTrackNo
                viewModelDetailReturnTrackNo = viewModelDetailValue.getReturnTrackNo();
                // read viewModel.detail.value.orderGoods
                orderGoodsEntity = viewModelDetailValue.getOrderGoods();
                // read viewModel.detail.value.refundReason
                viewModelDetailRefundReason = viewModelDetailValue.getRefundReason();
                // read viewModel.detail.value.buyerMobile
                viewModelDetailBuyerMobile = viewModelDetailValue.getBuyerMobile();
                // read viewModel.detail.value.consultInfo
                consultInfoEntity = viewModelDetailValue.getConsultInfo();
                // read viewModel.detail.value.returnReceiver
                viewModelDetailReturnReceiver = viewModelDetailValue.getReturnReceiver();
                // read viewModel.detail.value.returnMobile
                viewModelDetailReturnMobile = viewModelDetailValue.getReturnMobile();
                // read viewModel.detail.value.buyerName
                viewModelDetailBuyerName = viewModelDetailValue.getBuyerName();
                // read viewModel.detail.value.refundExplain
                viewModelDetailRefundExplain = viewModelDetailValue.getRefundExplain();
                // read viewModel.detail.value.exchangeAmountStr
                viewModelDetailExchangeAmountStr = viewModelDetailValue.getExchangeAmountStr();
                // read viewModel.detail.value.returnExpressName
                viewModelDetailReturnExpressName = viewModelDetailValue.getReturnExpressName();
                // read viewModel.detail.value.logisticsTime
                viewModelDetailLogisticsTime = viewModelDetailValue.getLogisticsTime();
                // read viewModel.detail.value.goodsStatusStr
                viewModelDetailGoodsStatusStr = viewModelDetailValue.getGoodsStatusStr();
                // read viewModel.detail.value.statusExplain
                viewModelDetailStatusExplain = viewModelDetailValue.getStatusExplain();
            }

            // With a null detail, specialHandle stays false, so its negation is true; likewise
            // consultExistNot is true, which hands layoutRow6 its gone flag and passes false to
            // setVisible for mconsultTitle.
            viewModelDetailSpecialHandleNot = !viewModelDetailSpecialHandle;
            viewModelDetailConsultExistNot = !viewModelDetailConsultExist;

            // The two derived bits are written only into the local copy, never into mDirtyFlags:
            // 0x10 marks that special handling is off, in which case the return track number must
            // be inspected, and 0x8 marks that it is on.
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelDetailSpecialHandleNot) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // This null check repeats for every field: only an empty string "" sets the flag, and
            // a null string leaves it false, so for example a null refundGoodsNum passes false to
            // setGoneIf for mrefundGoodsNum.
            if (viewModelDetailRefundGoodsNum != null) {
                refundGoodsNumEmpty = viewModelDetailRefundGoodsNum.isEmpty();
            }
            if (viewModelDetailExchangeRateStr != null) {
                exchangeRateStrEmpty = viewModelDetailExchangeRateStr.isEmpty();
            }
            if (viewModelDetailReturnAddress != null) {
                returnAddressEmpty = viewModelDetailReturnAddress.isEmpty();
            }
            if (viewModelDetailShippingFeeStr != null) {
                shippingFeeStrEmpty = viewModelDetailShippingFeeStr.isEmpty();
            }
            // A null orderGoods leaves name, number, send status, image URL and spec description
            // all null, which clears the goods texts and passes a null URL to the image loader.
            if (orderGoodsEntity != null) {
                // read viewModel.detail.value.orderGoods.num
                orderGoodsNum = orderGoodsEntity.getNum();
                // read viewModel.detail.value.orderGoods.name
                orderGoodsName = orderGoodsEntity.getName();
                // read viewModel.detail.value.orderGoods.sendStatusStr
                orderGoodsSendStatusStr = orderGoodsEntity.getSendStatusStr();
                // read viewModel.detail.value.orderGoods.imageUrl
                orderGoodsImageUrl = orderGoodsEntity.getImageUrl();
                // read viewModel.detail.value.orderGoods.goodsSpecDesc
                orderGoodsGoodsSpecDesc = orderGoodsEntity.getGoodsSpecDesc();
            }
            if (viewModelDetailBuyerMobile != null) {
                buyerMobileEmpty = viewModelDetailBuyerMobile.isEmpty();
            }
            // A null consultInfo leaves every consult string null, so every consult "Empty" flag
            // stays false while each consult text view is set to null.
            if (consultInfoEntity != null) {
                // read viewModel.detail.value.consultInfo.returnMobile
                consultReturnMobile = consultInfoEntity.getReturnMobile();
                // read viewModel.detail.value.consultInfo.refundGoodsNum
                consultRefundGoodsNum = consultInfoEntity.getRefundGoodsNum();
                // read viewModel.detail.value.consultInfo.goodsStatusStr
                consultGoodsStatusStr = consultInfoEntity.getGoodsStatusStr();
                // read viewModel.detail.value.consultInfo.returnReceiver
                consultReturnReceiver = consultInfoEntity.getReturnReceiver();
                // read viewModel.detail.value.consultInfo.returnMemo
                consultReturnMemo = consultInfoEntity.getReturnMemo();
                // read viewModel.detail.value.consultInfo.refundExplain
                consultRefundExplain = consultInfoEntity.getRefundExplain();
                // read viewModel.detail.value.consultInfo.refundReason
                consultRefundReason = consultInfoEntity.getRefundReason();
                // read viewModel.detail.value.consultInfo.returnAddress
                consultReturnAddress = consultInfoEntity.getReturnAddress();
                // read viewModel.detail.value.consultInfo.returnTrackNo
                consultReturnTrackNo = consultInfoEntity.getReturnTrackNo();
                // read viewModel.detail.value.consultInfo.refuseReason
                consultRefuseReason = consultInfoEntity.getRefuseReason();
                // read viewModel.detail.value.consultInfo.refundAmountStr
                consultRefundAmountStr = consultInfoEntity.getRefundAmountStr();
                // read viewModel.detail.value.consultInfo.refundType
                consultRefundType = consultInfoEntity.getRefundType();
                // read viewModel.detail.value.consultInfo.returnExpressName
                consultReturnExpressName = consultInfoEntity.getReturnExpressName();
            }
            if (viewModelDetailReturnReceiver != null) {
                returnReceiverEmpty = viewModelDetailReturnReceiver.isEmpty();
            }
            if (viewModelDetailReturnMobile != null) {
                returnMobileEmpty = viewModelDetailReturnMobile.isEmpty();
            }
            if (viewModelDetailExchangeAmountStr != null) {
                exchangeAmountStrEmpty = viewModelDetailExchangeAmountStr.isEmpty();
            }
            if (viewModelDetailReturnExpressName != null) {
                returnExpressNameEmpty = viewModelDetailReturnExpressName.isEmpty();
            }
            if (viewModelDetailGoodsStatusStr != null) {
                goodsStatusStrEmpty = viewModelDetailGoodsStatusStr.isEmpty();
            }
            if (viewModelDetailStatusExplain != null) {
                statusExplainEmpty = viewModelDetailStatusExplain.isEmpty();
            }

            // Prefixes the quantity with "x", so num "3" becomes "x3"; a null num gives null text
            // rather than "xnull".
            goodsNumText = orderGoodsNum != null ? "x" + orderGoodsNum : null;

            if (orderGoodsSendStatusStr != null) {
                sendStatusStrEmpty = orderGoodsSendStatusStr.isEmpty();
            }
            if (consultReturnMobile != null) {
                consultReturnMobileEmpty = consultReturnMobile.isEmpty();
            }
            if (consultRefundGoodsNum != null) {
                consultRefundGoodsNumEmpty = consultRefundGoodsNum.isEmpty();
            }
            if (consultGoodsStatusStr != null) {
                consultGoodsStatusStrEmpty = consultGoodsStatusStr.isEmpty();
            }
            if (consultReturnReceiver != null) {
                consultReturnReceiverEmpty = consultReturnReceiver.isEmpty();
            }
            if (consultReturnMemo != null) {
                consultReturnMemoEmpty = consultReturnMemo.isEmpty();
            }
            if (consultRefundExplain != null) {
                consultRefundExplainEmpty = consultRefundExplain.isEmpty();
            }
            if (consultRefundReason != null) {
                consultRefundReasonEmpty = consultRefundReason.isEmpty();
            }
            if (consultReturnAddress != null) {
                consultReturnAddressEmpty = consultReturnAddress.isEmpty();
            }
            if (consultReturnTrackNo != null) {
                consultReturnTrackNoEmpty = consultReturnTrackNo.isEmpty();
            }
            if (consultRefuseReason != null) {
                consultRefuseReasonEmpty = consultRefuseReason.isEmpty();
            }
            if (consultRefundAmountStr != null) {
                consultRefundAmountStrEmpty = consultRefundAmountStr.isEmpty();
            }
            if (consultRefundType != null) {
                consultRefundTypeEmpty = consultRefundType.isEmpty();
            }
            if (consultReturnExpressName != null) {
                consultReturnExpressNameEmpty = consultReturnExpressName.isEmpty();
            }
        }

        // Checked only when bit 0x10 was set, meaning special handling is off; otherwise
        // returnTrackNoNotEmpty keeps its false default. Traced: returnTrackNo "" gives empty true
        // and notEmpty false, while returnTrackNo null leaves empty false and so gives notEmpty
        // true.
        if ((dirtyFlags & 0x10L) != 0) {
            if (viewModelDetailReturnTrackNo != null) {
                // read viewModel.detail.value.returnTrackNo.isEmpty()
                returnTrackNoEmpty = viewModelDetailReturnTrackNo.isEmpty();
            }
            returnTrackNoNotEmpty = !returnTrackNoEmpty;
        }

        // Truth table: specialHandle true gives false whatever the track number is; specialHandle
        // false gives returnTrackNoNotEmpty, so "" yields false and both "SF1" and null yield
        // true.
        if ((dirtyFlags & 0x7L) != 0) {
            // the track row is shown only without special handling and with a track number
            showReturnTrack = viewModelDetailSpecialHandleNot ? returnTrackNoNotEmpty : false;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The avatar load passes the default avatar drawable for both trailing drawable
            // arguments, and the goods image passes null for both; the exact meaning of the 0f, 0f
            // and false arguments depends on ImageLoader2.
            ImageLoader2.load(this.mbuyerAvatar, viewModelDetailBuyerAvatar, 0f, 0f, false, AppCompatResources.getDrawable(this.mbuyerAvatar.getContext(), R.drawable.ic_default_avatar), AppCompatResources.getDrawable(this.mbuyerAvatar.getContext(), R.drawable.ic_default_avatar));
            ImageLoader2.load(this.mgoodsImage, orderGoodsImageUrl, 0f, 0f, false, (Drawable) null, (Drawable) null);
            // Each setGoneIf call gets the emptiness flag of one field; layoutRow1 and layoutRow5
            // both use returnAddressEmpty, so the two rows always receive the same value.
            ViewBindingAdapter.setGoneIf(this.layoutRow1, returnAddressEmpty);
            ViewBindingAdapter.setGoneIf(this.layoutRow2, returnReceiverEmpty);
            ViewBindingAdapter.setGoneIf(this.layoutRow3, returnExpressNameEmpty);
            ViewBindingAdapter.setGoneIf(this.layoutRow4, returnMobileEmpty);
            ViewBindingAdapter.setGoneIf(this.layoutRow5, returnAddressEmpty);
            // Unlike its neighbours, layoutRow6 is driven by whether a consult record exists
            // rather than by an empty string, so a missing consult passes true here.
            ViewBindingAdapter.setGoneIf(this.layoutRow6, viewModelDetailConsultExistNot);
            ViewBindingAdapter.setGoneIf(this.layoutRow7, consultRefundReasonEmpty);
            ViewBindingAdapter.setGoneIf(this.layoutRow8, consultRefuseReasonEmpty);
            ViewBindingAdapter.setGoneIf(this.layoutRow9, consultRefundExplainEmpty);
            ViewBindingAdapter.setGoneIf(this.layoutRow10, consultReturnReceiverEmpty);
            ViewBindingAdapter.setGoneIf(this.layoutRow11, consultReturnAddressEmpty);
            ViewBindingAdapter.setGoneIf(this.layoutRow12, consultReturnExpressNameEmpty);
            ViewBindingAdapter.setGoneIf(this.layoutRow13, consultReturnTrackNoEmpty);
            ViewBindingAdapter.setGoneIf(this.layoutRow14, consultReturnMemoEmpty);
            // The return track layout is given the positive showReturnTrack value through
            // setVisible, not an emptiness flag through setGoneIf, so it follows the truth table
            // computed above.
            ViewBindingAdapter.setVisible(this.mreturnTrackLayout, showReturnTrack);
            ViewBindingAdapter.setGoneIf(this.mbuyerMobile, buyerMobileEmpty);
            // The buyer name is set as text with no visibility flag, so a null or empty name
            // leaves the view in place with no text.
            TextViewBindingAdapter.setText(this.mbuyerName, viewModelDetailBuyerName);
            ViewBindingAdapter.setGoneIf(this.mconsultGoodsStatusStr, consultGoodsStatusStrEmpty);
            ViewBindingAdapter.setGoneIf(this.mconsultRefundAmountStr, consultRefundAmountStrEmpty);
            TextViewBindingAdapter.setText(this.mconsultRefundExplain, consultRefundExplain);
            ViewBindingAdapter.setGoneIf(this.mconsultRefundGoodsNum, consultRefundGoodsNumEmpty);
            TextViewBindingAdapter.setText(this.mconsultRefundReason, consultRefundReason);
            ViewBindingAdapter.setGoneIf(this.mconsultRefundType, consultRefundTypeEmpty);
            TextViewBindingAdapter.setText(this.mconsultRefuseReason, consultRefuseReason);
            TextViewBindingAdapter.setText(this.mconsultReturnAddress, consultReturnAddress);
            TextViewBindingAdapter.setText(this.mconsultReturnExpressName, consultReturnExpressName);
            TextViewBindingAdapter.setText(this.mconsultReturnMemo, consultReturnMemo);
            ViewBindingAdapter.setGoneIf(this.mconsultReturnMobile, consultReturnMobileEmpty);
            TextViewBindingAdapter.setText(this.mconsultReturnReceiver, consultReturnReceiver);
            TextViewBindingAdapter.setText(this.mconsultReturnTrackNo, consultReturnTrackNo);
            ViewBindingAdapter.setGoneIf(this.mexchangeAmountStr, exchangeAmountStrEmpty);
            ViewBindingAdapter.setGoneIf(this.mexchangeRateStr, exchangeRateStrEmpty);
            // Send status text and its label use the same orderGoods sendStatusStr: the text goes
            // here, and its emptiness flag goes to msendStatusLabel below.
            TextViewBindingAdapter.setText(this.msendStatusStr, orderGoodsSendStatusStr);
            TextViewBindingAdapter.setText(this.mgoodsName, orderGoodsName);
            TextViewBindingAdapter.setText(this.mgoodsNum, goodsNumText);
            TextViewBindingAdapter.setText(this.mgoodsSpec, orderGoodsGoodsSpecDesc);
            ViewBindingAdapter.setGoneIf(this.mgoodsStatusStr, goodsStatusStrEmpty);
            ViewBindingAdapter.setGoneIf(this.msendStatusLabel, sendStatusStrEmpty);
            TextViewBindingAdapter.setText(this.mreturnExpressName, viewModelDetailReturnExpressName);
            TextViewBindingAdapter.setText(this.mlastestLogisticStatus, viewModelDetailLastestLogisticStatus);
            TextViewBindingAdapter.setText(this.mlogisticsTime, viewModelDetailLogisticsTime);
            // mconsultTitle receives consultExist directly, the opposite of the value given to
            // layoutRow6.
            ViewBindingAdapter.setVisible(this.mconsultTitle, viewModelDetailConsultExist);
            TextViewBindingAdapter.setText(this.mreturnAddress, viewModelDetailReturnAddress);
            TextViewBindingAdapter.setText(this.mreturnMobile, viewModelDetailReturnMobile);
            TextViewBindingAdapter.setText(this.mreturnReceiver, viewModelDetailReturnReceiver);
            TextViewBindingAdapter.setText(this.mrefundExplain, viewModelDetailRefundExplain);
            ViewBindingAdapter.setGoneIf(this.mrefundGoodsNum, refundGoodsNumEmpty);
            TextViewBindingAdapter.setText(this.mrefundReason, viewModelDetailRefundReason);
            TextViewBindingAdapter.setText(this.mstatusStr, viewModelDetailStatusStr);
            // mstatusExplain receives both a visibility flag and its text, unlike most other
            // views, which receive only one of the two.
            ViewBindingAdapter.setGoneIf(this.mstatusExplain, statusExplainEmpty);
            TextViewBindingAdapter.setText(this.mstatusExplain, viewModelDetailStatusExplain);
            ViewBindingAdapter.setGoneIf(this.mshippingFeeStr, shippingFeeStrEmpty);
            TextViewBindingAdapter.setText(this.mreturnTrackNo, viewModelDetailReturnTrackNo);
        }
        // Click listeners are attached only in a pass that carries 0x4, which means after
        // invalidateAll; a new view model does not need them re-attached, because each callback
        // reads mViewModel at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mcopyOrderSn.setOnClickListener(mCallback36);
            this.mcopyRefundSn.setOnClickListener(mCallback35);
            this.mcopyTrackNo.setOnClickListener(mCallback33);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is the integer that was passed to the ClickListener constructor: 1 for the
        // track number, 2 for the refund number and 3 for the order number.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel.copyTrackNo()
                AfterSaleDetailViewModel2 viewModel_copyTrackNo = mViewModel;
                // Despite its name, this local is true when a view model is present, so a click
                // before setViewModel, or after it was set to null, does nothing.
                boolean viewModel_copyTrackNo_isNull = (viewModel_copyTrackNo) != (null);
                if (viewModel_copyTrackNo_isNull) {
                    viewModel_copyTrackNo.copyTrackNo();
                }
                break;
            }
            // Same pattern for id 2, which mCallback35 delivers from the mcopyRefundSn view.
            case 2: {
                // localize variables for thread safety
                // viewModel.copyRefundSn()
                AfterSaleDetailViewModel2 viewModel_copyRefundSn = mViewModel;
                boolean viewModel_copyRefundSn_isNull = (viewModel_copyRefundSn) != (null);
                if (viewModel_copyRefundSn_isNull) {
                    viewModel_copyRefundSn.copyRefundSn();
                }
                break;
            }
            // Same pattern for id 3, which mCallback36 delivers from the mcopyOrderSn view.
            case 3: {
                // localize variables for thread safety
                // viewModel.copyOrderSn()
                AfterSaleDetailViewModel2 viewModel_copyOrderSn = mViewModel;
                boolean viewModel_copyOrderSn_isNull = (viewModel_copyOrderSn) != (null);
                if (viewModel_copyOrderSn_isNull) {
                    viewModel_copyOrderSn.copyOrderSn();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.detail
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): !viewModel.detail.specialHandle ? !viewModel.detail.returnTrackNo.isEmpty() : false
        flag 4 (0x10L): !viewModel.detail.specialHandle ? !viewModel.detail.returnTrackNo.isEmpty() : false
    flag mapping end*/
}
