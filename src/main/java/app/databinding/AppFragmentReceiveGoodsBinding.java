/*
 * Shows eight string LiveData values from a ReturnGoodsViewModel in text views and observes each
 * one, so only a changed value is redrawn. A 10-bit dirty mask links the methods. Bits 0-7 are set
 * by onFieldChange, bit 8 by setViewModel and bit 9 by invalidateAll. executeBindings snapshots
 * and clears the mask, then refreshes each field whose own bit, or bit 8 or 9, is set. field()
 * maps a slot to the model's getter, and rows gives the container that is hidden when its value is
 * empty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.cn.quatarel.R;

/**
 * Binds layout app_fragment_receive_goods. Its views are looked up by id: the refund's type, amount, goods count,
 * exchange rate and amount, and the return address (receiver, mobile, address) shown from the view model; the
 * count, exchange and address rows are gone while their value is empty.
 */
public class AppFragmentReceiveGoodsBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 11 to 14 are containers kept only in rows, not as public fields. The size of 15
        // covers slot 0 plus these fourteen ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_btn, 2);
        sViewsWithIds.put(R.id.tv_refund_type, 3);
        sViewsWithIds.put(R.id.tv_refund_amount, 4);
        sViewsWithIds.put(R.id.tv_refund_num, 5);
        sViewsWithIds.put(R.id.tv_exchange_rate, 6);
        sViewsWithIds.put(R.id.tv_exchange_amount, 7);
        sViewsWithIds.put(R.id.tv_return_receiver, 8);
        sViewsWithIds.put(R.id.tv_return_mobile, 9);
        sViewsWithIds.put(R.id.tv_return_address, 10);
        sViewsWithIds.put(R.id.ll_refund_num, 11);
        sViewsWithIds.put(R.id.ll_exchange_rate, 12);
        sViewsWithIds.put(R.id.ll_exchange_amount, 13);
        sViewsWithIds.put(R.id.ll_return_address, 14);
    }

    @NonNull
    public final com.cn.quatarel.widget.NToolbar toolbar;
    @NonNull
    public final android.widget.TextView tvBtn;
    @NonNull
    public final TextView tvRefundType;
    @NonNull
    public final TextView tvRefundAmount;
    @NonNull
    public final TextView tvRefundNum;
    @NonNull
    public final TextView tvExchangeRate;
    @NonNull
    public final TextView tvExchangeAmount;
    @NonNull
    public final TextView tvReturnReceiver;
    @NonNull
    public final TextView tvReturnMobile;
    @NonNull
    public final TextView tvReturnAddress;
    // the row each value stands in, null where the row always shows
    private final View[] rows = new View[8];
    @Bindable
    @Nullable
    protected app.aftersale.ReturnGoodsViewModel mViewModel;

    public AppFragmentReceiveGoodsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private AppFragmentReceiveGoodsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observer slot per LiveData. The slot numbers are the same indexes that
        // field() and executeBindings use.
        super(bindingComponent, root, 8);
        this.toolbar = (com.cn.quatarel.widget.NToolbar) bindings[1];
        this.tvBtn = (android.widget.TextView) bindings[2];
        this.tvRefundType = (TextView) bindings[3];
        this.tvRefundAmount = (TextView) bindings[4];
        this.tvRefundNum = (TextView) bindings[5];
        this.tvExchangeRate = (TextView) bindings[6];
        this.tvExchangeAmount = (TextView) bindings[7];
        this.tvReturnReceiver = (TextView) bindings[8];
        this.tvReturnMobile = (TextView) bindings[9];
        this.tvReturnAddress = (TextView) bindings[10];
        // Each rows index is the field whose value decides that row: 2 refundGoodsNum, 3
        // exchangeRate, 4 exchangeAmount, 7 returnAddress. Indexes 0, 1, 5 and 6 stay null.
        rows[2] = (View) bindings[11];
        rows[3] = (View) bindings[12];
        rows[4] = (View) bindings[13];
        rows[7] = (View) bindings[14];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** Local fields 0..7: goodsRefundType, refundAmount, refundGoodsNum, exchangeRate, exchangeAmount, returnReceiver, returnMobile, returnAddress. */
    @Nullable
    private MutableLiveData<String> field(int field) {
        // Copied to a local so the null check and the getter calls see the same model.
        app.aftersale.ReturnGoodsViewModel vm = mViewModel;
        if (vm == null) return null;
        switch (field) {
            case 0: return vm.getGoodsRefundType();
            case 1: return vm.getRefundAmount();
            case 2: return vm.getRefundGoodsNum();
            case 3: return vm.getExchangeRate();
            case 4: return vm.getExchangeAmount();
            case 5: return vm.getReturnReceiver();
            case 6: return vm.getReturnMobile();
            default: return vm.getReturnAddress();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 9 alone. The 0x300 test in executeBindings then refreshes all eight fields
            // and re-registers each observer.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (6 == variableId) {
            setViewModel((app.aftersale.ReturnGoodsViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable app.aftersale.ReturnGoodsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 8 makes the next pass fetch every LiveData again from the new model, so
            // observers move off the old model's LiveData. A null model unregisters them all,
            // clears the texts and hides the rows.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public app.aftersale.ReturnGoodsViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Accepts only changes reported with fieldId 0 on slots 0-7. Returning true lets the base
        // class request a rebind.
        if (fieldId != 0 || localFieldId > 7) return false;
        synchronized(this) {
            // Example: a new refundAmount value arrives on slot 1, which sets bit 0x2, so the next
            // pass redraws only tvRefundAmount.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The mask is snapshotted and cleared under the lock. A change that arrives during the
            // pass then sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextView[] views = {tvRefundType, tvRefundAmount, tvRefundNum, tvExchangeRate, tvExchangeAmount,
                tvReturnReceiver, tvReturnMobile, tvReturnAddress};
        for (int i = 0; i < 8; i++) {
            // Example: with dirtyFlags 0x10, only i = 4 passes. With 0x100 or 0x200, every i
            // passes.
            if ((dirtyFlags & ((1L << i) | 0x300L)) == 0) continue;
            MutableLiveData<String> v = field(i);
            // Registering before reading keeps slot i watching the current LiveData, so later
            // changes reach onFieldChange. Updates arrive only while a lifecycle owner is set on
            // the binding.
            updateLiveDataRegistration(i, v);
            String value = v != null ? v.getValue() : null;
            TextViewBindingAdapter.setText(views[i], value);
            // A null or empty value, such as a blank exchangeRate, hides its row. Fields whose
            // rows entry is null only get their text set.
            if (rows[i] != null) app.cashout.model.ViewBindingAdapter.setGoneIf(rows[i], value == null || value.isEmpty());
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
