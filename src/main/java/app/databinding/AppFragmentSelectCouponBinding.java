/*
 * Binds the coupon selection layout onto SearchListBinding's views and a CouponSelectViewModel set
 * under variable id 6. The only bound expression puts the model's pendingKeyword LiveData into
 * secondLabel. A pendingKeyword change sets bit 0x1, the model setter sets bit 0x2, and a full
 * invalidate sets bit 0x4; any of the three reruns that one binding.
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
 * Binds layout app_fragment_select_coupon; its views are looked up by id.
 */
public class AppFragmentSelectCouponBinding extends SearchListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The nine views take slots 1 to 9 after the root, matching the array size of 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.iv_clear_search_box, 3);
        sViewsWithIds.put(R.id.layout, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.list, 6);
        sViewsWithIds.put(R.id.title_text, 7);
        sViewsWithIds.put(R.id.second_label, 8);
        sViewsWithIds.put(R.id.tv_next, 9);
    }

    @NonNull
    private final View mboundView0;

    public AppFragmentSelectCouponBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private AppFragmentSelectCouponBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0 for the pendingKeyword LiveData.
        super(bindingComponent, root, 1
            , (com.cn.quatarel.widget.NToolbar) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is inside the 0x7 mask, so the first pass binds the label.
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
        if (6 == variableId) {
            // The cast throws ClassCastException if a non-null object of another type is passed
            // under id 6.
            setViewModel((promotion.CouponSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable promotion.CouponSelectViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 is the model bit; it falls in the 0x7 mask, so a new model refreshes the
            // label.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0: pendingKeyword.
        if (fieldId != 0 || localFieldId != 0) return false;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared in one locked step. A change arriving during
            // binding therefore raises a fresh bit and leads to another pass instead of being
            // lost.
            mDirtyFlags = 0;
        }
        promotion.CouponSelectViewModel vm = mViewModel;
        // The count beside 下一步 (已选择(N)) is what the view model's pendingKeyword holds.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = vm != null ? vm.getPendingKeyword() : null;
            // Re-registering moves the observer to the current model's LiveData, or to none when
            // the model is null.
            updateLiveDataRegistration(0, v);
            // With no model or no value, null is passed and the label shows no text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondLabel, v != null ? v.getValue() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
