/*
 * Binds the cancellation reason screen. The constructor maps three slots (the root, the list rv
 * and the next button tvNext) and holds one local observable field. setViewModel marks bit 0x1 and
 * requests a rebind. executeBindings then observes the view model's adapterLoading live data as
 * field 0 and enables tvNext only while it holds true, dimming the button to half opacity
 * otherwise. onFieldChange marks the same bit when that live data changes, so the button follows
 * each new value.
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
 * Binding of app_fragment_cancel_account_reason, used by CancelAccountReasonFragment: the views it reads, found by id in the layout's tree.
 */
public class AppFragmentCancelAccountReasonBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the two view ids to slots 1 and 2; slot 0 is the root.
        sViewsWithIds.put(R.id.rv, 1);
        sViewsWithIds.put(R.id.tv_next, 2);
    }
    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @NonNull
    public final android.widget.TextView tvNext;
    // variables
    @Bindable
    @Nullable
    protected app.profile.ClassListViewModel mViewModel;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppFragmentCancelAccountReasonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AppFragmentCancelAccountReasonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local observable field: the adapterLoading live data registered in executeBindings.
        super(bindingComponent, root, 1);
        this.rv = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.tvNext = (android.widget.TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a full pass. Together with the 0x1 from setViewModel or a field
                // change, it forms the mask 0x3.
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
        // Only variable id 6 sets anything; any other id returns false.
        if (6 == variableId) {
            setViewModel((app.profile.ClassListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.profile.ClassListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public app.profile.ClassListViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is viewModel.adapterLoading (a reason is picked: 下一步 is enabled).
        if (localFieldId != 0 || fieldId != 0) return false;
        synchronized(this) {
            // Reuses bit 0x1, so a new value reruns the same block as a new view model does.
            mDirtyFlags |= 0x1L;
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
        if ((dirtyFlags & 0x3L) != 0) {
            // Reread on every pass, so replacing the view model swaps which live data is observed.
            app.core.BooleanLiveData picked = mViewModel != null ? mViewModel.getAdapterLoading() : null;
            // Registering null when there is no view model removes the observer of the previous
            // source.
            updateLiveDataRegistration(0, picked);
            // A null source or null value unboxes to false. For example, with no view model tvNext
            // stays disabled at alpha 0.5.
            boolean nextEnabled = safeUnbox(picked != null ? picked.getValue() : null);
            tvNext.setEnabled(nextEnabled);
            tvNext.setAlpha(nextEnabled ? 1f : 0.5f);
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
