/*
 * Connects the ten id-bearing views of layout app_fragment_logistics_company_list to the fields of
 * EditListBinding and does the data-binding upkeep for a layout with no variables and no
 * expressions. The constructor maps the views, registers the binding on the root and invalidates.
 * Later passes only clear the dirty flags.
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
 * Binds layout app_fragment_logistics_company_list; its views are looked up by id.
 */
public class AppFragmentLogisticsCompanyListBinding extends EditListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the array that mapBindings fills. The root is slot 0, so the
     * ten ids take slots 1 to 10. For example, R.id.rv lands in bindings[7] and is passed on as
     * the RecyclerView argument.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.cl_empty, 2);
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.down_view, 4);
        sViewsWithIds.put(R.id.iv_clear_search_box, 5);
        sViewsWithIds.put(R.id.subtitle_layout, 6);
        sViewsWithIds.put(R.id.rv, 7);
        sViewsWithIds.put(R.id.hint_view, 8);
        sViewsWithIds.put(R.id.tv_company_list_confirm, 9);
        sViewsWithIds.put(R.id.tv_feedback, 10);
    }

    @NonNull
    private final View mboundView0;

    public AppFragmentLogisticsCompanyListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the root plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private AppFragmentLogisticsCompanyListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, because nothing here is observed. The views follow in slot order,
        // and the casts line that order up with the parameter types of EditListBinding's
        // constructor.
        super(bindingComponent, root, 0
            , (com.cn.quatarel.widget.NToolbar) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so the binding can later be found from that view.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x1 and schedules the first
        // pass, which binds nothing.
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
        boolean variableSet = true;
        // The layout declares no variable, so every id is refused with false.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass. After it, hasPendingBindings reports false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
        // The layout holds no binding expressions.
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
