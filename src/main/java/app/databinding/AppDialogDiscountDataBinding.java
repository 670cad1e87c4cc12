/*
 * Wraps the app_dialog_discount_data layout: three TextViews and a close ImageView, looked up by
 * id once in the constructor and kept as public final fields. The binding carries no variables, so
 * callers set the texts directly on these fields. Its only mutable state is mDirtyFlags, which
 * invalidateAll raises and executeBindings lowers, each under the instance lock.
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
 * Binding of app_dialog_discount_data, used by DiscountListFragment: the views it reads, found by id in the layout's tree.
 */
public class AppDialogDiscountDataBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_per_customer_trans takes slot 1 and iv_close slot 4, and the constructor reads the
        // same slots. A new id therefore needs a put here, a matching cast there, and the count of
        // 5 passed to mapBindings raised.
        sViewsWithIds.put(R.id.tv_per_customer_trans, 1);
        sViewsWithIds.put(R.id.tvPaidOrderQuantity, 2);
        sViewsWithIds.put(R.id.tvPaidAmount, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
    }
    // views
    @NonNull
    public final android.widget.TextView tvPerCustomerTrans;
    @NonNull
    public final android.widget.TextView tvPaidOrderQuantity;
    @NonNull
    public final android.widget.TextView tvPaidAmount;
    @NonNull
    public final android.widget.ImageView ivClose;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppDialogDiscountDataBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AppDialogDiscountDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvPerCustomerTrans = (android.widget.TextView) bindings[1];
        this.tvPaidOrderQuantity = (android.widget.TextView) bindings[2];
        this.tvPaidAmount = (android.widget.TextView) bindings[3];
        this.ivClose = (android.widget.ImageView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 0x1L is a single bit, enough for hasPendingBindings to read non-zero
                // until executeBindings runs.
                mDirtyFlags = 0x1L;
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
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so a change on any local field id returns false and does not
        // trigger a rebind from here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step and then writes nothing to the views.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
