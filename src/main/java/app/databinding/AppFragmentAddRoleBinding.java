/*
 * Keeps the add-role form and its RoleEditViewModel in step. The role name and description run
 * both ways: view-model LiveData fills the two EditTexts, and text the user types goes back
 * through the inverse listeners. menuStatus shows read-only in the limit text. Observers set bits
 * in mDirtyFlags through onFieldChange. executeBindings then takes those bits and rebinds only the
 * views whose bits are set.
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
 * Binding of app_fragment_add_role, used by AddRoleFragment: the views it reads, found by id in the layout's tree.
 * viewModel.menuStatus (未选择 / 已选择, local field 2, dirty bit 0x4) goes into tv_role_limit.
 */
public class AppFragmentAddRoleBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the array that mapBindings returns. Slot 0 is the root, so
        // ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_role_limit, 2);
        sViewsWithIds.put(R.id.tv_save, 3);
        sViewsWithIds.put(R.id.fl_bottom, 4);
        sViewsWithIds.put(R.id.et_role_name, 5);
        sViewsWithIds.put(R.id.et_role_desc, 6);
    }
    // views
    @NonNull
    public final com.cn.quatarel.widget.NToolbar toolbar;
    @NonNull
    public final android.widget.TextView tvRoleLimit;
    @NonNull
    public final android.widget.TextView tvSave;
    @NonNull
    public final android.widget.FrameLayout flBottom;
    @NonNull
    public final android.widget.EditText etRoleName;
    @NonNull
    public final android.widget.EditText etRoleDesc;
    // variables
    @Bindable
    @Nullable
    protected app.role.RoleEditViewModel mViewModel;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppFragmentAddRoleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots hold the root plus the six id views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AppFragmentAddRoleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable local fields: 0 is roleName, 1 is description and 2 is menuStatus.
        // updateLiveDataRegistration uses these slot numbers in executeBindings.
        super(bindingComponent, root, 3);
        this.toolbar = (com.cn.quatarel.widget.NToolbar) bindings[1];
        this.tvRoleLimit = (android.widget.TextView) bindings[2];
        this.tvSave = (android.widget.TextView) bindings[3];
        this.flBottom = (android.widget.FrameLayout) bindings[4];
        this.etRoleName = (android.widget.EditText) bindings[5];
        this.etRoleDesc = (android.widget.EditText) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /** Typed text goes back into viewModel.roleName / viewModel.description (@={...}). */
    private final androidx.databinding.InverseBindingListener etRoleNameAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // While no view model is set, typed text is not stored anywhere.
            if (mViewModel != null) mViewModel.getRoleName().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etRoleName));
        }
    };
    private final androidx.databinding.InverseBindingListener etRoleDescAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            if (mViewModel != null) mViewModel.getDescription().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etRoleDesc));
        }
    };

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags with the full-rebind bit alone. Because 0x2 lies inside
                // the 0x3, 0x7 and 0x2 masks, the next executeBindings runs all three blocks,
                // including attaching the text watchers.
                mDirtyFlags = 0x2L;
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
            setViewModel((app.role.RoleEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.role.RoleEditViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 makes executeBindings re-register on the new view model's LiveData and
            // refill both EditTexts and tvRoleLimit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public app.role.RoleEditViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A menuStatus change sets only 0x4. That is inside 0x7 but not 0x3, so only tvRoleLimit
        // is rebound and the two EditTexts are left alone.
        if (fieldId == 0 && localFieldId == 2) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Local field 0 is viewModel.roleName, 1 is viewModel.description: both rebind the texts.
        if (fieldId != 0 || localFieldId > 1) return false;
        // A change to either text sets the shared 0x1 bit, so both EditTexts are refilled.
        // TextViewBindingAdapter.setText skips text that has not changed, which keeps typing from
        // looping back.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A change that arrives during binding
            // therefore sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.role.RoleEditViewModel viewModel = mViewModel;
        // Runs for a new view model (0x1) or a full rebind (0x2). With a null view model both
        // EditTexts are cleared and their observers are dropped.
        if ((dirtyFlags & 0x3L) != 0) {
            updateLiveDataRegistration(0, viewModel != null ? viewModel.getRoleName() : null);
            updateLiveDataRegistration(1, viewModel != null ? viewModel.getDescription() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(etRoleName, viewModel != null ? viewModel.getRoleName().getValue() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(etRoleDesc, viewModel != null ? viewModel.getDescription().getValue() : null);
        }
        // For example, if only menuStatus changed the flags are 0x4, and 0x4 & 0x7 is nonzero, so
        // just this block runs.
        if ((dirtyFlags & 0x7L) != 0) {
            app.core.StringLiveData menuStatus = viewModel != null ? viewModel.getMenuStatus() : null;
            updateLiveDataRegistration(2, menuStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvRoleLimit, menuStatus != null ? menuStatus.getValue() : null);
        }
        // Watchers are attached only on the full-rebind pass, so a swap of the view model does not
        // stack new ones.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(etRoleName, null, null, null, etRoleNameAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(etRoleDesc, null, null, null, etRoleDescAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
