/*
 * Shows three texts from an OrderExportViewModel: the start time, end time and e-mail, each held
 * in a MutableLiveData that the binding watches through local field slots 0 to 2. setViewModel and
 * invalidateAll raise shared bits, while a change in one LiveData raises only its own bit.
 * executeBindings copies the flags under the lock and rebinds each text view whose own bit or a
 * shared bit is set. The other three views are only exposed as fields.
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
 * Binds layout app_fragment_order_export. Its views are looked up by id; the start and end times and
 * the e-mail are shown from the view model.
 */
public class AppFragmentOrderExportBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_order_status, 1);
        sViewsWithIds.put(R.id.iv_order_status_arrow, 2);
        sViewsWithIds.put(R.id.tv_start_time, 3);
        sViewsWithIds.put(R.id.tv_end_time, 4);
        sViewsWithIds.put(R.id.tv_email, 5);
        sViewsWithIds.put(R.id.tv_export, 6);
    }

    @NonNull
    public final android.widget.TextView tvOrderStatus;
    @NonNull
    public final android.widget.ImageView ivOrderStatusArrow;
    @NonNull
    public final android.widget.TextView tvStartTime;
    @NonNull
    public final android.widget.TextView tvEndTime;
    @NonNull
    public final android.widget.TextView tvEmail;
    @NonNull
    public final android.widget.TextView tvExport;
    @Bindable
    @Nullable
    protected app.order.dialog.OrderExportViewModel mViewModel;

    public AppFragmentOrderExportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AppFragmentOrderExportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, one for each LiveData that executeBindings registers.
        super(bindingComponent, root, 3);
        this.tvOrderStatus = (android.widget.TextView) bindings[1];
        this.ivOrderStatusArrow = (android.widget.ImageView) bindings[2];
        this.tvStartTime = (android.widget.TextView) bindings[3];
        this.tvEndTime = (android.widget.TextView) bindings[4];
        this.tvEmail = (android.widget.TextView) bindings[5];
        this.tvExport = (android.widget.TextView) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 marks a full refresh; it lies outside the per-field bits 0x1 to 0x4 and matches
            // every mask in executeBindings.
            mDirtyFlags = 0x10L;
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
        // Id 6 is the view model; any other id returns false.
        if (6 == variableId) {
            setViewModel((app.order.dialog.OrderExportViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable app.order.dialog.OrderExportViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x8 is the view-model bit. Like 0x10 it forces all three texts to rebind, because
            // each LiveData must be fetched again from the new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public app.order.dialog.OrderExportViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0..2: startTimeText, endTimeText, email.
        if (fieldId != 0 || localFieldId > 2) return false;
        // Each local field owns one bit, so a change in slot 1 sets 0x2 and only the end-time text
        // is redrawn.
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
            // The flags are copied and cleared inside the lock, so a change that arrives during
            // binding sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        app.order.dialog.OrderExportViewModel vm = mViewModel;
        android.widget.TextView[] views = {tvStartTime, tvEndTime, tvEmail};
        for (int i = 0; i < 3; i++) {
            // Each index's mask is its own bit plus 0x18. For flags 0x2, index 0 (mask 0x19) is
            // skipped, index 1 (mask 0x1A) is bound, and index 2 (mask 0x1C) is skipped; 0x8 from
            // setViewModel matches all three.
            if ((dirtyFlags & ((1L << i) | 0x18L)) == 0) continue;
            // With no view model the LiveData is null, so the registration is dropped and the text
            // is set to null.
            androidx.lifecycle.MutableLiveData<String> v = vm == null ? null
                    : i == 0 ? vm.getStartTimeText() : i == 1 ? vm.getEndTimeText() : vm.getEmail();
            // Registering under index i ties later changes of this LiveData to local field i,
            // which reaches onFieldChange.
            updateLiveDataRegistration(i, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(views[i], v != null ? v.getValue() : null);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
