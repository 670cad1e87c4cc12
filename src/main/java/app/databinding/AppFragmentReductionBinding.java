/*
 * Wraps the reduction layout's six child views as public typed fields for calling code to drive
 * directly. No variables or observed fields exist, so invalidateAll, hasPendingBindings and
 * executeBindings only set, read and clear one dirty bit.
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
 * Binds layout app_fragment_reduction. Its views are looked up by id.
 */
public class AppFragmentReductionBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The six ids take slots 1 to 6 in the array that mapBindings returns. Slot 0 is the root,
        // so the count passed below is 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tab, 2);
        sViewsWithIds.put(R.id.vp, 3);
        sViewsWithIds.put(R.id.tv_add_reduction, 4);
        sViewsWithIds.put(R.id.block_reduction_as_amount, 5);
        sViewsWithIds.put(R.id.block_reduction_as_num, 6);
    }

    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final github.xuqk.kdtablayout.KDTabLayout tab;
    @NonNull
    public final androidx.viewpager.widget.ViewPager vp;
    @NonNull
    public final android.widget.TextView tvAddReduction;
    @NonNull
    public final android.widget.LinearLayout blockReductionAsAmount;
    @NonNull
    public final android.widget.LinearLayout blockReductionAsNum;

    public AppFragmentReductionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegates to the private constructor with the array already filled, so every final field
        // is assigned from it in one place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AppFragmentReductionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because the layout observes nothing.
        super(bindingComponent, root, 0);
        this.ivClose = (android.widget.ImageView) bindings[1];
        this.tab = (github.xuqk.kdtablayout.KDTabLayout) bindings[2];
        this.vp = (androidx.viewpager.widget.ViewPager) bindings[3];
        this.tvAddReduction = (android.widget.TextView) bindings[4];
        this.blockReductionAsAmount = (android.widget.LinearLayout) bindings[5];
        this.blockReductionAsNum = (android.widget.LinearLayout) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, which for this layout only resets mDirtyFlags.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids exist for this layout, so every call reports the variable as not taken.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never marks anything dirty, since no field is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Taken under the same lock as invalidateAll and hasPendingBindings, so all three see
            // a consistent value.
            mDirtyFlags = 0;
        }
        // The layout holds no binding expressions.
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to bit 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
