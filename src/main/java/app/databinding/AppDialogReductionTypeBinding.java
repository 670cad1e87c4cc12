/*
 * Holds references to the close icon and the two reduction choices of the reduction-type dialog,
 * found once in the inflated tree. mapBindings fills a four-slot array from the static id table,
 * with the root in slot 0, and the private constructor casts slots 1 to 3 into the fields. No data
 * is bound, so executeBindings only clears the pending flag that invalidateAll sets.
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
 * Binding of app_dialog_reduction_type, ReductionFragment's choice between a full-amount and a full-count reduction.
 */
public class AppDialogReductionTypeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 plus the root at 0 give the array size of 4 used by the public constructor.
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.blockReductionAsAmount, 2);
        sViewsWithIds.put(R.id.blockReductionAsNum, 3);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.TextView blockReductionAsAmount;
    @NonNull
    public final android.widget.TextView blockReductionAsNum;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppDialogReductionTypeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AppDialogReductionTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The casts must match the view types in the layout; if this slot holds anything other
        // than an ImageView, the cast throws ClassCastException.
        this.ivClose = (android.widget.ImageView) bindings[1];
        this.blockReductionAsAmount = (android.widget.TextView) bindings[2];
        this.blockReductionAsNum = (android.widget.TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it at once, so repeated calls before the
        // next frame collapse into one pass.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset happen under one lock, so an invalidateAll on another thread cannot
            // set the flag between them and be lost.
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
