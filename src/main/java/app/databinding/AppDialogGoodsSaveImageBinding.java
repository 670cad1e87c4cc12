/*
 * Maps the app_dialog_goods_save_image layout onto four public fields: a MaxHeightRecyclerView for
 * the list, a CheckedTextView to select all, and cancel and save TextViews. The constructor gets
 * them from a five-slot array built by mapBindings, with slot 0 being the root. It then registers
 * the binding on the root and schedules a first rebind. No data is bound, so filling the list and
 * reacting to taps are left to code that uses these fields.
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
 * Binding of app_dialog_goods_save_image, the goods-image save dialog of DialogUtils.showGoodsImagesDialog
 * (ImageSelectDialogBinder): the views it reads, found by id in the layout's tree.
 */
public class AppDialogGoodsSaveImageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // recyclerView takes slot 1 through save at slot 4; each number must match an index read
        // in the private constructor.
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.selectAll, 2);
        sViewsWithIds.put(R.id.cancel, 3);
        sViewsWithIds.put(R.id.save, 4);
    }
    // views
    @NonNull
    public final com.tanis.baselib.widget.recyclerview.MaxHeightRecyclerView recyclerView;
    @NonNull
    public final android.widget.CheckedTextView selectAll;
    @NonNull
    public final android.widget.TextView cancel;
    @NonNull
    public final android.widget.TextView save;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppDialogGoodsSaveImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AppDialogGoodsSaveImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.recyclerView = (com.tanis.baselib.widget.recyclerview.MaxHeightRecyclerView) bindings[1];
        // selectAll is a CheckedTextView, so it keeps a checked state that a plain TextView lacks.
        this.selectAll = (android.widget.CheckedTextView) bindings[2];
        this.cancel = (android.widget.TextView) bindings[3];
        this.save = (android.widget.TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Raising the flag under the lock keeps it consistent with hasPendingBindings and
                // executeBindings, which read it under the same lock.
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
        // No variable id is recognised; the result is false on every call.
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
        // Taking the flags and clearing them together marks the pending rebind as done, although
        // no view is changed.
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
