/*
 * Binds the worker detail screen to a WorkersDetailViewModel. Setting the model marks bit 0x1, a
 * whole-object change to its worker LiveData marks 0x4, and the constructor's invalidateAll marks
 * 0x2. Any of these bits makes executeBindings re-read the worker and copy its fields into seven
 * text views that are found by their binding tags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout app_fragment_workers_detail: the value texts of its rows (tagged binding_1 to
 * binding_7) show the view model's worker.
 */
public class AppFragmentWorkersDetailBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No view has an id; the root and the seven text views are located by binding tags, so
        // mapBindings fills eight slots.
        sViewsWithIds = null;
    }

    @Bindable
    @Nullable
    protected staff.WorkersDetailViewModel mViewModel;
    @NonNull
    public final TextView tvUsername;
    @NonNull
    public final TextView tvFullName;
    @NonNull
    public final TextView tvContact;
    @NonNull
    public final TextView tvRoleName;
    @NonNull
    public final TextView tvRemarks;
    @NonNull
    public final TextView tvOperator;
    @NonNull
    public final TextView tvUpdateTime;

    public AppFragmentWorkersDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AppFragmentWorkersDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field: the worker LiveData, at local field 0.
        super(bindingComponent, root, 1);
        ((View) bindings[0]).setTag(null);
        this.tvUsername = (TextView) bindings[1];
        this.tvFullName = (TextView) bindings[2];
        this.tvContact = (TextView) bindings[3];
        this.tvRoleName = (TextView) bindings[4];
        this.tvRemarks = (TextView) bindings[5];
        this.tvOperator = (TextView) bindings[6];
        this.tvUpdateTime = (TextView) bindings[7];
        // Clears the binding tags of slots 1 to 7 once each view is held in a field.
        for (int i = 1; i < 8; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 6 sets the model; any other id returns false.
        if (6 == variableId) {
            setViewModel((staff.WorkersDetailViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable staff.WorkersDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public staff.WorkersDetailViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Only a report for _all counts; a report naming a single property is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the view model's worker.
        if (localFieldId == 0 && fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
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
        // Returns early when no bit is set, leaving the registrations and texts as they are.
        if ((dirtyFlags & 0x7L) == 0) {
            return;
        }
        staff.WorkersDetailViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.cn.quatarel.repository.entity.WorkersEntity> workerLive =
            viewModel == null ? null : viewModel.getWorker();
        // The registration happens before the null check. While the worker is still null the
        // binding keeps observing, so a later value reruns the pass.
        updateLiveDataRegistration(0, workerLive);
        com.cn.quatarel.repository.entity.WorkersEntity worker = workerLive == null ? null : workerLive.getValue();
        // A null worker leaves the texts showing whatever was last bound.
        if (worker == null) {
            return;
        }
        tvUsername.setText(worker.getUsername());
        tvFullName.setText(worker.getFullName());
        tvContact.setText(worker.getContactInformation());
        tvRoleName.setText(worker.getRoleName());
        tvRemarks.setText(worker.getRemarks());
        tvOperator.setText(worker.getOperatorStr());
        // A time of zero or less shows an empty string, and any positive value goes through
        // DateUtils.formatDateTime.
        tvUpdateTime.setText(worker.getUpdateTime() > 0 ? app.util.DateUtils.INSTANCE.formatDateTime(worker.getUpdateTime()) : "");
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
