/*
 * Binds the free-shipping header to a FreeShippingEditViewModel. Five String LiveData each own one
 * dirty bit and one view, the model owns 0x20, and a one-off watcher setup owns 0x40. A LiveData
 * change sets only its own bit, so a pass touches just that block. Setting the model sets 0x20,
 * which every value block tests but the watcher block does not. The name field is two-way: the
 * watcher pushes typed text into activityName, and the name block writes activityName back into
 * the field.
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
 * Binds layout app_header_add_free_shipping. Its views are looked up by id; the name two-way to viewModel.activityName,
 * the 活动时间 choice, the start and end times (their rows shown for a fixed time) and the delivery types.
 */
public class AppHeaderAddFreeShippingBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root is slot 0 and the ids take 1 to 5. The container of the start and end rows is
        // found by its binding tag in slot 6, giving seven slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_activity_name, 1);
        sViewsWithIds.put(R.id.tv_activity_time, 2);
        sViewsWithIds.put(R.id.tv_start_time, 3);
        sViewsWithIds.put(R.id.tv_end_time, 4);
        sViewsWithIds.put(R.id.tv_delivery_way, 5);
    }

    @NonNull
    public final android.widget.EditText etActivityName;
    @NonNull
    public final android.widget.TextView tvActivityTime;
    @NonNull
    public final android.widget.TextView tvStartTime;
    @NonNull
    public final android.widget.TextView tvEndTime;
    @NonNull
    public final android.widget.TextView tvDeliveryWay;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @Bindable
    @Nullable
    protected app.promotion.freeshipping.FreeShippingEditViewModel mViewModel;

    public AppHeaderAddFreeShippingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AppHeaderAddFreeShippingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable local fields, numbered 0 to 4.
        super(bindingComponent, root, 5);
        this.etActivityName = (android.widget.EditText) bindings[1];
        this.tvActivityTime = (android.widget.TextView) bindings[2];
        this.tvStartTime = (android.widget.TextView) bindings[3];
        this.tvEndTime = (android.widget.TextView) bindings[4];
        this.tvDeliveryWay = (android.widget.TextView) bindings[5];
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x7f sets bits 0 to 6: every field bit, the model bit and the watcher bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x7fL;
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
        if (6 == variableId) {
            setViewModel((app.promotion.freeshipping.FreeShippingEditViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Sets only 0x20, so the text watcher installed on the first pass stays in place while all
     * five value blocks rerun against the new model.
     */
    public void setViewModel(@Nullable app.promotion.freeshipping.FreeShippingEditViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public app.promotion.freeshipping.FreeShippingEditViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Local field n sets bit 1 << n. For example, a change to startTimeText (field 3) sets 0x8,
     * and only the block testing 0x28 runs.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0..4: activityName, deliveryTypeStr, alwaysEffectiveFlag, startTimeText, endTimeText.
        if (fieldId != 0 || localFieldId > 4) return false;
        synchronized(this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    /** The typed name goes back into the view model's activityName. */
    private final androidx.databinding.InverseBindingListener etActivityNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // With no model, the typed text is dropped.
            if (mViewModel != null) mViewModel.getActivityName().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etActivityName));
        }
    };

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so every block in the pass uses the same model.
        app.promotion.freeshipping.FreeShippingEditViewModel vm = mViewModel;
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = vm != null ? vm.getActivityName() : null;
            updateLiveDataRegistration(0, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(etActivityName, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = vm != null ? vm.getDeliveryTypeStr() : null;
            updateLiveDataRegistration(1, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvDeliveryWay, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The choice's title from validityTypes ("0" 固定时间, "1" 长期有效); only a fixed time shows
            // the start and end rows.
            androidx.lifecycle.MutableLiveData<String> v = vm != null ? vm.getAlwaysEffectiveFlag() : null;
            updateLiveDataRegistration(2, v);
            String flag = v != null ? v.getValue() : null;
            String title = null;
            // The title comes from the last validity type whose id equals the flag. A null flag or
            // no match leaves it null, and the text is cleared.
            if (vm != null) for (app.cashout.model.SingleSelectEntity type : vm.getValidityTypes()) {
                if (type.getEntityId().equals(flag)) title = type.getTitle();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvActivityTime, title);
            // The rows are hidden for any flag other than "0", including null.
            app.cashout.model.ViewBindingAdapter.setVisible(mboundView6, "0".equals(flag));
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = vm != null ? vm.getStartTimeText() : null;
            updateLiveDataRegistration(3, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvStartTime, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = vm != null ? vm.getEndTimeText() : null;
            updateLiveDataRegistration(4, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvEndTime, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Runs only when bit 0x40 is set, which happens through invalidateAll; the watcher is
            // not reinstalled when the model changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(etActivityName, null, null, null, etActivityNameandroidTextAttrChanged);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
