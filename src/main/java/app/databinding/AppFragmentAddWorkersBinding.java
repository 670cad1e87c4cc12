/*
 * Links the add-staff form to a StaffEditViewModel. Five text LiveData in local fields 0 to 4 fill
 * the inputs and tvRole, and four of them take typed text back through inverse listeners.
 * userTypeFlag, local field 5, controls whether tvRole is enabled. onFieldChange and setViewModel
 * set bits in mDirtyFlags. executeBindings clears them and runs bindText per field, then the
 * enabled block and the one-time watcher setup.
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
 * Binding of app_fragment_add_workers, used by AddWorkersFragment: etUsername, etName, etContact and etRemarks two-way to
 * viewModel.usernameInput, fullName, contactInfo and remarks; tvRole shows viewModel.roleName.
 * tvRole is enabled unless viewModel.userTypeFlag (the shop's own account, userType 1) holds: local field 5, dirty bit 0x80.
 */
public class AppFragmentAddWorkersBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 follow this order, and slot 0 is the root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.etUsername, 2);
        sViewsWithIds.put(R.id.tv_role, 3);
        sViewsWithIds.put(R.id.tv_save, 4);
        sViewsWithIds.put(R.id.fl_bottom, 5);
        sViewsWithIds.put(R.id.etName, 6);
        sViewsWithIds.put(R.id.etContact, 7);
        sViewsWithIds.put(R.id.etRemarks, 8);
    }
    // views
    @NonNull
    public final com.cn.quatarel.widget.NToolbar toolbar;
    @NonNull
    public final android.widget.EditText etUsername;
    @NonNull
    public final android.widget.TextView tvRole;
    @NonNull
    public final android.widget.TextView tvSave;
    @NonNull
    public final android.widget.FrameLayout flBottom;
    @NonNull
    public final android.widget.EditText etName;
    @NonNull
    public final android.widget.EditText etContact;
    @NonNull
    public final android.widget.EditText etRemarks;
    // variables
    @Bindable
    @Nullable
    protected staff.StaffEditViewModel mViewModel;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppFragmentAddWorkersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots hold the root and the eight id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AppFragmentAddWorkersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable local fields, slots 0 to 5, matching the updateLiveDataRegistration
        // calls.
        super(bindingComponent, root, 6);
        this.toolbar = (com.cn.quatarel.widget.NToolbar) bindings[1];
        this.etUsername = (android.widget.EditText) bindings[2];
        this.tvRole = (android.widget.TextView) bindings[3];
        this.tvSave = (android.widget.TextView) bindings[4];
        this.flBottom = (android.widget.FrameLayout) bindings[5];
        this.etName = (android.widget.EditText) bindings[6];
        this.etContact = (android.widget.EditText) bindings[7];
        this.etRemarks = (android.widget.EditText) bindings[8];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /** Typed text goes back into the view model's LiveData. */
    private final androidx.databinding.InverseBindingListener etUsernameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // While no view model is set, typed text is dropped.
            if (mViewModel != null) mViewModel.getUsernameInput().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etUsername));
        }
    };
    private final androidx.databinding.InverseBindingListener etNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            if (mViewModel != null) mViewModel.getFullName().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName));
        }
    };
    private final androidx.databinding.InverseBindingListener etContactandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            if (mViewModel != null) mViewModel.getContactInfo().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etContact));
        }
    };
    private final androidx.databinding.InverseBindingListener etRemarksandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            if (mViewModel != null) mViewModel.getRemarks().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etRemarks));
        }
    };

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set. It lies inside bindText's 0x60 mask and the
                // 0xe0 mask, so every view binds on the first pass.
                mDirtyFlags = 0x40L;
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
        if (6 == variableId) {
            setViewModel((staff.StaffEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable staff.StaffEditViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x20 marks a view-model swap. Every bindText call and the enabled block react to it.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public staff.StaffEditViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // userTypeFlag is slot 5 but takes bit 0x80, because 1 << 5 = 0x20 is already the
        // view-model bit.
        if (fieldId == 0 && localFieldId == 5) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Local fields 0..4: usernameInput, roleName, fullName, contactInfo, remarks.
        if (fieldId != 0 || localFieldId > 4) return false;
        // For example, fullName is slot 2 and sets 0x4, so only etName rebinds. The text bits 0x1
        // to 0x10 stay below 0x20.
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
        // Read once so that every field binds against the same view model in this pass.
        staff.StaffEditViewModel viewModel = mViewModel;
        bindText(dirtyFlags, 0, viewModel != null ? viewModel.getUsernameInput() : null, this.etUsername);
        bindText(dirtyFlags, 1, viewModel != null ? viewModel.getRoleName() : null, this.tvRole);
        bindText(dirtyFlags, 2, viewModel != null ? viewModel.getFullName() : null, this.etName);
        bindText(dirtyFlags, 3, viewModel != null ? viewModel.getContactInfo() : null, this.etContact);
        bindText(dirtyFlags, 4, viewModel != null ? viewModel.getRemarks() : null, this.etRemarks);
        // 0xe0 joins the view-model swap (0x20), full rebind (0x40) and userTypeFlag change
        // (0x80).
        if ((dirtyFlags & 0xe0L) != 0) {
            app.core.BooleanLiveData userTypeFlag = viewModel != null ? viewModel.getUserTypeFlag() : null;
            updateLiveDataRegistration(5, userTypeFlag);
            // safeUnbox turns a null flag into false. With no view model or an unset flag, tvRole
            // stays enabled, and only a true value disables it.
            this.tvRole.setEnabled(!ViewDataBinding.safeUnbox(userTypeFlag != null ? userTypeFlag.getValue() : null));
        }
        // Watchers are attached once, on the full-rebind pass, and not again on a view-model swap.
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etUsername, null, null, null, etUsernameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, null, null, null, etNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContact, null, null, null, etContactandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRemarks, null, null, null, etRemarksandroidTextAttrChanged);
        }
    }

    /** Local field [slot] (flag 1 << slot), a new view model (0x20) or a full rebind (0x40) shows the LiveData's text. */
    private void bindText(long dirtyFlags, int slot, androidx.lifecycle.MutableLiveData<String> value, android.widget.TextView view) {
        // The mask for slot 3 is 0x8 | 0x60 = 0x68, so a remarks change (0x10) leaves etContact
        // alone.
        if ((dirtyFlags & ((1L << slot) | 0x60L)) != 0) {
            updateLiveDataRegistration(slot, value);
            // A null LiveData or value clears the view. setText skips unchanged text, so typing
            // does not reset the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(view, value != null ? value.getValue() : null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
