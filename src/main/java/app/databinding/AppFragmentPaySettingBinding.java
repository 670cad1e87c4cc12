/*
 * Binds a PaySettingViewModel to a settings screen on HeaderBinding2. The othersPaid LiveData
 * drives a switch's checked state, othersPaidLoading drives its enabled state, and tipText sets
 * the label. A change in any of the three LiveData and setViewModel both set bit 0x1, and
 * invalidateAll sets 0x2. executeBindings redraws all three views together when either bit is set
 * and a model exists.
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
 * Binds layout app_fragment_pay_setting; its views are looked up by id.
 */
public class AppFragmentPaySettingBinding extends HeaderBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.layout, 2);
        sViewsWithIds.put(R.id.label, 3);
        sViewsWithIds.put(R.id.switch_others_paid, 4);
    }

    @NonNull
    private final View mboundView0;
    @NonNull
    private final android.widget.CompoundButton switchOthersPaid;

    public AppFragmentPaySettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AppFragmentPaySettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, registered in executeBindings as 0 othersPaid, 1
        // othersPaidLoading and 2 tipText.
        super(bindingComponent, root, 3
            , (com.cn.quatarel.widget.NToolbar) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.switchOthersPaid = (android.widget.CompoundButton) bindings[4];
        // a tap saves the switch's new value (the view model puts it back if the save fails)
        switchOthersPaid.setOnClickListener(v -> {
            if (mViewModel != null) {
                // The value is written before toggleOthersPaid is called, so othersPaid already
                // holds the switch's new state when that call runs.
                mViewModel.getOthersPaid().setValue(switchOthersPaid.isChecked());
                mViewModel.toggleOthersPaid();
            }
        });
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; together with 0x1 it makes up the mask 0x3 in
                // executeBindings.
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
        // Id 6 is the view model; other ids are refused.
        if (6 == variableId) {
            setViewModel((app.notifyset.PaySettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.notifyset.PaySettingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields: 0 viewModel.othersPaid, 1 viewModel.othersPaidLoading (false while saving), 2 viewModel.tipText.
        if (fieldId != 0 || localFieldId > 2) return false;
        synchronized(this) {
            // All three fields share bit 0x1, so any one change redraws the switch and the label
            // together.
            mDirtyFlags |= 0x1L;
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
        app.notifyset.PaySettingViewModel vm = mViewModel;
        // With no model the flags are still cleared but nothing is drawn or registered, so the
        // views keep their last state.
        if ((dirtyFlags & 0x3L) != 0 && vm != null) {
            updateLiveDataRegistration(0, vm.getOthersPaid());
            updateLiveDataRegistration(1, vm.getOthersPaidLoading());
            updateLiveDataRegistration(2, vm.getTipText());
            // Boolean.TRUE.equals turns a null value into false, so an unset LiveData shows the
            // switch off and disabled.
            switchOthersPaid.setChecked(Boolean.TRUE.equals(vm.getOthersPaid().getValue()));
            switchOthersPaid.setEnabled(Boolean.TRUE.equals(vm.getOthersPaidLoading().getValue()));
            label.setText(vm.getTipText().getValue());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
