/*
 * Binds a spec list item's state label to a SpecEditViewModel, showing stateText only while the
 * view model's hasSkus value is not true. The constructor maps a 6-slot view array, keeps
 * rootLayout and stateText, and schedules a full rebind. hasSkus is observed in slot 0, which sets
 * dirty bit 0x1; a new view model sets 0x2 and invalidateAll sets 0x4. executeBindings clears the
 * flags under the lock, then reads the value and applies it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.cn.quatarel.R;

public class ToggleItemBinding extends ToggleItemBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView stateText;
    // binding executor dirty flags
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // views that have an id but no binding expression
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 5 hold views found only by id, and these go straight to the superclass.
        sViewsWithIds.put(R.id.rv_spec, 2);
        sViewsWithIds.put(R.id.fl_add_spec, 3);
        sViewsWithIds.put(R.id.tv_add_spec, 4);
        sViewsWithIds.put(R.id.tv_batch_set, 5);
    }

    public ToggleItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ToggleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single observed local field is slot 0, which holds hasSkus.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stateText = (android.widget.TextView) bindings[1];
        this.stateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside mask 0x7, so a full invalidate always refreshes stateText.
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
        // Only variable id 6 is accepted; any other id returns false without changing state.
        if (6 == variableId) {
            setViewModel((app.goodsedit.SpecEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.goodsedit.SpecEditViewModel ViewModel) {
        // Bit 0x2 makes the next pass read hasSkus from the new view model and move slot 0's
        // observer onto it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEnabledLiveData((app.core.BooleanLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and requests a rebind; other ids return false and change
     * nothing.
     */
    public final boolean onChangeEnabledLiveData(app.core.BooleanLiveData EnabledLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.goodsedit.SpecEditViewModel viewModel = mViewModel;
        boolean enabledLiveDataGetValue = false;
        boolean enabledLiveDataGetValueBoolean1 = false;
        app.core.BooleanLiveData enabledLiveData = null;

        // All three bits lie in 0x7, so any change re-reads the whole expression.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasSkus
                        enabledLiveData = viewModel.getHasSkus();
                    }
                    updateLiveDataRegistration(0, enabledLiveData);


                    // read viewModel.hasSkus.value
                    enabledLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(enabledLiveData != null ? enabledLiveData.getValue() : null);


                    // read !viewModel.hasSkus.value
                    enabledLiveDataGetValueBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!enabledLiveDataGetValue));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            app.cashout.model.ViewBindingAdapter.setVisible(this.stateText, enabledLiveDataGetValueBoolean1);
        }
    }
}
