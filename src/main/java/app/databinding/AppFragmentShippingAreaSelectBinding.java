/*
 * Binds the shipping-area picker: the toolbar, check-all box, container, list and label go up to
 * FilterListBinding, and the box's checked state follows the view model's loadingFlag LiveData.
 * setViewModel, invalidateAll and a change in the watched LiveData each set a dirty bit and lead
 * to a rebind. executeBindings then registers the LiveData at local slot 0 and sets the box from
 * its current value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cn.quatarel.R;

/**
 * Binds layout app_fragment_shipping_area_select; its views are looked up by id. 全选 shows
 * viewModel.loadingFlag (every area checked) as its checked state.
 */
public class AppFragmentShippingAreaSelectBinding extends FilterListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ctv_check_all, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.list, 4);
        sViewsWithIds.put(R.id.label, 5);
    }

    @NonNull
    private final View mboundView0;

    public AppFragmentShippingAreaSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AppFragmentShippingAreaSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: local slot 0, which holds the loadingFlag
        // LiveData.
        super(bindingComponent, root, 1
            , (com.cn.quatarel.widget.NToolbar) bindings[1]
            , (android.widget.CheckedTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind. setViewModel and field changes set 0x1, and
                // executeBindings acts when either bit in 0x3 is set.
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
        // Id 6 is the one variable this layout accepts; any other id returns false so the caller
        // knows nothing was set.
        if (6 == variableId) {
            setViewModel((app.shipping.ShippingAreaSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.shipping.ShippingAreaSelectViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear of the new view model at once; requestRebind only
        // schedules executeBindings and does not run it here.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is viewModel.loadingFlag.
        if (fieldId != 0 || localFieldId != 0) return false;
        // Returning true tells the binding framework that this change dirtied the binding, so it
        // schedules a rebind.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being set marks a fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.shipping.ShippingAreaSelectViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // Registering null when there is no view model drops the observer on any LiveData
            // registered earlier.
            updateLiveDataRegistration(0, viewModel != null ? viewModel.getLoadingFlag() : null);
            // Only a TRUE value checks the box. FALSE, null or a missing view model gives
            // setChecked(false).
            ctvCheckAll.setChecked(viewModel != null && Boolean.TRUE.equals(viewModel.getLoadingFlag().getValue()));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
