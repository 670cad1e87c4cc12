/*
 * Binds the frozen-funds list layout as a RecyclerListBinding2, adding the tvAmount text view and
 * a BalanceDetailViewModel variable. The constructor finds the toolbar, list container and
 * recycler view and passes them to the parent, and it keeps tvAmount itself. setViewModel stores
 * the view model and marks bit 0x1, and invalidateAll sets 0x2. However, executeBindings has no
 * branches, so no view here is updated from either bit. Code that shows the amount must write to
 * tvAmount directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cn.quatarel.R;

/**
 * Binding of app_fragment_freeze_list: the views of RecyclerListBinding2 and the frozen amount, found by id in the layout's tree.
 */
public class AppFragmentFreezeListBinding extends RecyclerListBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Stays null because the layout includes no other binding layouts.
        sIncludes = null;
        // Four ids plus the root in slot 0 need five slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.listContainer, 2);
        sViewsWithIds.put(R.id.recyclerList, 3);
        sViewsWithIds.put(R.id.tvAmount, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvAmount;
    @Nullable
    private app.balance.detail.BalanceDetailViewModel mViewModel;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppFragmentFreezeListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots in one pass over the root's tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AppFragmentFreezeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no fields are observed; the first three views go to RecyclerListBinding2,
        // and slot 4 stays in this class as tvAmount.
        super(bindingComponent, root, 0
            , (com.cn.quatarel.widget.NToolbar) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.tvAmount = (android.widget.TextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags with 0x2, which differs from the 0x1 bit that
                // setViewModel sets.
                mDirtyFlags = 0x2L;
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
        // Id 6 is the same id passed to notifyPropertyChanged in setViewModel; any other id
        // returns false.
        if (6 == variableId) {
            setViewModel((app.balance.detail.BalanceDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.balance.detail.BalanceDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        // Both this class's field and the inherited viewModel field are updated, so either one
        // returns the same object.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so no field change marks work.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared but no view is written, so tvAmount keeps whatever text was
            // set on it directly.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
