/*
 * Binds one order-detail screen to an OrderDetailViewModel. The model is set through
 * setDetailModel or setVariable, and its order LiveData is observed through local field slot 0.
 * Each change sets bits in dirtyFlags and requests a rebind, and executeBindings then reads one
 * RawOrderEntity snapshot. From that snapshot it derives display strings and per-view empty flags,
 * and pushes them into the views. Two click listeners are attached on a full rebind only; when a
 * view is clicked they call back into _internalCallbackOnClick, which forwards to the current
 * model's copy actions.
 */
package app.databinding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.cashout.model.ViewBindingAdapter;
import app.click.ClickListener;
import app.image.ImageLoader2;
import app.order.dialog.OrderDetailViewModel;

import com.cn.quatarel.R;
import com.cn.quatarel.repository.entity.RawOrderEntity;
import com.cn.quatarel.widget.NToolbar;

import java.util.List;

/**
 * Implements ClickHandler so that the ClickListener instances built in the constructor can be
 * handed this object and carry a numeric source id that _internalCallbackOnClick dispatches on.
 */
public class OrderDetailBindingImpl extends DetailPageBinding implements ClickListener.ClickHandler {

    /**
     * Null because the layout declares no included sub-layouts, so mapBindings has no include
     * slots to fill.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots 64 through 92 of the bindings array, so mapBindings finds these
        // views by id rather than by binding tag; slots 0 to 63 hold the views located through
        // their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_bar, 64);
        sViewsWithIds.put(R.id.member_apply, 65);
        sViewsWithIds.put(R.id.member_certification, 66);
        sViewsWithIds.put(R.id.easy_select, 67);
        sViewsWithIds.put(R.id.image_audio2, 68);
        sViewsWithIds.put(R.id.image_file, 69);
        sViewsWithIds.put(R.id.image_emoji, 70);
        sViewsWithIds.put(R.id.image_audio, 71);
        sViewsWithIds.put(R.id.image_file_message, 72);
        sViewsWithIds.put(R.id.audio_message, 73);
        sViewsWithIds.put(R.id.image_presented, 74);
        sViewsWithIds.put(R.id.audio_presented, 75);
        sViewsWithIds.put(R.id.image_red_message, 76);
        sViewsWithIds.put(R.id.media_list, 77);
        sViewsWithIds.put(R.id.popup_list, 78);
        sViewsWithIds.put(R.id.image_red_packet, 79);
        sViewsWithIds.put(R.id.add_image, 80);
        sViewsWithIds.put(R.id.banner_view, 81);
        sViewsWithIds.put(R.id.today_image, 82);
        sViewsWithIds.put(R.id.camera_code, 83);
        sViewsWithIds.put(R.id.crow_img, 84);
        sViewsWithIds.put(R.id.real_visitor, 85);
        sViewsWithIds.put(R.id.cv_img, 86);
        sViewsWithIds.put(R.id.rank_avatar, 87);
        sViewsWithIds.put(R.id.popup_topic, 88);
        sViewsWithIds.put(R.id.open_switch, 89);
        sViewsWithIds.put(R.id.privacy_switch, 90);
        sViewsWithIds.put(R.id.question_switch, 91);
        sViewsWithIds.put(R.id.other_user, 92);
    }

    /**
     * These four views are assigned in this class from bindings slots 4, 62, 28 and 0, because
     * they are not among the constructor arguments handed to the superclass.
     */
    @NonNull
    public final LinearLayout sellerMemoLayout;
    @NonNull
    public final LinearLayout changePriceLayout;
    @NonNull
    public final TextView buyerNameView;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Listener with source id 2, attached to text14; on click it copies the order serial number
     * through the model.
     */
    @Nullable
    public final View.OnClickListener secondaryClickListener;
    // callbacks
    @Nullable
    public final View.OnClickListener primaryClickListener;
    /**
     * Bit meanings as used below: 1 means the order LiveData changed, 2 means a new model was set,
     * and 4 means a full rebind that also attaches the click listeners. Bits 8 through 256 record
     * which side of a memo, order-type or finish-time test was taken. Starting at -1 sets every
     * bit until invalidateAll in the constructor narrows the value to 4.
     */
    public long dirtyFlags = -1L;

    /**
     * The 93-slot array covers indices 0 through 92, which is every tagged view plus every
     * id-mapped view in sViewsWithIds.
     */
    public OrderDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 93, sIncludes, sViewsWithIds));
    }

    /**
     * The third superclass argument, 1, reserves one observed local field, which is the LiveData
     * slot 0 registered in executeBindings. The casts must match each slot's real view type, or
     * construction fails with a ClassCastException.
     */
    public OrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (NToolbar) bindings[88]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (android.view.View) bindings[80]
                , (android.view.View) bindings[74]
                , (android.view.View) bindings[54]
                , (android.view.View) bindings[83]
                , (android.view.View) bindings[23]
                , (android.view.View) bindings[51]
                , (android.view.View) bindings[56]
                , (android.view.View) bindings[85]
                , (android.view.View) bindings[58]
                , (android.view.View) bindings[60]
                , (android.widget.ImageView) bindings[67]
                , (android.widget.ImageView) bindings[87]
                , (com.tanis.baselib.widget.RoundImageView) bindings[27]
                , (android.widget.ImageView) bindings[66]
                , (android.widget.ImageView) bindings[65]
                , (com.tanis.baselib.widget.RoundImageView) bindings[26]
                , (com.tanis.baselib.widget.RoundImageView) bindings[25]
                , (android.widget.ImageView) bindings[71]
                , (android.widget.ImageView) bindings[68]
                , (android.widget.ImageView) bindings[33]
                , (android.widget.ImageView) bindings[79]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
                , (android.widget.RelativeLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[63]
                , (android.widget.LinearLayout) bindings[76]
                , (androidx.recyclerview.widget.RecyclerView) bindings[77]
                , (androidx.recyclerview.widget.RecyclerView) bindings[48]
                , (androidx.recyclerview.widget.RecyclerView) bindings[86]
                , (androidx.core.widget.NestedScrollView) bindings[64]
                , (android.widget.TextView) bindings[92]
                , (android.widget.TextView) bindings[91]
                , (android.widget.TextView) bindings[90]
                , (android.widget.TextView) bindings[89]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[72]
                , (android.widget.TextView) bindings[47]
                , (android.widget.TextView) bindings[84]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[53]
                , (android.widget.TextView) bindings[42]
                , (android.widget.TextView) bindings[45]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[46]
                , (android.widget.TextView) bindings[82]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[61]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[75]
                , (android.widget.TextView) bindings[73]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[44]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[78]
                , (android.widget.TextView) bindings[81]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[49]
                , (android.widget.TextView) bindings[50]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[43]
                , (android.widget.TextView) bindings[55]
                , (android.widget.TextView) bindings[52]
                , (android.widget.TextView) bindings[59]
                , (android.widget.TextView) bindings[70]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[69]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[57]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[36]);
        // Clears the tags that mapBindings used to find each bound view, so those tags do not stay
        // on the views after binding.
        this.addressLayout.setTag(null);
        this.bodyLayout.setTag(null);
        this.divider.setTag(null);
        this.divider2.setTag(null);
        this.divider4.setTag(null);
        this.divider8.setTag(null);
        this.divider10.setTag(null);
        this.divider11.setTag(null);
        this.goodsAvatar.setTag(null);
        this.headAvatar.setTag(null);
        this.memberPrivilege.setTag(null);
        this.primeCheckImage.setTag(null);
        this.reviewLayout.setTag(null);
        this.sellerAddressLayout.setTag(null);
        this.sellerHeaderLayout.setTag(null);
        this.sellerLayoutList.setTag(null);
        // Slot 0 is the layout root; it is tagged the same way but kept in a field of this class.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.buyerNameView = (TextView) bindings[28];
        this.buyerNameView.setTag(null);
        this.sellerMemoLayout = (LinearLayout) bindings[4];
        this.sellerMemoLayout.setTag(null);
        this.changePriceLayout = (LinearLayout) bindings[62];
        this.changePriceLayout.setTag(null);
        this.couponList.setTag(null);
        this.tickerText1.setTag(null);
        this.tickerText2.setTag(null);
        this.tickerText3.setTag(null);
        this.tickerText4.setTag(null);
        this.tickerText5.setTag(null);
        this.tickerText6.setTag(null);
        this.tickerText7.setTag(null);
        this.tickerText8.setTag(null);
        this.tickerText9.setTag(null);
        this.tickerText10.setTag(null);
        this.tickerText11.setTag(null);
        this.tickerText12.setTag(null);
        this.tickerText13.setTag(null);
        this.tickerText14.setTag(null);
        this.tickerText15.setTag(null);
        this.tickerText16.setTag(null);
        this.tickerText17.setTag(null);
        this.tickerText18.setTag(null);
        this.tickerText19.setTag(null);
        this.text11.setTag(null);
        this.text12.setTag(null);
        this.text13.setTag(null);
        this.text14.setTag(null);
        this.text2.setTag(null);
        this.text21.setTag(null);
        this.text211.setTag(null);
        this.text22.setTag(null);
        this.text23.setTag(null);
        this.text24.setTag(null);
        this.text25.setTag(null);
        this.text26.setTag(null);
        this.text27.setTag(null);
        this.text28.setTag(null);
        this.text29.setTag(null);
        this.text30.setTag(null);
        this.text31.setTag(null);
        this.text32.setTag(null);
        this.text33.setTag(null);
        this.text34.setTag(null);
        this.text35.setTag(null);
        this.text36.setTag(null);
        this.vendorDiscountLabel.setTag(null);
        this.vendorDiscountText.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        this.setRootTag(root);
        // listeners
        primaryClickListener = new ClickListener(this, 1);
        // The listeners are built once and never replaced, because they resolve the model only at
        // click time and so stay valid after the model changes.
        secondaryClickListener = new ClickListener(this, 2);
        // Sets the pending state to the full-rebind bit and schedules executeBindings; this first
        // pass is what attaches the click listeners.
        invalidateAll();
    }

    /**
     * Dispatches on the source id given to each ClickListener: 1 copies receiver info, passing the
     * clicked view along, and 2 copies the order serial number. Any other id does nothing, and so
     * does a click while no model is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                // Reads the field once into a local so that the null check and the call use the
                // same reference.
                OrderDetailViewModel detailModel = this.detailModel;
                if (detailModel != null) {
                    detailModel.copyOrderSn();
                }
            }
        } else {
            OrderDetailViewModel detailModel = this.detailModel;
            if (detailModel != null) {
                detailModel.copyReceiverInfo(view);
            }
        }
    }

    /**
     * Any nonzero bit, including the -1 start value or a model or LiveData change not yet bound,
     * counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment replaces any bits already set; every recompute branch in
            // executeBindings tests the mask 7, so bit 4 alone still rebuilds everything.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Only variable id 6 is accepted; for any other id nothing is stored and false is returned,
     * which tells the caller the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setDetailModel((OrderDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetailModel(@Nullable OrderDetailViewModel detailModel) {
        // The field is written before the flag and the rebind request, so that the next
        // executeBindings run reads the new model and registers its LiveData in place of the old
        // one.
        this.detailModel = detailModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        // Notifies observers of this binding's property 6, the same id that setVariable maps to
        // the model.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Local field 0 is the order LiveData registered in executeBindings; a change reported for any
     * other slot is ignored and returns false, so no rebind is queued.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOrderData((MutableLiveData<RawOrderEntity>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeOrderData(MutableLiveData<RawOrderEntity> orderData, int fieldId) {
        // Field id 0 stands for a change of the whole value, the only kind a LiveData reports
        // here. Returning true lets the caller schedule a rebind after bit 1 is set.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the bits and clears them under the same lock the setters use. A
        // change that arrives while views are being bound sets fresh bits and gets its own pass
        // instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OrderDetailViewModel detailModel = this.detailModel;
        // Any of the three cause bits (LiveData change, new model, full rebind) leads to a full
        // recompute from the order; there is no finer split by field.
        long modelDirty = dirtyFlags & 7L;
        // These defaults are what the views receive when nothing is dirty or when there is no
        // order. A false empty flag leaves the view under the normal visibility rule, and a null
        // string clears the text.
        String receiverAddress = null;
        boolean buyerMemoEmpty = false;
        String latestDeliveryInfo = null;
        String vendorDiscountStr = null;
        Spannable payWayStr = null;
        String distributionProfitStr = null;
        Spannable shippingTimeStr = null;
        boolean finishTimeEmpty = false;
        Spannable payTimeStr = null;
        String sellerMemo = null;
        String statusExplain = null;
        boolean payWayEmpty = false;
        boolean canModifyReceiver = false;
        String deliveryTypeStr = null;
        Spannable orderSnStr = null;
        String shippingFeeStr = null;
        String deliveryTime = null;
        String payAmountStr = null;
        String currencyExchangeRateStr = null;
        String portraitUrl = null;
        String currencyPayAmountStr = null;
        Spannable pickUpTimeStr = null;
        String goodsAmountStr = null;
        String latestDeliveryTime = null;
        String refundStatusStr = null;
        String pickupAddressInfo = null;
        boolean statusExplainEmpty = false;
        boolean refundStatusEmpty = false;
        String exchangeRateLabel = null;
        String payAmountLabel = null;
        String pickupTimeText = null;
        boolean shippingFeeDiscountListEmpty = false;
        String idNumber = null;
        String payName = null;
        boolean presell = false;
        Spannable createTimeStr = null;
        String buyerAvatar = null;
        String buyerName = null;
        boolean latestDeliveryInfoEmpty = false;
        boolean portraitUrlEmpty = false;
        String distributionProfitLabel = null;
        boolean pickupOrder = false;
        String currencyDistributionProfitStr = null;
        String statusStr = null;
        boolean shippingTimeEmpty = false;
        boolean payTimeEmpty = false;
        String receiverContact = null;
        String pickupPersonText = null;
        Spannable finishTimeStr = null;
        String emblemUrl = null;
        boolean orderMissing = false;
        boolean idNumberEmpty = false;
        String pickupAddressText = null;
        String buyerMemo = null;
        boolean notPickupOrder = false;
        boolean emblemUrlEmpty = false;
        String receiverAddressText = null;
        boolean changePriceListEmpty = false;
        boolean sellerMemoEmpty = false;
        boolean currencyDistributionProfitEmpty = false;
        boolean currencyExchangeRateEmpty = false;
        boolean distributionProfitEmpty = false;
        boolean shippingFeeEmpty = false;
        boolean deliveryTimeEmpty = false;
        boolean vendorDiscountEmpty = false;

        if (modelDirty != 0L) {
            // With a null model, orderData is null, and the registration below then drops any
            // observer left from an earlier model.
            LiveData<RawOrderEntity> orderData = detailModel != null ? detailModel.getOrderData() : null;
            // Re-registers slot 0 on the current model's LiveData, so later value changes reach
            // onFieldChange with localFieldId 0 and a rebind follows.
            updateLiveDataRegistration(0, orderData);
            // A LiveData with no value yet yields null, which is treated the same as a missing
            // model.
            RawOrderEntity order = orderData != null ? orderData.getValue() : null;
            List<RawOrderEntity.PriceChangeEntity> changePriceList = null;
            String currencyName = null;
            List<RawOrderEntity.ShippingFeeDiscountListEntity> shippingFeeDiscountList = null;
            String shippingTime = null;
            String payTime = null;
            String finishTime = null;
            String payWay = null;
            String receiverName = null;
            String orderType = null;
            String currencySymbol = null;
            String pickupTimeStr = null;
            String pickupAddressName = null;
            String pickupPersonName = null;
            String receiverMobile = null;
            String pickupPersonContact = null;
            // Without an order every field keeps its null default; the concatenations below still
            // run and turn each null into the text "null".
            if (order != null) {
                changePriceList = order.getChangePriceList();
                currencyName = order.getCurrencyName();
                receiverName = order.getReceiverName();
                orderType = order.getOrderType();
                finishTimeStr = order.getFinishTimeStr();
                vendorDiscountStr = order.getVendorDiscountStr();
                currencyDistributionProfitStr = order.getCurrencyDistributionProfitStr();
                shippingFeeDiscountList = order.getShippingFeeDiscountList();
                statusStr = order.getStatusStr();
                payWayStr = order.getPayWayStr();
                receiverAddress = order.getReceiverAddress();
                emblemUrl = order.getEmblemUrl();
                idNumber = order.getIdNumber();
                distributionProfitStr = order.getDistributionProfitStr();
                payName = order.getPayName();
                shippingTime = order.getShippingTime();
                currencySymbol = order.getCurrencySymbol();
                currencyPayAmountStr = order.getCurrencyPayAmountStr();
                shippingTimeStr = order.getShippingTimeStr();
                payTime = order.getPayTime();
                finishTime = order.getFinishTime();
                presell = order.isPresell();
                payTimeStr = order.getPayTimeStr();
                createTimeStr = order.getCreateTimeStr();
                sellerMemo = order.getSellerMemo();
                pickupTimeStr = order.getPickupTimeStr();
                latestDeliveryInfo = order.getLatestDeliveryInfo();
                statusExplain = order.getStatusExplain();
                payWay = order.getPayWay();
                buyerAvatar = order.getBuyerAvatar();
                canModifyReceiver = order.getCanModifyReceiver();
                deliveryTypeStr = order.getDeliveryTypeStr();
                orderSnStr = order.getOrderSnStr();
                shippingFeeStr = order.getShippingFeeStr();
                pickupAddressName = order.getPickupAddressName();
                buyerMemo = order.getBuyerMemo();
                deliveryTime = order.getDeliveryTime();
                payAmountStr = order.getPayAmountStr();
                currencyExchangeRateStr = order.getCurrencyExchangeRateStr();
                portraitUrl = order.getPortraitUrl();
                pickupPersonContact = order.getPickupPersonContact();
                pickUpTimeStr = order.getPickUpTimeStr();
                goodsAmountStr = order.getGoodsAmountStr();
                buyerName = order.getBuyerName();
                receiverMobile = order.getReceiverMobile();
                latestDeliveryTime = order.getLatestDeliveryTime();
                pickupPersonName = order.getPickupPersonName();
                refundStatusStr = order.getRefundStatusStr();
                pickupAddressInfo = order.getPickupAddressInfo();
            }
            // The only flag that depends on the order being absent; it drives sellerLayoutList.
            orderMissing = order == null;
            // A null list counts as not empty, so only a list that exists but has no entries sets
            // this flag for changePriceLayout.
            changePriceListEmpty = changePriceList != null ? changePriceList.isEmpty() : false;
            // Each label is a fixed literal plus an order field. For example, with currencyName
            // "USD" this prefix becomes the literal followed by "USD", and a second literal is
            // appended further down.
            String exchangeRatePrefix = "\u4e0b\u5355\u65f6" + currencyName;
            // The name and mobile are joined with one space: receiverName "R" and receiverMobile
            // "100" give "R 100" in text32.
            String receiverNamePrefix = receiverName + " ";
            receiverAddressText = "\u6536\u8d27\u5730\u5740\uff1a" + receiverAddress;
            String payAmountPrefix = "\u5b9e\u6536\u6b3e(\u542b\u8fd0\u8d39)(" + currencySymbol;
            String distributionProfitPrefix = "\u5206\u9500\u5229\u6da6(" + currencySymbol;
            pickupTimeText = "\u63d0\u8d27\u65f6\u95f4\uff1a" + pickupTimeStr;
            pickupAddressText = "\u81ea\u63d0\u70b9\uff1a" + pickupAddressName;
            // Built the same way as the receiver contact: the pickup person's name, a space, then
            // the contact, for text28.
            String pickupPersonPrefix = pickupPersonName + " ";
            // order type "2" hides the receiver address and shows the pickup views
            pickupOrder = orderType != null ? orderType.contentEquals("2") : false;
            if (modelDirty != 0L) {
                // Records which side of the order-type test was taken: 64 for pickup, 32
                // otherwise. Bit 32 is checked later before the receiver address is tested for
                // emptiness.
                dirtyFlags |= pickupOrder ? 64L : 32L;
            }
            // All of these empty flags follow one rule: true only for a non-null empty string or
            // list, and false for null. A view gated on a null field is therefore not marked gone
            // by its flag.
            vendorDiscountEmpty = vendorDiscountStr != null ? vendorDiscountStr.isEmpty() : false;
            currencyDistributionProfitEmpty = currencyDistributionProfitStr != null
                    ? currencyDistributionProfitStr.isEmpty() : false;
            shippingFeeDiscountListEmpty = shippingFeeDiscountList != null ? shippingFeeDiscountList.isEmpty() : false;
            emblemUrlEmpty = emblemUrl != null ? emblemUrl.isEmpty() : false;
            idNumberEmpty = idNumber != null ? idNumber.isEmpty() : false;
            distributionProfitEmpty = distributionProfitStr != null ? distributionProfitStr.isEmpty() : false;
            shippingTimeEmpty = shippingTime != null ? shippingTime.isEmpty() : false;
            // The empty tests use the raw payTime, shippingTime and finishTime strings, while the
            // views show the separately supplied *Str Spannables. A blank raw value marks the view
            // gone even if its Spannable has text.
            payTimeEmpty = payTime != null ? payTime.isEmpty() : false;
            finishTimeEmpty = finishTime != null ? finishTime.isEmpty() : false;
            if ((dirtyFlags & 7L) != 0L) {
                // Records whether finishTime was empty (256) or not (128); the same flag later
                // gates goodsAvatar, tickerText15 and the pickup-time views.
                dirtyFlags |= finishTimeEmpty ? 256L : 128L;
            }
            sellerMemoEmpty = sellerMemo != null ? sellerMemo.isEmpty() : false;
            latestDeliveryInfoEmpty = latestDeliveryInfo != null ? latestDeliveryInfo.isEmpty() : false;
            statusExplainEmpty = statusExplain != null ? statusExplain.isEmpty() : false;
            payWayEmpty = payWay != null ? payWay.isEmpty() : false;
            shippingFeeEmpty = shippingFeeStr != null ? shippingFeeStr.isEmpty() : false;
            buyerMemoEmpty = buyerMemo != null ? buyerMemo.isEmpty() : false;
            if ((dirtyFlags & 7L) != 0L) {
                // Records whether the buyer memo was empty (16) or not (8); that test decides
                // between the placeholder literal and the memo text below.
                dirtyFlags |= buyerMemoEmpty ? 16L : 8L;
            }
            deliveryTimeEmpty = deliveryTime != null ? deliveryTime.isEmpty() : false;
            currencyExchangeRateEmpty = currencyExchangeRateStr != null ? currencyExchangeRateStr.isEmpty() : false;
            portraitUrlEmpty = portraitUrl != null ? portraitUrl.isEmpty() : false;
            refundStatusEmpty = refundStatusStr != null ? refundStatusStr.isEmpty() : false;
            exchangeRateLabel = exchangeRatePrefix + "\u6c47\u7387";
            receiverContact = receiverNamePrefix + receiverMobile;
            payAmountLabel = payAmountPrefix + ")\uff1a";
            distributionProfitLabel = distributionProfitPrefix + ")\uff1a";
            pickupPersonText = pickupPersonPrefix + pickupPersonContact;
            // The inverse of pickupOrder; it is true for any order type other than "2", including
            // a null type or a missing order.
            notPickupOrder = !pickupOrder;
        }

        // Uses the same 7 mask as the recompute, so whenever values were derived above they are
        // also pushed to the views below.
        long bindDirty = dirtyFlags & 7L;
        String buyerMemoText = null;
        boolean pickUpTimeHidden = false;
        if (bindDirty != 0L) {
            // An empty memo is shown as a fixed placeholder literal; a null memo has
            // buyerMemoEmpty false and is passed through as null text.
            buyerMemoText = buyerMemoEmpty ? "\u65e0" : buyerMemo;
            // The pickup-time row is marked gone when finishTime is empty, and otherwise whenever
            // this is not a pickup order. For example, finishTime "" gives true; finishTime "t"
            // with type "1" gives true; finishTime "t" with type "2" gives false.
            pickUpTimeHidden = finishTimeEmpty ? true : notPickupOrder;
        }
        boolean receiverAddressEmpty = (dirtyFlags & 0x20L) != 0L && receiverAddress != null
                ? receiverAddress.isEmpty() : false;
        // A pickup order always sets the gone flag for the address block. Otherwise the flag is
        // set only for an empty receiver address: type "1" with address "" gives true, and type
        // "1" with a null address gives false.
        boolean addressHidden = bindDirty != 0L ? pickupOrder ? true : receiverAddressEmpty : false;

        if (bindDirty != 0L) {
            // Each view gets exactly one gone-if flag, and several views share a flag, so changing
            // one derived value moves all of them together: divider2 and text22 share payTime;
            // divider10 and text36 share shippingTime; divider11 and text24 share the pickup-time
            // rule.
            ViewBindingAdapter.setGoneIf(this.addressLayout, addressHidden);
            ViewBindingAdapter.setGoneIf(this.bodyLayout, latestDeliveryInfoEmpty);
            // The divider and sellerHeaderLayout take notPickupOrder as their gone flag, the
            // reverse of addressLayout, so the pickup views and the receiver address are tied to
            // opposite outcomes of the type test.
            ViewBindingAdapter.setGoneIf(this.divider, notPickupOrder);
            ViewBindingAdapter.setGoneIf(this.divider2, payTimeEmpty);
            ViewBindingAdapter.setGoneIf(this.divider4, portraitUrlEmpty);
            ViewBindingAdapter.setGoneIf(this.divider8, payWayEmpty);
            ViewBindingAdapter.setGoneIf(this.divider10, shippingTimeEmpty);
            ViewBindingAdapter.setGoneIf(this.divider11, pickUpTimeHidden);
            ViewBindingAdapter.setGoneIf(this.goodsAvatar, finishTimeEmpty);
            // The buyer avatar is loaded with zero sizes and false for the boolean argument, and
            // the same default avatar drawable is passed as both of the last two arguments.
            ImageLoader2.load(this.headAvatar, buyerAvatar, 0.0F, 0.0F, false,
                    AppCompatResources.getDrawable(this.headAvatar.getContext(), R.drawable.ic_default_avatar),
                    AppCompatResources.getDrawable(this.headAvatar.getContext(), R.drawable.ic_default_avatar));
            ViewBindingAdapter.setGoneIf(this.memberPrivilege, emblemUrlEmpty);
            // The two card images share one pattern: a gone flag from their own URL (emblem or
            // portrait), then a load with 130 by 80, true, a card-specific drawable and a null
            // final argument. primeCheckImage shares portraitUrlEmpty with divider4 and
            // tickerText17.
            ImageLoader2.load(this.memberPrivilege, emblemUrl, 130.0F, 80.0F, true,
                    AppCompatResources.getDrawable(this.memberPrivilege.getContext(), R.drawable.bg_upload_id_card_emblem), null);
            ViewBindingAdapter.setGoneIf(this.primeCheckImage, portraitUrlEmpty);
            ImageLoader2.load(this.primeCheckImage, portraitUrl, 130.0F, 80.0F, true,
                    AppCompatResources.getDrawable(this.primeCheckImage.getContext(), R.drawable.bg_upload_id_card_portrait), null);
            ViewBindingAdapter.setGoneIf(this.reviewLayout, shippingFeeDiscountListEmpty);
            ViewBindingAdapter.setGoneIf(this.sellerAddressLayout, idNumberEmpty);
            ViewBindingAdapter.setGoneIf(this.sellerHeaderLayout, notPickupOrder);
            // Only this view depends on whether an order exists at all; every other view falls
            // back to its null default when there is none.
            ViewBindingAdapter.setGoneIf(this.sellerLayoutList, orderMissing);
            TextViewBindingAdapter.setText(this.buyerNameView, buyerName);
            ViewBindingAdapter.setGoneIf(this.sellerMemoLayout, sellerMemoEmpty);
            ViewBindingAdapter.setGoneIf(this.changePriceLayout, changePriceListEmpty);
            // couponList and tickerText2 use setVisible with a positive flag (presell and
            // canModifyReceiver) rather than a gone-if flag, so both default to false while no
            // order is loaded.
            ViewBindingAdapter.setVisible(this.couponList, presell);
            ViewBindingAdapter.setVisible(this.tickerText2, canModifyReceiver);
            TextViewBindingAdapter.setText(this.tickerText3, idNumber);
            TextViewBindingAdapter.setText(this.tickerText4, buyerMemoText);
            TextViewBindingAdapter.setText(this.tickerText5, payName);
            TextViewBindingAdapter.setText(this.tickerText6, createTimeStr);
            ViewBindingAdapter.setGoneIf(this.tickerText7, currencyDistributionProfitEmpty);
            TextViewBindingAdapter.setText(this.tickerText7, currencyDistributionProfitStr);
            // tickerText8, tickerText9, tickerText14 and tickerText19 are all gated on the
            // exchange-rate string, even though tickerText8 and tickerText19 show the converted
            // pay amount and its label.
            ViewBindingAdapter.setGoneIf(this.tickerText8, currencyExchangeRateEmpty);
            TextViewBindingAdapter.setText(this.tickerText8, currencyPayAmountStr);
            ViewBindingAdapter.setGoneIf(this.tickerText9, currencyExchangeRateEmpty);
            TextViewBindingAdapter.setText(this.tickerText9, exchangeRateLabel);
            TextViewBindingAdapter.setText(this.tickerText10, latestDeliveryInfo);
            TextViewBindingAdapter.setText(this.tickerText11, latestDeliveryTime);
            TextViewBindingAdapter.setText(this.tickerText12, deliveryTypeStr);
            ViewBindingAdapter.setGoneIf(this.tickerText13, distributionProfitEmpty);
            TextViewBindingAdapter.setText(this.tickerText13, distributionProfitStr);
            ViewBindingAdapter.setGoneIf(this.tickerText14, currencyExchangeRateEmpty);
            TextViewBindingAdapter.setText(this.tickerText14, currencyExchangeRateStr);
            ViewBindingAdapter.setGoneIf(this.tickerText15, finishTimeEmpty);
            TextViewBindingAdapter.setText(this.tickerText15, finishTimeStr);
            TextViewBindingAdapter.setText(this.tickerText16, goodsAmountStr);
            ViewBindingAdapter.setGoneIf(this.tickerText17, portraitUrlEmpty);
            ViewBindingAdapter.setGoneIf(this.tickerText18, currencyDistributionProfitEmpty);
            TextViewBindingAdapter.setText(this.tickerText18, distributionProfitLabel);
            ViewBindingAdapter.setGoneIf(this.tickerText19, currencyExchangeRateEmpty);
            TextViewBindingAdapter.setText(this.tickerText19, payAmountLabel);
            // text11 and tickerText13 share the distribution-profit flag, while tickerText7 and
            // tickerText18 use the separate currency-converted profit flag.
            ViewBindingAdapter.setGoneIf(this.text11, distributionProfitEmpty);
            ViewBindingAdapter.setGoneIf(this.text12, shippingFeeEmpty);
            TextViewBindingAdapter.setText(this.text13, orderSnStr);
            TextViewBindingAdapter.setText(this.text2, statusStr);
            ViewBindingAdapter.setGoneIf(this.text21, statusExplainEmpty);
            TextViewBindingAdapter.setText(this.text21, statusExplain);
            TextViewBindingAdapter.setText(this.text211, payAmountStr);
            ViewBindingAdapter.setGoneIf(this.text22, payTimeEmpty);
            TextViewBindingAdapter.setText(this.text22, payTimeStr);
            ViewBindingAdapter.setGoneIf(this.text23, payWayEmpty);
            TextViewBindingAdapter.setText(this.text23, payWayStr);
            // text24 shows pickUpTimeStr, while text27 shows a label built from pickupTimeStr;
            // these are two different order getters.
            ViewBindingAdapter.setGoneIf(this.text24, pickUpTimeHidden);
            TextViewBindingAdapter.setText(this.text24, pickUpTimeStr);
            TextViewBindingAdapter.setText(this.text25, pickupAddressInfo);
            TextViewBindingAdapter.setText(this.text26, pickupAddressText);
            TextViewBindingAdapter.setText(this.text27, pickupTimeText);
            TextViewBindingAdapter.setText(this.text28, pickupPersonText);
            // text29 and text30 share deliveryTimeEmpty, but only text29 receives the delivery
            // time as text.
            ViewBindingAdapter.setGoneIf(this.text29, deliveryTimeEmpty);
            TextViewBindingAdapter.setText(this.text29, deliveryTime);
            ViewBindingAdapter.setGoneIf(this.text30, deliveryTimeEmpty);
            // This label is set even when addressLayout is marked gone, so a pickup order still
            // writes the receiver text into text31.
            TextViewBindingAdapter.setText(this.text31, receiverAddressText);
            TextViewBindingAdapter.setText(this.text32, receiverContact);
            ViewBindingAdapter.setGoneIf(this.text33, refundStatusEmpty);
            TextViewBindingAdapter.setText(this.text33, refundStatusStr);
            TextViewBindingAdapter.setText(this.text34, sellerMemo);
            ViewBindingAdapter.setGoneIf(this.text35, shippingFeeEmpty);
            TextViewBindingAdapter.setText(this.text35, shippingFeeStr);
            ViewBindingAdapter.setGoneIf(this.text36, shippingTimeEmpty);
            TextViewBindingAdapter.setText(this.text36, shippingTimeStr);
            // The label and the value share one flag, so an empty vendor discount string marks
            // both as gone.
            ViewBindingAdapter.setGoneIf(this.vendorDiscountLabel, vendorDiscountEmpty);
            ViewBindingAdapter.setGoneIf(this.vendorDiscountText, vendorDiscountEmpty);
            TextViewBindingAdapter.setText(this.vendorDiscountText, vendorDiscountStr);
        }
        // Listeners are attached only on a full rebind, meaning the constructor's invalidateAll or
        // a later call to it. A model or LiveData change skips this step because the listeners
        // already look up the model when clicked.
        if ((dirtyFlags & 4L) != 0L) {
            this.tickerText1.setOnClickListener(primaryClickListener);
            this.text14.setOnClickListener(secondaryClickListener);
        }
    }
}
