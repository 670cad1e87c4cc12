/*
 * Binds a form layout that has no variables and no observed fields: it only locates its views and
 * hands them to EmptyBinding. The root sits in slot 0, and the eighteen other views are found
 * through sViewsWithIds. executeBindings has nothing to push, so it just clears the dirty flags,
 * which turns hasPendingBindings false after a pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.cn.quatarel.R;

public class EmptyBinding2 extends EmptyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_label_area, 1);
        sViewsWithIds.put(R.id.tv_area, 2);
        sViewsWithIds.put(R.id.divider_under_area, 3);
        sViewsWithIds.put(R.id.divider_horizontal, 4);
        sViewsWithIds.put(R.id.divider_vertical, 5);
        sViewsWithIds.put(R.id.tv_first, 6);
        sViewsWithIds.put(R.id.tv_first_suffix, 7);
        sViewsWithIds.put(R.id.et_first, 8);
        sViewsWithIds.put(R.id.tv_first_price_suffix, 9);
        sViewsWithIds.put(R.id.et_first_price, 10);
        sViewsWithIds.put(R.id.tv_next, 11);
        sViewsWithIds.put(R.id.tv_next_suffix, 12);
        sViewsWithIds.put(R.id.tv_next_et_prefix, 13);
        sViewsWithIds.put(R.id.et_next, 14);
        sViewsWithIds.put(R.id.tv_next_price, 15);
        sViewsWithIds.put(R.id.tv_next_price_suffix, 16);
        sViewsWithIds.put(R.id.et_next_price, 17);
        sViewsWithIds.put(R.id.iv_delete, 18);
    }
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    // bit 0: rebind everything
    public long mDirtyFlags = -1L;

    public EmptyBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Nineteen slots: the root plus the eighteen ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public EmptyBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow EmptyBinding's parameter order, not slot order. For example, the first
        // two are slot 4 (divider_horizontal) and slot 3 (divider_under_area). Each cast must
        // match the view's type in the layout, or construction throws ClassCastException. The
        // count is zero local fields because nothing is observed.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules a first pass even though nothing is bound; that pass only resets mDirtyFlags.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the lock keeps this consistent with invalidateAll and
            // hasPendingBindings, which read and write the same flags while holding this object.
            mDirtyFlags = 0;
        }
    }
}
