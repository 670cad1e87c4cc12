/*
 * Binds a cash-out form to a CashOutViewModel in both directions. The amount LiveData fills
 * etCashOutAmount, and a text watcher attached on full invalidation writes each edit back into
 * that same LiveData. The toast-message LiveData fills tvTips and also sets the flag passed to
 * setGoneIf for it. A change to either LiveData, or a new view model, sets dirty bits that
 * executeBindings tests against a mask for each block. The remaining views are fields for the
 * fragment to use directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cn.quatarel.R;

/**
 * Binding of app_fragment_apply_cash_out, used by ApplyCashOutFragment: etCashOutAmount two-way to vm.amount,
 * tvTips shows vm.toastMessage (the backend's cash-out tip) when there is one.
 */
public class AppFragmentApplyCashOutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 9 follow this order, which must match the casts in the private constructor.
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.tv_apply_cash_out, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.et_cash_out_amount, 4);
        sViewsWithIds.put(R.id.tv_bank_account, 5);
        sViewsWithIds.put(R.id.tv_cash_out_record, 6);
        sViewsWithIds.put(R.id.rvAmountClass, 7);
        sViewsWithIds.put(R.id.rvAccount, 8);
        sViewsWithIds.put(R.id.tv_tips, 9);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.TextView tvApplyCashOut;
    @NonNull
    public final com.cn.quatarel.widget.NToolbar toolbar;
    @NonNull
    public final android.widget.EditText etCashOutAmount;
    @NonNull
    public final android.widget.TextView tvBankAccount;
    @NonNull
    public final android.widget.TextView tvCashOutRecord;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvAmountClass;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvAccount;
    @NonNull
    public final android.widget.TextView tvTips;
    // variables
    @Bindable
    @Nullable
    protected app.cashout.CashOutViewModel mVm;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppFragmentApplyCashOutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AppFragmentApplyCashOutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes the amount and slot 1 the toast message.
        super(bindingComponent, root, 2);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[1];
        this.tvApplyCashOut = (android.widget.TextView) bindings[2];
        this.toolbar = (com.cn.quatarel.widget.NToolbar) bindings[3];
        this.etCashOutAmount = (android.widget.EditText) bindings[4];
        this.tvBankAccount = (android.widget.TextView) bindings[5];
        this.tvCashOutRecord = (android.widget.TextView) bindings[6];
        this.rvAmountClass = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.rvAccount = (androidx.recyclerview.widget.RecyclerView) bindings[8];
        this.tvTips = (android.widget.TextView) bindings[9];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /** Typed text goes back into the view model's LiveData. */
    private final androidx.databinding.InverseBindingListener etCashOutAmountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the field's current text as a String. If no view model is set, the edit is
        // dropped.
        @Override
        public void onChange() {
            if (mVm != null) mVm.getAmount().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCashOutAmount));
        }
    };

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-invalidation bit. Besides refreshing both texts, it is the
                // only bit that attaches the text watcher.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6 is accepted; any other id returns false and leaves mVm as it was.
        if (6 == variableId) {
            setVm((app.cashout.CashOutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable app.cashout.CashOutViewModel vm) {
        this.mVm = vm;
        synchronized(this) {
            // Bit 0x4 makes both LiveData blocks fetch from the new model and re-register their
            // slots.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public app.cashout.CashOutViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0..1: amount, toastMessage.
        if (fieldId != 0 || localFieldId > 1) return false;
        // Slot n sets bit 1<<n, so an amount change sets 0x1 and a tip change sets 0x2. Only
        // fieldId 0 events from slots 0 and 1 count.
        synchronized(this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.cashout.CashOutViewModel viewModel = mVm;
        // Mask 0xd is amount 0x1 + view model 0x4 + all 0x8. When the watcher writes typed text
        // into the amount, this block runs and calls setText with that same text.
        // TextViewBindingAdapter.setText leaves the view alone when the text is equal, which stops
        // an endless edit loop and keeps the cursor where it was.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getAmount() : null;
            updateLiveDataRegistration(0, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCashOutAmount, v != null ? v.getValue() : null);
        }
        // Mask 0xe is tip 0x2 + view model 0x4 + all 0x8.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.lifecycle.MutableLiveData<String> tip = viewModel != null ? viewModel.getToastMessage() : null;
            updateLiveDataRegistration(1, tip);
            String text = tip != null ? tip.getValue() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTips, text);
            // True for a null tip or an empty one, so a missing message and an empty message are
            // treated alike.
            app.cashout.model.ViewBindingAdapter.setGoneIf(this.tvTips, text == null || text.isEmpty());
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Null before, on and after callbacks leave only the inverse listener. This block runs
            // only on the full-invalidation bit, so value changes do not re-attach the watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCashOutAmount, null, null, null, etCashOutAmountandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
