/*
 * Exposes a toolbar and three text views of an inflated layout as final fields after finding them
 * by id. The constructor maps the view tree once, clears the root's tag, stores this binding on
 * the root and requests a first rebind. The class has no variables and observes nothing, so
 * binding only resets the dirty flag. hasPendingBindings is true from construction until that
 * reset.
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
 * Binding of app_fragment_vendor_verification_list, used by VendorVerificationListFragment: the views it reads, found by id in the layout's tree.
 */
public class AppFragmentVendorVerificationListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The four ids fill slots 1 to 4 after the root at slot 0, so mapBindings gets a count of
        // 5.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tvPerson, 2);
        sViewsWithIds.put(R.id.tvIndividual, 3);
        sViewsWithIds.put(R.id.tvEnterprise, 4);
    }
    @NonNull
    public final com.cn.quatarel.widget.NToolbar toolbar;
    @NonNull
    public final android.widget.TextView tvPerson;
    @NonNull
    public final android.widget.TextView tvIndividual;
    @NonNull
    public final android.widget.TextView tvEnterprise;

    public AppFragmentVendorVerificationListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AppFragmentVendorVerificationListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (com.cn.quatarel.widget.NToolbar) bindings[1];
        this.tvPerson = (android.widget.TextView) bindings[2];
        this.tvIndividual = (android.widget.TextView) bindings[3];
        this.tvEnterprise = (android.widget.TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // invalidateAll sets the flag and requests a rebind, so the first binding pass is queued
        // during construction.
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
        boolean variableSet = true;
        // No variable id is accepted, so the result is always false.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flag under the same lock as invalidateAll keeps the value read by
        // hasPendingBindings consistent.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
