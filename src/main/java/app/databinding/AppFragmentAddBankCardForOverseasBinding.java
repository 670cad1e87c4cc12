/*
 * Connects the overseas bank-card form to its view model through a dirty-bit mask. setVm and any
 * observed LiveData change set bit 0x1, and invalidateAll sets 0x2. executeBindings takes and
 * clears the mask under the object's lock, then acts on it. Either bit re-registers the four
 * LiveData observers and pushes their values into the currency text and the three inputs. Only 0x2
 * attaches the text watchers that send typed text back through the inverse listeners. The
 * constructor resolves every view once, from the array that mapBindings fills using the id table.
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
 * Binding of app_fragment_add_bank_card_for_overseas, used by AddBankCardForOverseasFragment: the views it reads, found by id in the layout's tree; the currency shown from vm.bankAddress, the holder, card number and bank bound both ways to vm.ownerName, vm.cardNo, vm.bankName.
 */
public class AppFragmentAddBankCardForOverseasBinding extends ViewDataBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings works from the id table
     * alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so slots run 0
        // to 7 and the array size passed to mapBindings is 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_abroad_hint, 2);
        sViewsWithIds.put(R.id.tv_save, 3);
        sViewsWithIds.put(R.id.tv_currency, 4);
        sViewsWithIds.put(R.id.et_owner_name, 5);
        sViewsWithIds.put(R.id.et_card_no, 6);
        sViewsWithIds.put(R.id.et_bank_name, 7);
    }
    // views
    @NonNull
    public final com.cn.quatarel.widget.NToolbar toolbar;
    @NonNull
    public final android.widget.ImageView ivAbroadHint;
    @NonNull
    public final android.widget.TextView tvSave;
    @NonNull
    public final android.widget.TextView tvCurrency;
    @NonNull
    public final android.widget.EditText etOwnerName;
    @NonNull
    public final android.widget.EditText etCardNo;
    @NonNull
    public final android.widget.EditText etBankName;
    // variables
    @Bindable
    @Nullable
    protected app.addbankcard.AddOverseasBankCardViewModel mVm;
    // values
    // listeners
    // Inverse Binding Event Handlers: typed text goes back into vm.ownerName, vm.cardNo, vm.bankName (@={...}).
    private final androidx.databinding.InverseBindingListener etOwnerNameAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // With no view model set, typed text stays only in the EditText. getTextString turns
            // the view's text into a String before it is stored.
            if (mVm != null) mVm.getOwnerName().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etOwnerName));
        }
    };
    private final androidx.databinding.InverseBindingListener etCardNoAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            if (mVm != null) mVm.getCardNo().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCardNo));
        }
    };
    private final androidx.databinding.InverseBindingListener etBankNameAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            if (mVm != null) mVm.getBankName().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etBankName));
        }
    };

    public AppFragmentAddBankCardForOverseasBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root plus the seven views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AppFragmentAddBankCardForOverseasBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData local fields the base may observe, ids 0 to 3, as used by
        // onFieldChange and executeBindings.
        super(bindingComponent, root, 4);
        this.toolbar = (com.cn.quatarel.widget.NToolbar) bindings[1];
        this.ivAbroadHint = (android.widget.ImageView) bindings[2];
        this.tvSave = (android.widget.TextView) bindings[3];
        this.tvCurrency = (android.widget.TextView) bindings[4];
        this.etOwnerName = (android.widget.EditText) bindings[5];
        this.etCardNo = (android.widget.EditText) bindings[6];
        this.etBankName = (android.widget.EditText) bindings[7];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value. 0x2 alone is
                // enough, because the value block's mask 0x3 includes it.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it now, so several changes collapse into
        // one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero mask means a binding pass has been requested but has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is this layout's variable id for vm. Any other id returns false, telling the caller
        // this layout has no such variable.
        if (6 == variableId) {
            setVm((app.addbankcard.AddOverseasBankCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable app.addbankcard.AddOverseasBankCardViewModel vm) {
        // The field is written before the lock is taken; only the mask update is synchronized.
        // notifyPropertyChanged(6) tells anyone observing this binding that vm changed.
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public app.addbankcard.AddOverseasBankCardViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0-3 are vm.bankAddress (the currency's name), vm.ownerName, vm.cardNo, vm.bankName.
        if (fieldId != 0 || localFieldId > 3) return false;
        // All four fields set the same 0x1 bit, so a change to any one of them refreshes all four
        // views. Returning true asks the base to rebind.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means bits set while views are being updated
            // land in the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.addbankcard.AddOverseasBankCardViewModel vm = mVm;
        if ((dirtyFlags & 0x3L) != 0) {
            // updateLiveDataRegistration replaces the observer held for each local id. Passing
            // null when vm is null drops the earlier registration.
            updateLiveDataRegistration(0, vm != null ? vm.getBankAddress() : null);
            updateLiveDataRegistration(1, vm != null ? vm.getOwnerName() : null);
            updateLiveDataRegistration(2, vm != null ? vm.getCardNo() : null);
            updateLiveDataRegistration(3, vm != null ? vm.getBankName() : null);
            // With no view model, all four views receive null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvCurrency, vm != null ? vm.getBankAddress().getValue() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(etOwnerName, vm != null ? vm.getOwnerName().getValue() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(etCardNo, vm != null ? vm.getCardNo().getValue() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(etBankName, vm != null ? vm.getBankName().getValue() : null);
        }
        // Watchers are attached only on full invalidation, which is once from the constructor
        // unless invalidateAll is called again.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(etOwnerName, null, null, null, etOwnerNameAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(etCardNo, null, null, null, etCardNoAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(etBankName, null, null, null, etBankNameAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
