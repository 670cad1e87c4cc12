/*
 * Holds the views of a layout with no variables and no bound expressions. Five views are looked up
 * by id and the root is kept in mboundView0. invalidateAll marks bit 0x1 and requests a rebind,
 * but executeBindings only clears the flags. hasPendingBindings therefore turns false after the
 * first pass, and no view is ever written.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cn.quatarel.R;

public class ListBinding extends FragmentAnnouncementListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 1 to 5 with the root in slot 0, so mapBindings gets a size of 6.
        sViewsWithIds.put(R.id.app_toolbar, 1);
        sViewsWithIds.put(R.id.iv_question, 2);
        sViewsWithIds.put(R.id.rv, 3);
        sViewsWithIds.put(R.id.fl_bottom, 4);
        sViewsWithIds.put(R.id.tv_add, 5);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observer slots, which is why onFieldChange returns false for
        // every slot.
        super(bindingComponent, root, 0
            , (com.cn.quatarel.widget.NToolbar) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flags under the lock pairs with the locked read in
                // hasPendingBindings and the locked clear in executeBindings.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
