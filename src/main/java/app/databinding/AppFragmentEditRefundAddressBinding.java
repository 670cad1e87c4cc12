/*
 * Keeps a refund-address form in step with EditRefundAddressViewModel through a ten-bit dirty set.
 * Bits 0 to 7 follow eight LiveData values by local field id, 0x100 marks a new view model and
 * 0x200 a full rebind. Every group in executeBindings tests its own bit plus both of these. Typed
 * text and switch flips go back into the view model through listeners that are attached on a full
 * rebind, and the resulting LiveData changes return through onFieldChange as bits. tvSave and
 * toolbar are only exposed as fields; this class attaches nothing to them.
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
 * Binding of app_fragment_edit_refund_address, used by EditRefundAddressFragment: etName, etMobile, etAddress and etLandline two-way to viewModel.name, mobile, address and landline; btnArea shows viewModel.area, etAddress's hint viewModel.addressHint;
 * switchDefault two-way to viewModel.defaultFlag, its row shown while notDefaultFlag (gone for an address that is already the default).
 */
public class AppFragmentEditRefundAddressBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 9 come from these ids; slot 0 is the root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_save, 2);
        sViewsWithIds.put(R.id.et_landline, 3);
        sViewsWithIds.put(R.id.btn_area, 4);
        sViewsWithIds.put(R.id.et_address, 5);
        sViewsWithIds.put(R.id.et_mobile, 6);
        sViewsWithIds.put(R.id.et_name, 7);
        sViewsWithIds.put(R.id.ll_default_address, 8);
        sViewsWithIds.put(R.id.switch_default, 9);
    }
    // views
    @NonNull
    public final com.cn.quatarel.widget.NToolbar toolbar;
    @NonNull
    public final android.widget.TextView tvSave;
    @NonNull
    public final android.widget.EditText etLandline;
    @NonNull
    public final android.widget.TextView btnArea;
    @NonNull
    public final android.widget.EditText etAddress;
    @NonNull
    public final android.widget.EditText etMobile;
    @NonNull
    public final android.widget.EditText etName;
    @NonNull
    public final android.widget.LinearLayout llDefaultAddress;
    @NonNull
    public final android.widget.CompoundButton switchDefault;
    // variables
    @Bindable
    @Nullable
    protected app.refund2.EditRefundAddressViewModel mViewModel;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppFragmentEditRefundAddressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size, one slot for each of 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AppFragmentEditRefundAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 local fields, ids 0 to 7, one per LiveData that onFieldChange accepts.
        super(bindingComponent, root, 8);
        this.toolbar = (com.cn.quatarel.widget.NToolbar) bindings[1];
        this.tvSave = (android.widget.TextView) bindings[2];
        this.etLandline = (android.widget.EditText) bindings[3];
        this.btnArea = (android.widget.TextView) bindings[4];
        this.etAddress = (android.widget.EditText) bindings[5];
        this.etMobile = (android.widget.EditText) bindings[6];
        this.etName = (android.widget.EditText) bindings[7];
        this.llDefaultAddress = (android.widget.LinearLayout) bindings[8];
        this.switchDefault = (android.widget.CompoundButton) bindings[9];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /** Typed text goes back into the view model's LiveData. */
    private final androidx.databinding.InverseBindingListener etNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Each listener writes its field's text into the LiveData of the same name; with no
            // view model set, nothing is stored.
            if (mViewModel != null) mViewModel.getName().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName));
        }
    };
    private final androidx.databinding.InverseBindingListener etMobileandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            if (mViewModel != null) mViewModel.getMobile().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMobile));
        }
    };
    private final androidx.databinding.InverseBindingListener etAddressandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            if (mViewModel != null) mViewModel.getAddress().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAddress));
        }
    };
    private final androidx.databinding.InverseBindingListener etLandlineandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            if (mViewModel != null) mViewModel.getLandline().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLandline));
        }
    };

    /** A flip of the switch goes back into the view model's defaultFlag. */
    private final android.widget.CompoundButton.OnCheckedChangeListener switchDefaultCheckedChanged = (button, checked) -> {
        // With no view model set, the flip is not stored anywhere.
        if (mViewModel != null) mViewModel.getDefaultFlag().setValue(checked);
    };

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is in every mask below, so a full rebind redraws every view, and only this
                // bit attaches the listeners.
                mDirtyFlags = 0x200L;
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
        // Only id 6 is taken, as the view model; any other id changes nothing and returns false.
        if (6 == variableId) {
            setViewModel((app.refund2.EditRefundAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.refund2.EditRefundAddressViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x100 is in every mask, so a new view model refreshes all eight views and registers
            // all eight LiveData again.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public app.refund2.EditRefundAddressViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0..7: name, mobile, address, landline, area, addressHint, defaultFlag, notDefaultFlag.
        if (fieldId != 0 || localFieldId > 7) return false;
        synchronized(this) {
            // A change to area (field 4) sets 0x10, which only the 0x310 mask matches, so btnArea
            // alone is redrawn.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock lets a change during the pass set a
            // fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        app.refund2.EditRefundAddressViewModel viewModel = mViewModel;
        // 0x301 is name (0x1), new view model (0x100) and full rebind (0x200); the masks below
        // follow the same pattern with bits 0x2 to 0x80.
        if ((dirtyFlags & 0x301L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getName() : null;
            // Ties local field 0 to this LiveData, so its changes come back through onFieldChange
            // as bit 0.
            updateLiveDataRegistration(0, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getMobile() : null;
            updateLiveDataRegistration(1, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMobile, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getAddress() : null;
            updateLiveDataRegistration(2, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAddress, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getLandline() : null;
            updateLiveDataRegistration(3, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLandline, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getArea() : null;
            updateLiveDataRegistration(4, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnArea, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getAddressHint() : null;
            updateLiveDataRegistration(5, v);
            // A null or empty addressHint falls back to the fixed hint text, so the hint is never
            // blank.
            this.etAddress.setHint(v != null && v.getValue() != null && !v.getValue().isEmpty() ? v.getValue() : "详细地址");
        }
        if ((dirtyFlags & 0x340L) != 0) {
            app.core.BooleanLiveData v = viewModel != null ? viewModel.getDefaultFlag() : null;
            updateLiveDataRegistration(6, v);
            // With no view model the switch counts as off.
            boolean checked = v != null && v.getValue();
            // Writing only when the state differs stops a value that came from the switch from
            // being set again; on the first pass this runs before the listener below is attached,
            // so the initial state is not echoed back.
            if (this.switchDefault.isChecked() != checked) this.switchDefault.setChecked(checked);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            app.core.BooleanLiveData v = viewModel != null ? viewModel.getNotDefaultFlag() : null;
            updateLiveDataRegistration(7, v);
            // Passes true only when notDefaultFlag exists and holds false; with no view model the
            // argument is false.
            app.cashout.model.ViewBindingAdapter.setGoneIf(this.llDefaultAddress, v != null && !v.getValue());
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Listeners go on once per full rebind and read mViewModel when they fire, so swapping
            // the view model needs no new listeners.
            this.switchDefault.setOnCheckedChangeListener(switchDefaultCheckedChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, null, null, null, etNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMobile, null, null, null, etMobileandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAddress, null, null, null, etAddressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLandline, null, null, null, etLandlineandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
