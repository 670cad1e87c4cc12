/*
 * Keeps three address EditTexts and a remark TextView in step with five LiveData fields of a
 * DeliveryAddressViewModel, and writes typed name, mobile and address text back into the model. In
 * mDirtyFlags, bits 0x1..0x10 mark a change in local field 0..4, 0x20 marks a replaced view model
 * and 0x40 a full invalidate. onFieldChange and setViewModel set these bits, and executeBindings
 * reads and clears them. liveField is the single mapping from a field index to the model's
 * LiveData, used both by the binding pass and by the inverse listeners.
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
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.cn.quatarel.R;

/**
 * Binds layout app_fragment_modify_shipping_address. Its views are looked up by id: the receiver's
 * name, mobile and address two-way to the view model, editable while loadingState holds; the remark shown.
 */
public class AppFragmentModifyShippingAddressBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so these five views fill slots 1..5 of a 6-entry array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_confirm, 1);
        sViewsWithIds.put(R.id.et_name, 2);
        sViewsWithIds.put(R.id.et_mobile, 3);
        sViewsWithIds.put(R.id.et_address, 4);
        sViewsWithIds.put(R.id.tv_remark, 5);
    }

    @NonNull
    public final android.widget.TextView tvConfirm;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etMobile;
    @NonNull
    public final EditText etAddress;
    @NonNull
    public final TextView tvRemark;
    @Bindable
    @Nullable
    protected app.logistics.DeliveryAddressViewModel mViewModel;

    public AppFragmentModifyShippingAddressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AppFragmentModifyShippingAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves local field slots for observing LiveData. They match indices 0..4 in
        // liveField and the low five dirty bits.
        super(bindingComponent, root, 5);
        this.tvConfirm = (android.widget.TextView) bindings[1];
        this.etName = (EditText) bindings[2];
        this.etMobile = (EditText) bindings[3];
        this.etAddress = (EditText) bindings[4];
        this.tvRemark = (TextView) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets 0x40, so the first pass binds all five fields and installs the three text watchers.
        invalidateAll();
    }

    /** Typed text goes back into the view model's LiveData of the same field. */
    private InverseBindingListener inverse(final EditText view, final int field) {
        // The lambda resolves the LiveData on every change, so a later setViewModel takes effect
        // without reinstalling it. If there is no model, the typed text is dropped.
        return () -> {
            MutableLiveData<String> target = field(field);
            if (target != null) target.setValue(TextViewBindingAdapter.getTextString(view));
        };
    }

    /** Local fields 0..4: receiverName, receiverPhone, receiverAddress, remark, loadingState. */
    @Nullable
    private MutableLiveData<?> liveField(int field) {
        app.logistics.DeliveryAddressViewModel vm = mViewModel;
        // A null model yields null for every index. executeBindings then unregisters each observer
        // and binds null values.
        if (vm == null) return null;
        switch (field) {
            case 0: return vm.getReceiverName();
            case 1: return vm.getReceiverPhone();
            case 2: return vm.getReceiverAddress();
            case 3: return vm.getRemark();
            // Index 4, and any index above it, returns loadingState.
            default: return vm.getLoadingState();
        }
    }

    @SuppressWarnings("unchecked")
    @Nullable
    private MutableLiveData<String> field(int field) {
        // The cast is unchecked. Callers must pass an index whose LiveData holds Strings, as
        // inverse does with 0..2.
        return (MutableLiveData<String>) liveField(field);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all bits with 0x40, which makes executeBindings rebind every field and
            // reinstall the watchers.
            mDirtyFlags = 0x40L;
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
            setViewModel((app.logistics.DeliveryAddressViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable app.logistics.DeliveryAddressViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x20 makes the next pass re-register and rebind all five fields against the new
            // model.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public app.logistics.DeliveryAddressViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only reports with fieldId 0 for local ids 0..4 count, and returning true makes the base
        // class schedule a rebind. Example: receiverPhone changes on local id 1, bit 0x2 is set,
        // and only etMobile is rebound.
        if (fieldId != 0 || localFieldId > 4) return false;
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
            mDirtyFlags = 0;
        }
        // Indexed like liveField for 0..3. Index 4, loadingState, drives the enabled state instead
        // of text.
        TextView[] views = {etName, etMobile, etAddress, tvRemark};
        for (int i = 0; i < 5; i++) {
            // A field is rebound when its own bit, 0x20 or 0x40 is set. Example: dirtyFlags 0x4
            // lets only i=2 through, since 0x4 & (0x1|0x60) is 0 for i=0, and likewise for the
            // others.
            if ((dirtyFlags & ((1L << i) | 0x60L)) == 0) continue;
            MutableLiveData<?> v = liveField(i);
            // Moves the observer for local field i onto the current LiveData, or drops it when v
            // is null, so later changes arrive through onFieldChange.
            updateLiveDataRegistration(i, v);
            Object value = v != null ? v.getValue() : null;
            if (i < 4) {
                // TextViewBindingAdapter.setText leaves the view untouched when the text is
                // unchanged. Text just typed and echoed back through the model therefore does not
                // reset the cursor.
                TextViewBindingAdapter.setText(views[i], (String) value);
            } else {
                // Only a stored Boolean.TRUE enables editing. A null value, false or no model
                // disables the three EditTexts and tvConfirm together.
                boolean editable = Boolean.TRUE.equals(value);
                etName.setEnabled(editable);
                etMobile.setEnabled(editable);
                etAddress.setEnabled(editable);
                tvConfirm.setEnabled(editable);
            }
        }
        // Watchers are installed only on a full invalidate, for indices 0..2. tvRemark gets none,
        // so its text only flows from the model.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(etName, null, null, null, inverse(etName, 0));
            TextViewBindingAdapter.setTextWatcher(etMobile, null, null, null, inverse(etMobile, 1));
            TextViewBindingAdapter.setTextWatcher(etAddress, null, null, null, inverse(etAddress, 2));
        }
    }

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x40.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
