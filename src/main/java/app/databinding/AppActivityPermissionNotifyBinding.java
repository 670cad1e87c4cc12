/*
 * Maps the permission-notify layout onto the TextListBinding base class. A static table gives each
 * of twelve view ids an index, mapBindings fills a thirteen-slot array with the root at slot 0,
 * and the constructor passes slots 1 to 12 to the base constructor in that order. The layout binds
 * no variables or observable fields, so the dirty-flag cycle only sets and clears one bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cn.quatarel.R;

/**
 * Binding of app_activity_permission_notify: the views of TextListBinding, found by id in the layout's tree.
 */
public class AppActivityPermissionNotifyBinding extends TextListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The value is the slot in the bindings array. For example, R.id.clearIcon goes to slot 1
        // and becomes the first ImageView argument of the super call. Changing an index here must
        // be matched by the cast order in the constructor.
        sViewsWithIds.put(R.id.clearIcon, 1);
        sViewsWithIds.put(R.id.locationIcon, 2);
        sViewsWithIds.put(R.id.icon03, 3);
        sViewsWithIds.put(R.id.locationAddress, 4);
        sViewsWithIds.put(R.id.pickAddress, 5);
        sViewsWithIds.put(R.id.titleView, 6);
        sViewsWithIds.put(R.id.titleGuide, 7);
        sViewsWithIds.put(R.id.address01, 8);
        sViewsWithIds.put(R.id.address02, 9);
        sViewsWithIds.put(R.id.email01, 10);
        sViewsWithIds.put(R.id.email02, 11);
        sViewsWithIds.put(R.id.name01, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppActivityPermissionNotifyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 means the twelve ids in the table plus the root at slot 0. A smaller count would
        // leave no room for the highest index, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AppActivityPermissionNotifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the real view type in the layout, or construction throws
        // ClassCastException. Slots 1 to 3 must be ImageViews and slots 4 to 12 TextViews.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // The root is held as a LinearLayout, so the layout's top-level view must be one.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit suffices because the layout has no variables or fields that
                // could mark other bits.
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
        // No variable is declared for this layout, so every id is rejected.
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
            // Clearing the flags here makes hasPendingBindings report false; no view is written.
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
