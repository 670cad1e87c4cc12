/*
 * Shows a RefundViewModel's refund type, amount and goods count in text views, and keeps the
 * refusal reason field in step with reasonFlow in both directions. Bits 0-3 belong to the four
 * LiveData slots and are set in onFieldChange. Bit 4 comes from setViewModel and bit 5 from
 * invalidateAll; either one makes executeBindings fetch and register all four again. The reverse
 * path is a text watcher, installed on the bit-5 pass, that writes edits into the current model's
 * reasonFlow.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.cn.quatarel.R;
import com.cn.quatarel.widget.NToolbar;

/**
 * Binds layout app_fragment_refund_refused. Its views are looked up by id: the refund's type, amount
 * and goods count shown from the view model (the count's row gone when it is empty, a money-only refund),
 * etRefusedReason two-way to viewModel.reasonFlow.
 */
public class AppFragmentRefundRefusedBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_refund_type, 2);
        sViewsWithIds.put(R.id.tv_refund_amount, 3);
        sViewsWithIds.put(R.id.tv_refund_num, 4);
        sViewsWithIds.put(R.id.et_refused_reason, 5);
        sViewsWithIds.put(R.id.tv_confirm, 6);
        sViewsWithIds.put(R.id.ll_refund_num, 7);
    }

    @NonNull
    public final NToolbar toolbar;
    @NonNull
    public final TextView tvRefundType;
    @NonNull
    public final TextView tvRefundAmount;
    @NonNull
    public final TextView tvRefundNum;
    @NonNull
    public final EditText etRefusedReason;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final android.widget.LinearLayout llRefundNum;
    @Bindable
    @Nullable
    protected app.aftersale.RefundViewModel mViewModel;

    public AppFragmentRefundRefusedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AppFragmentRefundRefusedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observer slots, numbered as in field(): 0 type, 1 amount, 2 goods count, 3 reason.
        super(bindingComponent, root, 4);
        this.toolbar = (NToolbar) bindings[1];
        this.tvRefundType = (TextView) bindings[2];
        this.tvRefundAmount = (TextView) bindings[3];
        this.tvRefundNum = (TextView) bindings[4];
        this.etRefusedReason = (EditText) bindings[5];
        this.tvConfirm = (TextView) bindings[6];
        this.llRefundNum = (android.widget.LinearLayout) bindings[7];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** Local fields 0..3: goodsRefundTypeFlow, refundAmountFlow, refundGoodsNumFlow, reasonFlow. */
    @Nullable
    private MutableLiveData<String> field(int field) {
        app.aftersale.RefundViewModel vm = mViewModel;
        // With no view model every slot reads null, which unregisters the observers and clears the
        // texts.
        if (vm == null) return null;
        switch (field) {
            case 0: return vm.getGoodsRefundTypeFlow();
            case 1: return vm.getRefundAmountFlow();
            case 2: return vm.getRefundGoodsNumFlow();
            default: return vm.getReasonFlow();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 5 alone, which refreshes all four slots and installs the text watcher.
            mDirtyFlags = 0x20L;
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
            setViewModel((app.aftersale.RefundViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable app.aftersale.RefundViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 4 fetches all four LiveData again from the new model but does not reinstall the
            // watcher. The existing watcher already reads field(3) at edit time.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public app.aftersale.RefundViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Accepts only fieldId 0 changes on slots 0-3. Returning true makes the base class request
        // a rebind.
        if (fieldId != 0 || localFieldId > 3) return false;
        synchronized(this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshotted and cleared under the lock, so a change during the pass is kept for the
            // next one.
            mDirtyFlags = 0;
        }
        // etRefusedReason fits in this TextView array because EditText extends TextView. This lets
        // slot 3 push reasonFlow into it like the other texts.
        TextView[] views = {tvRefundType, tvRefundAmount, tvRefundNum, etRefusedReason};
        for (int i = 0; i < 4; i++) {
            // Example: typing sets bit 0x8 through reasonFlow, so only i = 3 runs. Bit 0x10 or
            // 0x20 runs all four.
            if ((dirtyFlags & ((1L << i) | 0x30L)) == 0) continue;
            MutableLiveData<String> v = field(i);
            updateLiveDataRegistration(i, v);
            // The adapter skips setText when the content is unchanged. An edit echoed back through
            // reasonFlow therefore neither resets the text nor loops.
            TextViewBindingAdapter.setText(views[i], v != null ? v.getValue() : null);
            // Only the goods count controls a row. llRefundNum is hidden when its LiveData is
            // missing or its value is null or empty.
            if (i == 2) app.cashout.model.ViewBindingAdapter.setGoneIf(llRefundNum, v == null || v.getValue() == null || v.getValue().isEmpty());
        }
        // Runs on the first pass and after each invalidateAll. setTextWatcher replaces the watcher
        // it added before, so listeners do not pile up.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(etRefusedReason, null, null, null, () -> {
                MutableLiveData<String> target = field(3);
                // The target is looked up on each edit, so the text goes to whichever model is set
                // at that moment. With no model, the edit is dropped.
                if (target != null) target.setValue(TextViewBindingAdapter.getTextString(etRefusedReason));
            });
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
