/*
 * Binds the leave-message template list layout, exposing its swipe-refresh container, list and add
 * button by id. It also holds a LeaveMsgTemplateListViewModel set as variable id 6. setVm stores
 * the model, sets dirty bit 0x1 and notifies property 6, while invalidateAll sets bit 0x2; both
 * schedule executeBindings. The layout has no expressions, so executeBindings only clears the
 * bits, and the model is kept for callers to read back through getVm.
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
 * Binds layout app_fragment_leave_msg_template_list. Its views are looked up by id.
 */
public class AppFragmentLeaveMsgTemplateListBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.tv_add_new, 3);
    }

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tvAddNew;
    @Bindable
    @Nullable
    protected leavemsg.template.LeaveMsgTemplateListViewModel mVm;

    public AppFragmentLeaveMsgTemplateListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AppFragmentLeaveMsgTemplateListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.swipeRefreshLayout = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.tvAddNew = (android.widget.TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        // Id 6 is vm. Passing another type under that id fails at the cast, and returning true
        // tells the caller the variable was taken.
        if (6 == variableId) {
            setVm((leavemsg.template.LeaveMsgTemplateListViewModel) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable leavemsg.template.LeaveMsgTemplateListViewModel vm) {
        this.mVm = vm;
        synchronized(this) {
            // OR keeps a pending full-invalidate bit set alongside the vm bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public leavemsg.template.LeaveMsgTemplateListViewModel getVm() {
        // Returns the model last passed to setVm, or null before any was set.
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so every change is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The layout holds no binding expressions.
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
