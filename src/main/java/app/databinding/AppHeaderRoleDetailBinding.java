/*
 * Keeps two text views in step with two LiveData strings of an AreaSelectViewModel. setViewModel
 * and invalidateAll set low dirty bits and request a rebind, while a change in either observed
 * string sets its own bit through onFieldChange. executeBindings then reads and clears the bits
 * under the lock. It refreshes only the views whose masks those bits hit, re-registering each
 * LiveData so later changes keep arriving.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout app_header_role_detail. Its views are looked up by id.
 * The role's name and description, as viewModel.roleName and description hold them, go into the
 * views tagged binding_1 and binding_2 (local fields 0 and 1, dirty bits 0x4 and 0x8).
 */
public class AppHeaderRoleDetailBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    @Bindable
    @Nullable
    protected app.role.AreaSelectViewModel mViewModel;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public AppHeaderRoleDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AppHeaderRoleDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots, one per observed LiveData, are filled by
        // updateLiveDataRegistration in executeBindings.
        super(bindingComponent, root, 2);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 forces a full refresh because it lies inside both masks tested in
            // executeBindings, 0x7 and 0xb.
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
        // Variable id 6 is the same id that setViewModel announces through notifyPropertyChanged;
        // any other id is rejected with false.
        if (6 == variableId) {
            setViewModel((app.role.AreaSelectViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable app.role.AreaSelectViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Like 0x2, bit 0x1 lies in both masks, so a new view model refreshes both texts and
            // re-registers both observers.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public app.role.AreaSelectViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 and 1: viewModel.roleName, viewModel.description.
        if (fieldId == 0 && localFieldId <= 1) {
            synchronized(this) {
                // Shifting 0x4 gives 0x4 for roleName (slot 0) and 0x8 for description (slot 1).
                // For example, a description change sets 0x8, which passes the 0xb mask but not
                // 0x7, so only mboundView2 is refreshed.
                mDirtyFlags |= 0x4L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving while the views are
            // being set is kept for the next pass instead of lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // binding_1, binding_2: the role's name and description.
        app.role.AreaSelectViewModel vm = mViewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            // With no view model the LiveData is null, so registering it drops the old observer
            // and the text is set to null.
            app.core.StringLiveData v = vm != null ? vm.getRoleName() : null;
            updateLiveDataRegistration(0, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView1, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            app.core.StringLiveData v = vm != null ? vm.getDescription() : null;
            updateLiveDataRegistration(1, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView2, v != null ? v.getValue() : null);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
