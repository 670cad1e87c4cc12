/*
 * Binds a layout with the tv_title and tv_refund_records texts and a height-capped recycler list,
 * and keeps no bound variables. mapBindings fills four slots from the root: slot 0 is the root
 * layout and slots 1 to 3 come from the id table. The array constructor hands those children to
 * ListTitleBinding in that superclass's argument order. A single dirty word tracks pending work:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings zeroes it without binding
 * anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cn.quatarel.R;

import com.tanis.baselib.widget.recyclerview.MaxHeightRecyclerView;

public class MaxHeightListBinding extends ListTitleBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // Slot numbers must match the casts in the array constructor: rv in slot 3 is cast to
        // MaxHeightRecyclerView and passed first, then the texts in slot 2 and slot 1.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_refund_records, 2);
        sViewsWithIds.put(R.id.rv, 3);
    }

    public MaxHeightListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4,
                        sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        // The lock on this is shared with hasPendingBindings and invalidateAll, so every read and
        // write of dirtyFlags is ordered across threads.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * constructor
     */
    public MaxHeightListBinding(DataBindingComponent bindingComponent, View root,
                         Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaxHeightRecyclerView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
