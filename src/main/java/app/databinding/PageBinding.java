/*
 * Three dirty bits drive the single bound value: 0x1 when the observed LiveData changes, 0x2 when
 * a view model is set and 0x4 on invalidateAll. Any one of them makes executeBindings fetch the
 * LiveData from the current view model again. It then moves the one observer slot onto that
 * LiveData, negates its value and hands the result to the visibility adapter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.BooleanLiveData;
import app.cashout.model.ViewBindingAdapter;
import app.promotion2.SecKillSettingViewModel;
import com.cn.quatarel.R;

/**
 * Binds one view-model flag to the visibility of flBottom. The other views are only looked up
 * by id.
 */
public class PageBinding extends PageBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Slot 0 is the root and
        // slot 1 is the tagged flBottom, so these fill 2 to 4 and must stay below the count of
        // 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_toolbar, 2);
        sViewsWithIds.put(R.id.rv_goods_spec, 3);
        sViewsWithIds.put(R.id.tv_save, 4);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public PageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observer slot, used by the LiveData registration in executeBindings.
        super(bindingComponent, root, 1
            , (com.cn.quatarel.widget.NToolbar) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The tag is cleared once mapBindings has used it, leaving the view's tag free.
        this.flBottom.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Id 6 is the view model. Any other id returns false without changing state.
        if (6 == variableId) {
            setViewModel((SecKillSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SecKillSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 sits inside the 0x7 mask, so the next executeBindings fetches the flag from
            // the new model and re-registers slot 0 on it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEnabledState((BooleanLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeEnabledState(BooleanLiveData EnabledState, int fieldId) {
        // Only field id 0 is treated as a change of value. It sets 0x1 and returns true so a
        // rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SecKillSettingViewModel viewModel = mViewModel;
        boolean specSelectionOff = false;
        // One mask covers all three bits because the single output depends on every input.
        long viewModelDirty = dirtyFlags & 0x7L;

        if (viewModelDirty != 0) {
            BooleanLiveData specSelection;
            if (viewModel != null) {
                specSelection = viewModel.getSpecSelection();
            } else {
                specSelection = null;
            }
            // onFieldChange sends slot 0 to onChangeEnabledState, so that handler fires for this
            // LiveData whatever its name. With a null view model, null is registered.
            updateLiveDataRegistration(0, specSelection);
            // Example: a flag of true gives false. A flag of false, a null value or a missing view
            // model gives true, since safeUnbox maps null to false.
            specSelectionOff = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(
                    specSelection != null ? specSelection.getValue() : null)));
        }
        if (viewModelDirty != 0) {
            ViewBindingAdapter.setVisible(this.flBottom, specSelectionOff);
        }
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll narrows the value to 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
