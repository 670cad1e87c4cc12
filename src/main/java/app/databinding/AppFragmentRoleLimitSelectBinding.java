/*
 * Binds the role-limit selection layout to a RoleLimitSelectViewModel so that the 全选
 * CheckedTextView follows the model's checkAllState LiveData. Setting the model sets bit 0x1, a
 * full invalidate sets bit 0x2, and a LiveData change sets bit 0x4; each of them requests a
 * rebind. executeBindings tests all three bits with one mask, re-registers the current LiveData as
 * local field 0, and applies its value to the check.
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
 * Binds layout app_fragment_role_limit_select. Its views are looked up by id.
 */
public class AppFragmentRoleLimitSelectBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root is slot 0 and the three views take slots 1 to 3, which is why mapBindings is
        // asked for four.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_list, 1);
        sViewsWithIds.put(R.id.ctv_check_all, 2);
        sViewsWithIds.put(R.id.btn_confirm, 3);
    }

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    @NonNull
    public final android.widget.CheckedTextView ctvCheckAll;
    @NonNull
    public final android.widget.FrameLayout btnConfirm;
    @Bindable
    @Nullable
    protected app.role.RoleLimitSelectViewModel mViewModel;

    public AppFragmentRoleLimitSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AppFragmentRoleLimitSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, local field 0, for the checkAllState LiveData.
        super(bindingComponent, root, 1);
        this.rvList = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.ctvCheckAll = (android.widget.CheckedTextView) bindings[2];
        this.btnConfirm = (android.widget.FrameLayout) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the full-invalidate bit is set here, and the 0x7 mask in executeBindings
            // includes it, so the first pass always binds the check.
            mDirtyFlags = 0x2L;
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
        // Variable id 6 is the only id accepted. Any other id returns false, so a generic caller
        // can tell that nothing was set.
        if (6 == variableId) {
            setViewModel((app.role.RoleLimitSelectViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable app.role.RoleLimitSelectViewModel viewModel) {
        // The field is written before the flag is raised, so the rebind that requestRebind
        // schedules reads the new model.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified under the same id 6 that setVariable accepts.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public app.role.RoleLimitSelectViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is viewModel.checkAllState (flag 0x4).
        if (localFieldId != 0 || fieldId != 0) return false;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // 全选 shows viewModel.checkAllState as its check.
        if ((dirtyFlags & 0x7L) != 0) {
            app.core.BooleanLiveData checkAll = mViewModel != null ? mViewModel.getCheckAllState() : null;
            // The registration is redone on each pass, so the observer moves to the current
            // model's LiveData, or to none when the model is null. After that, changes from a
            // replaced model no longer mark this binding dirty.
            updateLiveDataRegistration(0, checkAll);
            Boolean checked = checkAll != null ? checkAll.getValue() : null;
            // A null model, null LiveData or null value all show the box unchecked; only Boolean
            // true checks it.
            this.ctvCheckAll.setChecked(checked != null && checked);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
