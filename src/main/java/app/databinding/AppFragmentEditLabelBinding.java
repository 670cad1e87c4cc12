/*
 * Binds the edit-label screen. Five views are cast from the six-slot array mapBindings fills, and
 * a CustomerLabelViewModel passed to setVm sets the confirm button's enabled state and the empty
 * hint's visibility. setVariable rejects every id, so the model must be passed with setVm.
 * executeBindings registers the model's submitState and hasLabels LiveData as local fields 0 and
 * 1; a change to either reaches onFieldChange, marks bit 0x2 and triggers another pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.customer.ui.CustomerLabelViewModel;
import com.cn.quatarel.R;
import com.tanis.baselib.widget.recyclerview.MaxHeightRecyclerView;

/**
 * Binding of app_fragment_edit_label, used by EditLabelFragment: the chosen labels, all labels, the add-label
 * and confirm buttons; confirm is enabled by the view model's submitState, the empty hint shown while hasLabels is false.
 */
public class AppFragmentEditLabelBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_add_label, 1);
        sViewsWithIds.put(R.id.tv_confirm, 2);
        sViewsWithIds.put(R.id.selected_labels_recycler, 3);
        sViewsWithIds.put(R.id.labels_recycler, 4);
        sViewsWithIds.put(R.id.tv_empty, 5);
    }
    @NonNull
    public final TextView tvAddLabel;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final MaxHeightRecyclerView selectedLabelsRecycler;
    @NonNull
    public final RecyclerView labelsRecycler;
    @NonNull
    public final TextView tvEmpty;
    @Nullable
    private CustomerLabelViewModel mVm;

    public AppFragmentEditLabelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AppFragmentEditLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two LiveData registrations made in executeBindings.
        super(bindingComponent, root, 2);
        this.tvAddLabel = (TextView) bindings[1];
        this.tvConfirm = (TextView) bindings[2];
        this.selectedLabelsRecycler = (MaxHeightRecyclerView) bindings[3];
        this.labelsRecycler = (RecyclerView) bindings[4];
        this.tvEmpty = (TextView) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x1, so the first pass enters the binding block even before a
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Always false, including for the id other bindings use for their model; setVm is the only
        // way to pass one in.
        return false;
    }

    public void setVm(@Nullable CustomerLabelViewModel vm) {
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Unlike the other setters, no notifyPropertyChanged is sent; only a rebind is scheduled.
        super.requestRebind();
    }

    @Nullable
    public CustomerLabelViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field reported with BR._all counts, whichever of the two it is.
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CustomerLabelViewModel vm = mVm;
        // With neither bit set nothing has changed, so the views are left alone.
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        // Registering null when there is no model drops observers left from an earlier one.
        updateLiveDataRegistration(0, vm == null ? null : vm.getSubmitState());
        updateLiveDataRegistration(1, vm == null ? null : vm.getHasLabels());
        if (vm == null) {
            // With no model, the views keep their last state.
            return;
        }
        // Null counts as false. submitState null or false disables confirm. hasLabels true hides
        // the empty hint, and false or null shows it.
        tvConfirm.setEnabled(Boolean.TRUE.equals(vm.getSubmitState().getValue()));
        tvEmpty.setVisibility(Boolean.TRUE.equals(vm.getHasLabels().getValue()) ? View.GONE : View.VISIBLE);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
