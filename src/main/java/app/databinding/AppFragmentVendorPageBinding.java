/*
 * Exposes an AppBarLayout and a RecyclerView of an inflated layout as final fields after finding
 * them by id. The constructor maps the view tree once, stores this binding on the root view and
 * requests a first rebind. There are no variables or observed data, so that rebind only clears the
 * dirty flag.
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
 * Binds layout app_fragment_vendor_page. Its views are looked up by id.
 */
public class AppFragmentVendorPageBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the two ids use slots 1 and 2 and mapBindings is given a count of
        // 3.
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.rv, 2);
    }

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;

    public AppFragmentVendorPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AppFragmentVendorPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // These casts must match the view types in the layout at these ids, or construction throws
        // a ClassCastException.
        this.appBar = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.rv = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
        // No variable is accepted, so this always returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The layout holds no binding expressions.
    }

    /**
     * The flag starts with all bits set, but the constructor's invalidateAll narrows it to 0x1
     * before any rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
