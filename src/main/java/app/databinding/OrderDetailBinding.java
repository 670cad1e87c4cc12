/*
 * Binds the verification detail screen's views to a VerifyDetailViewModel2. The constructor maps
 * the inflated layout into a 35-slot array, keeps the views, and schedules a full rebind. Four
 * LiveData values from the view model are observed in slots 0 to 3, and a change in slot N sets
 * dirty bit 1<<N. A new view model sets bit 0x10 and invalidateAll sets 0x20. executeBindings
 * takes and clears those bits under the object lock, then recomputes and writes only the view
 * groups whose bits are set. The copy-order-number view sends its clicks through
 * _internalCallbackOnClick to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.cn.quatarel.R;

/**
 * Implements the click handler so that the single listener built in the constructor, with source
 * id 1, calls back into _internalCallbackOnClick.
 */
public class OrderDetailBinding extends OrderDetailBindingBase implements app.click.ClickListener.ClickHandler {

    /**
     * Null because the layout includes no other layouts, so mapBindings gets no include table.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots for views that have an id but no expression, so mapBindings can
     * place them in slots 25 to 34.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @Nullable
    public final android.view.View.OnClickListener mcallback1;
    /**
     * These views are read from the array by index in the constructor: rootLayout is slot 0, and
     * the others are slots 2 and 4 to 13, while the remaining bound slots go to the superclass.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView statusImage;
    @NonNull
    public final android.widget.TextView buyerNameText;
    @NonNull
    public final android.widget.TextView payAmountText;
    @NonNull
    public final android.widget.TextView operatorNameText;
    @NonNull
    public final android.widget.LinearLayout pickupInfoLayout;
    @NonNull
    public final android.widget.TextView confirmTimeText;
    @NonNull
    public final android.widget.TextView pickupAddressText;
    @NonNull
    public final android.widget.TextView pickupTimeText;
    @NonNull
    public final android.widget.TextView pickupPersonNameText;
    @NonNull
    public final android.widget.TextView pickupPersonContactText;
    // binding executor dirty flags
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // views that have an id but no binding expression
        sViewsWithIds = new SparseIntArray();
        // Every id-only view here is passed to the superclass constructor but never receives a
        // value in executeBindings.
        sViewsWithIds.put(R.id.scroll_view, 25);
        sViewsWithIds.put(R.id.tv_title, 26);
        sViewsWithIds.put(R.id.tv_pickup_title, 27);
        sViewsWithIds.put(R.id.divider_pickup, 28);
        sViewsWithIds.put(R.id.ll_buyer_info, 29);
        sViewsWithIds.put(R.id.rv_goods, 30);
        sViewsWithIds.put(R.id.tv_buyer_memo_str, 31);
        sViewsWithIds.put(R.id.divider_line_under_pay_way, 32);
        sViewsWithIds.put(R.id.iv_back_2, 33);
        sViewsWithIds.put(R.id.app_toolbar, 34);
    }

    /**
     * The array size of 35 covers slots 0 to 34, and 34 is the highest index the second
     * constructor reads.
     */
    public OrderDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    public OrderDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching slots 0 to 3 in onFieldChange.
        // The casts must follow the superclass constructor's parameter order, or a view lands in
        // the wrong field or a ClassCastException is thrown.
        super(bindingComponent, root, 4
            , (com.cn.quatarel.widget.NToolbar) bindings[34]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[28]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.ImageView) bindings[33]
            , (com.tanis.baselib.widget.RoundImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.core.widget.NestedScrollView) bindings[25]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            );
        // Each view that carries a binding expression has its tag cleared once mapping has located
        // it; views found only by id keep their tags.
        this.operatorLayout.setTag(null);
        this.payTimeDivider.setTag(null);
        this.payWayDivider.setTag(null);
        this.writeOffLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.mobileIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusImage = (android.widget.ImageView) bindings[10];
        this.statusImage.setTag(null);
        this.buyerNameText = (android.widget.TextView) bindings[12];
        this.buyerNameText.setTag(null);
        this.payAmountText = (android.widget.TextView) bindings[13];
        this.payAmountText.setTag(null);
        this.operatorNameText = (android.widget.TextView) bindings[2];
        this.operatorNameText.setTag(null);
        this.pickupInfoLayout = (android.widget.LinearLayout) bindings[4];
        this.pickupInfoLayout.setTag(null);
        this.confirmTimeText = (android.widget.TextView) bindings[5];
        this.confirmTimeText.setTag(null);
        this.pickupAddressText = (android.widget.TextView) bindings[6];
        this.pickupAddressText.setTag(null);
        this.pickupTimeText = (android.widget.TextView) bindings[7];
        this.pickupTimeText.setTag(null);
        this.pickupPersonNameText = (android.widget.TextView) bindings[8];
        this.pickupPersonNameText.setTag(null);
        this.pickupPersonContactText = (android.widget.TextView) bindings[9];
        this.pickupPersonContactText.setTag(null);
        this.buyerMemoText.setTag(null);
        this.cantVerifyReasonText.setTag(null);
        this.verifyButton.setTag(null);
        this.createTimeText.setTag(null);
        this.orderSnText.setTag(null);
        this.copyOrderSnText.setTag(null);
        this.payTimeText.setTag(null);
        this.payWayText.setTag(null);
        // Records this binding on the root view so that the binding can be found from that view
        // later.
        setRootTag(root);
        // listeners
        mcallback1 = new app.click.ClickListener(this, 1);
        // Runs last, after every view field is assigned, because the rebind it requests reads all
        // of them.
        invalidateAll();
    }

    /**
     * Assigns 0x20 instead of OR-ing it in. Every mask in executeBindings includes 0x20, so the
     * next pass recomputes every group and also attaches the click listener, which only 0x20
     * triggers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, whether from invalidateAll, a new view model or a
     * LiveData change; only executeBindings resets the flags to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 6 and routes it to setViewModel, where the cast throws
     * ClassCastException for any non-null object of another type. Any other id returns false and
     * leaves all state as it was.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((app.verify2.VerifyDetailViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the lock is taken. Bit 0x10 falls in masks 0x31, 0x32, 0x34 and
     * 0x38, so a new view model makes the next pass re-read all four LiveData values and move
     * their observers to the new objects.
     */
    @Override
    public void setViewModel(@Nullable app.verify2.VerifyDetailViewModel2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Called when an observed value changes; the slot number picks the handler, and an unknown
     * slot returns false so no bit is set.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFlagLiveData((app.core.BooleanLiveData) object, fieldId);
            case 1 :
                return onChangeVerifyData((androidx.lifecycle.MutableLiveData<com.cn.quatarel.repository.entity.VerifyEntity>) object, fieldId);
            case 2 :
                return onChangeStringLiveData((app.core.StringLiveData) object, fieldId);
            case 3 :
                return onChangeBoolLiveData((app.core.BooleanLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its slot's bit only when fieldId is 0 and returns true, so a rebind is
     * requested. Any other fieldId returns false and leaves the flags unchanged. Slot 0 maps to
     * 0x1, slot 1 to 0x2, slot 2 to 0x4 and slot 3 to 0x8.
     */
    public final boolean onChangeFlagLiveData(app.core.BooleanLiveData FlagLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVerifyData(androidx.lifecycle.MutableLiveData<com.cn.quatarel.repository.entity.VerifyEntity> VerifyData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStringLiveData(app.core.StringLiveData StringLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBoolLiveData(app.core.BooleanLiveData BoolLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: it first reads every dirty group into locals, then writes them to views
     * under the same masks, so all reads finish before any view changes. Example: if only the
     * verify result changed, the flags are 0x2. Mask 0x3f matches, 0x31, 0x34 and 0x38 miss, and
     * 0x32 matches, so only the verify-result views are rewritten.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen in one locked step, so a change that arrives during this
        // pass sets fresh bits for a later pass instead of being wiped at the end.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once. If it is null, no LiveData is read, every local keeps its
        // default and each observer slot is unregistered.
        app.verify2.VerifyDetailViewModel2 viewModel = mViewModel;
        app.core.BooleanLiveData detailsEnableButton = null;
        boolean detailsEnableButtonGetValue = false;
        androidx.lifecycle.LiveData<com.cn.quatarel.repository.entity.VerifyEntity> detailsVerifyResult = null;
        com.cn.quatarel.repository.entity.VerifyEntity detailsVerifyResultGetValue = null;
        java.lang.String detailsVerifyResultConfirmTime = null;
        java.lang.String detailsVerifyResultOperatorName = null;
        java.lang.String detailsVerifyResultMobile = null;
        java.lang.String detailsVerifyResultStatus = null;
        com.cn.quatarel.repository.entity.RawOrderEntity detailsVerifyResultPickupOrder = null;
        java.lang.String detailsVerifyResultCantVerifyReason = null;
        int detailsVerifyResultConfirmTimeLength = 0;
        int detailsVerifyResultOperatorNameLength = 0;
        boolean detailsVerifyResultMobileEmpty = false;
        boolean detailsVerifyResultConfirm = false;
        boolean detailsVerifyResultCantVerifyReasonEmpty = false;
        boolean detailsVerifyResultConfirmTimeLengthInt0 = false;
        boolean detailsVerifyResultOperatorNameLengthInt0 = false;
        boolean detailsVerifyResultNotConfirm = false;
        java.lang.String detailsPickupOrder1PayAmountStr = null;
        java.lang.String detailsPickupOrder1PayWay = null;
        java.lang.String detailsPickupOrder1PickupPersonContact = null;
        java.lang.String detailsPickupOrder1BuyerAvatar = null;
        android.text.Spannable detailsPickupOrder1PayTimeStr = null;
        java.lang.String detailsPickupOrder1PickupTimeStr = null;
        java.lang.String detailsPickupOrder1PickupAddressInfo = null;
        android.text.Spannable detailsPickupOrder1CreateTimeStr = null;
        java.lang.String detailsPickupOrder1PayTime = null;
        android.text.Spannable detailsPickupOrder1OrderSnStr = null;
        java.lang.String detailsPickupOrder1BuyerMemo = null;
        android.text.Spannable detailsPickupOrder1PayWayStr = null;
        java.lang.String detailsPickupOrder1PickupPersonName = null;
        java.lang.String detailsPickupOrder1BuyerName = null;
        boolean detailsPickupOrder1isPayWayEmpty = false;
        boolean detailsPickupOrder1isPayTimeEmpty = false;
        boolean detailsPickupOrder1BuyerMemoEmpty = false;
        app.core.StringLiveData detailsStatusText = null;
        java.lang.String detailsStatusTextGetValue = null;
        app.core.BooleanLiveData detailsWriteOffEnabled = null;
        boolean detailsWriteOffEnabledGetValue = false;

        // 0x3f covers bits 0x1 through 0x20; the 0x40 and 0x80 markers are only ever set on the
        // local copy later in this pass.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enableButton
                        detailsEnableButton = viewModel.getEnableButton();
                    }
                    // Points slot 0's observer at this LiveData, or drops it when the LiveData is
                    // null, so later value changes reach onFieldChange with slot 0. safeUnbox
                    // turns a null value into false.
                    updateLiveDataRegistration(0, detailsEnableButton);


                    // read viewModel.enableButton.getValue()
                    detailsEnableButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(detailsEnableButton != null ? detailsEnableButton.getValue() : null);
            }
            // Every value in this group comes from the one verify-result object. Each read is
            // null-guarded, so a missing result or pickup order leaves strings null, lengths 0 and
            // empty tests false.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.verifyResult
                        detailsVerifyResult = viewModel.getVerifyResult();
                    }
                    updateLiveDataRegistration(1, detailsVerifyResult);


                    if (detailsVerifyResult != null) {
                        // read viewModel.verifyResult.getValue()
                        detailsVerifyResultGetValue = detailsVerifyResult.getValue();
                    }


                    if (detailsVerifyResultGetValue != null) {
                        // read viewModel.verifyResult.confirmTime
                        detailsVerifyResultConfirmTime = detailsVerifyResultGetValue.getConfirmTime();
                        // read viewModel.verifyResult.operatorName
                        detailsVerifyResultOperatorName = detailsVerifyResultGetValue.getOperatorName();
                        // read viewModel.verifyResult.mobile
                        detailsVerifyResultMobile = detailsVerifyResultGetValue.getMobile();
                        // read viewModel.verifyResult.status
                        detailsVerifyResultStatus = detailsVerifyResultGetValue.getStatus();
                        // read viewModel.verifyResult.pickupOrder
                        detailsVerifyResultPickupOrder = detailsVerifyResultGetValue.getPickupOrder();
                        // read viewModel.verifyResult.cantVerifyReason
                        detailsVerifyResultCantVerifyReason = detailsVerifyResultGetValue.getCantVerifyReason();
                    }


                    // A null confirmTime leaves the length at 0, so the later length-0 test is
                    // true. An empty string and null therefore both hide pickupInfoLayout, and
                    // operatorName hides operatorLayout the same way.
                    if (detailsVerifyResultConfirmTime != null) {
                        // read viewModel.verifyResult.confirmTime.length()
                        detailsVerifyResultConfirmTimeLength = detailsVerifyResultConfirmTime.length();
                    }
                    if (detailsVerifyResultOperatorName != null) {
                        // read viewModel.verifyResult.operatorName.length()
                        detailsVerifyResultOperatorNameLength = detailsVerifyResultOperatorName.length();
                    }
                    // Unlike the length tests, a null mobile leaves the empty test false and
                    // mobileIcon visible; only an empty string hides it. The cantVerifyReason,
                    // payWay, payTime and buyerMemo tests below work the same way.
                    if (detailsVerifyResultMobile != null) {
                        // read viewModel.verifyResult.mobile.empty
                        detailsVerifyResultMobileEmpty = detailsVerifyResultMobile.isEmpty();
                    }
                    // contentEquals compares characters, so only the exact text 1 counts as
                    // confirmed. A null status counts as not confirmed, which hides statusImage.
                    if (detailsVerifyResultStatus != null) {
                        // read viewModel.verifyResult.status.contentEquals("1")
                        detailsVerifyResultConfirm = detailsVerifyResultStatus.contentEquals("1");
                    }
                    if (detailsVerifyResultPickupOrder != null) {
                        // read viewModel.verifyResult.pickupOrder.payAmountStr
                        detailsPickupOrder1PayAmountStr = detailsVerifyResultPickupOrder.getPayAmountStr();
                        // read viewModel.verifyResult.pickupOrder.payWay
                        detailsPickupOrder1PayWay = detailsVerifyResultPickupOrder.getPayWay();
                        // read viewModel.verifyResult.pickupOrder.pickupPersonContact
                        detailsPickupOrder1PickupPersonContact = detailsVerifyResultPickupOrder.getPickupPersonContact();
                        // read viewModel.verifyResult.pickupOrder.buyerAvatar
                        detailsPickupOrder1BuyerAvatar = detailsVerifyResultPickupOrder.getBuyerAvatar();
                        // read viewModel.verifyResult.pickupOrder.payTimeStr
                        detailsPickupOrder1PayTimeStr = detailsVerifyResultPickupOrder.getPayTimeStr();
                        // read viewModel.verifyResult.pickupOrder.pickupTimeStr
                        detailsPickupOrder1PickupTimeStr = detailsVerifyResultPickupOrder.getPickupTimeStr();
                        // read viewModel.verifyResult.pickupOrder.pickupAddressInfo
                        detailsPickupOrder1PickupAddressInfo = detailsVerifyResultPickupOrder.getPickupAddressInfo();
                        // read viewModel.verifyResult.pickupOrder.createTimeStr
                        detailsPickupOrder1CreateTimeStr = detailsVerifyResultPickupOrder.getCreateTimeStr();
                        // read viewModel.verifyResult.pickupOrder.payTime
                        detailsPickupOrder1PayTime = detailsVerifyResultPickupOrder.getPayTime();
                        // read viewModel.verifyResult.pickupOrder.orderSnStr
                        detailsPickupOrder1OrderSnStr = detailsVerifyResultPickupOrder.getOrderSnStr();
                        // read viewModel.verifyResult.pickupOrder.buyerMemo
                        detailsPickupOrder1BuyerMemo = detailsVerifyResultPickupOrder.getBuyerMemo();
                        // read viewModel.verifyResult.pickupOrder.payWayStr
                        detailsPickupOrder1PayWayStr = detailsVerifyResultPickupOrder.getPayWayStr();
                        // read viewModel.verifyResult.pickupOrder.pickupPersonName
                        detailsPickupOrder1PickupPersonName = detailsVerifyResultPickupOrder.getPickupPersonName();
                        // read viewModel.verifyResult.pickupOrder.buyerName
                        detailsPickupOrder1BuyerName = detailsVerifyResultPickupOrder.getBuyerName();
                    }
                    if (detailsVerifyResultCantVerifyReason != null) {
                        // read viewModel.verifyResult.cantVerifyReason.empty
                        detailsVerifyResultCantVerifyReasonEmpty = detailsVerifyResultCantVerifyReason.isEmpty();
                    }
                    // read viewModel.verifyResult.confirmTime.length() == 0
                    detailsVerifyResultConfirmTimeLengthInt0 = (detailsVerifyResultConfirmTimeLength == 0);
                    // read viewModel.verifyResult.operatorName.length() == 0
                    detailsVerifyResultOperatorNameLengthInt0 = (detailsVerifyResultOperatorNameLength == 0);
                    // read !viewModel.verifyResult.status.contentEquals("1")
                    detailsVerifyResultNotConfirm = !detailsVerifyResultConfirm;
                    if (detailsPickupOrder1PayWay != null) {
                        // read viewModel.verifyResult.pickupOrder.payWay.empty
                        detailsPickupOrder1isPayWayEmpty = detailsPickupOrder1PayWay.isEmpty();
                    }
                    if (detailsPickupOrder1PayTime != null) {
                        // read viewModel.verifyResult.pickupOrder.payTime.empty
                        detailsPickupOrder1isPayTimeEmpty = detailsPickupOrder1PayTime.isEmpty();
                    }
                    if (detailsPickupOrder1BuyerMemo != null) {
                        // read viewModel.verifyResult.pickupOrder.buyerMemo.empty
                        detailsPickupOrder1BuyerMemoEmpty = detailsPickupOrder1BuyerMemo.isEmpty();
                    }
                    // mark which branch of the buyer memo text is taken
                    if (detailsPickupOrder1BuyerMemoEmpty) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
            }
            // Slot 2 supplies the verify button's label; it stays null when either the view model
            // or the LiveData is null.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusText
                        detailsStatusText = viewModel.getStatusText();
                    }
                    updateLiveDataRegistration(2, detailsStatusText);


                    if (detailsStatusText != null) {
                        // read viewModel.statusText.getValue()
                        detailsStatusTextGetValue = detailsStatusText.getValue();
                    }
            }
            // Slot 3 is registered to the LiveData returned by getEnableButton and drives only
            // writeOffLayout's visibility; a null value unboxes to false.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.writeOffEnabled
                        detailsWriteOffEnabled = viewModel.getEnableButton();
                    }
                    updateLiveDataRegistration(3, detailsWriteOffEnabled);


                    // read viewModel.writeOffEnabled.getValue()
                    detailsWriteOffEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(detailsWriteOffEnabled != null ? detailsWriteOffEnabled.getValue() : null);
            }
        }
        // All verify-result views are rewritten together even when one value changed, because the
        // whole group shares bit 0x2, plus the view-model and full-invalidate bits.
        if ((dirtyFlags & 0x32L) != 0) {

            // Each view is gone while its flag holds: an empty operatorName hides the operator row.
            app.cashout.model.ViewBindingAdapter.setGoneIf(this.operatorLayout, detailsVerifyResultOperatorNameLengthInt0);
            app.cashout.model.ViewBindingAdapter.setGoneIf(this.payTimeDivider, detailsPickupOrder1isPayTimeEmpty);
            app.cashout.model.ViewBindingAdapter.setGoneIf(this.payWayDivider, detailsPickupOrder1isPayWayEmpty);
            // Reloads the avatar from the buyer avatar string, which may be null, and passes the
            // default avatar drawable in both drawable arguments, with the other arguments fixed
            // at 0.0f, 0.0f and false.
            app.image.ImageLoader2.load(this.avatarImage, detailsPickupOrder1BuyerAvatar, 0.0f, 0.0f, false, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.ic_default_avatar), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.ic_default_avatar));
            app.cashout.model.ViewBindingAdapter.setGoneIf(this.mobileIcon, detailsVerifyResultMobileEmpty);
            app.cashout.model.ViewBindingAdapter.setGoneIf(this.statusImage, detailsVerifyResultNotConfirm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buyerNameText, detailsPickupOrder1BuyerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payAmountText, detailsPickupOrder1PayAmountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.operatorNameText, detailsVerifyResultOperatorName);
            app.cashout.model.ViewBindingAdapter.setGoneIf(this.pickupInfoLayout, detailsVerifyResultConfirmTimeLengthInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmTimeText, detailsVerifyResultConfirmTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickupAddressText, detailsPickupOrder1PickupAddressInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickupTimeText, detailsPickupOrder1PickupTimeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickupPersonNameText, detailsPickupOrder1PickupPersonName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickupPersonContactText, detailsPickupOrder1PickupPersonContact);
            // An empty memo is replaced by a fixed placeholder string, while a null memo fails the
            // empty test and passes null straight through. Example: a memo of "" shows the
            // placeholder, a memo of null passes null to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buyerMemoText, detailsPickupOrder1BuyerMemoEmpty ? "无" : detailsPickupOrder1BuyerMemo);
            // The reason view hides only for an empty string; a null reason keeps it visible with
            // null text.
            app.cashout.model.ViewBindingAdapter.setGoneIf(this.cantVerifyReasonText, detailsVerifyResultCantVerifyReasonEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cantVerifyReasonText, detailsVerifyResultCantVerifyReason);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeText, detailsPickupOrder1CreateTimeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderSnText, detailsPickupOrder1OrderSnStr);
            // payTimeText and payTimeDivider share one flag, as do payWayText and payWayDivider,
            // so each label hides together with its divider.
            app.cashout.model.ViewBindingAdapter.setGoneIf(this.payTimeText, detailsPickupOrder1isPayTimeEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payTimeText, detailsPickupOrder1PayTimeStr);
            app.cashout.model.ViewBindingAdapter.setGoneIf(this.payWayText, detailsPickupOrder1isPayWayEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payWayText, detailsPickupOrder1PayWayStr);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Reached only through slot 3's bit 0x8, a new view model or a full invalidate.
            app.cashout.model.ViewBindingAdapter.setVisible(this.writeOffLayout, detailsWriteOffEnabledGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The enabled state follows slot 0 and the label follows slot 2 under separate masks,
            // so a change in one does not recompute the other.
            this.verifyButton.setEnabled(detailsEnableButtonGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verifyButton, detailsStatusTextGetValue);
        }
        // Only invalidateAll sets 0x20, so the listener is attached on the first pass and after
        // each full invalidate, never on a value change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.copyOrderSnText.setOnClickListener(mcallback1);
        }
    }
    /**
     * mcallback1 is the only listener, so sourceId and the view are not checked. The null check
     * and the call use the same local copy of mViewModel, and a null view model makes the click do
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        app.verify2.VerifyDetailViewModel2 viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.copyOrderSn();
        }
    }
}
