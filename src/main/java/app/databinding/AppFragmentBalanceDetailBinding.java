/*
 * Exposes a toolbar, an image, several order texts and a list from an inflated balance-detail
 * layout as final fields. It accepts a BalanceDetailViewModel3 under variable id 6 and keeps it
 * for getViewModel, but no expression here reads it. setViewModel sets no dirty bit and requests
 * no rebind, and executeBindings only clears the flags, so filling the views is left to the code
 * holding this binding.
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
 * Binding of app_fragment_balance_detail, used by BalanceDetailFragment: the views it reads, found by id in the layout's tree.
 */
public class AppFragmentBalanceDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 9 follow this order, and the constructor casts each bindings[n] to the
        // matching view type, so the two must move together.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ivImage, 2);
        sViewsWithIds.put(R.id.tvTag, 3);
        sViewsWithIds.put(R.id.tvAmount, 4);
        sViewsWithIds.put(R.id.tvOrderStatus, 5);
        sViewsWithIds.put(R.id.tvOrderNoLabel, 6);
        sViewsWithIds.put(R.id.tvSn, 7);
        sViewsWithIds.put(R.id.tvAction, 8);
        sViewsWithIds.put(R.id.recyclerList, 9);
    }
    @NonNull
    public final com.cn.quatarel.widget.NToolbar toolbar;
    @NonNull
    public final android.widget.ImageView ivImage;
    @NonNull
    public final android.widget.TextView tvTag;
    @NonNull
    public final android.widget.TextView tvAmount;
    @NonNull
    public final android.widget.TextView tvOrderStatus;
    @NonNull
    public final android.widget.TextView tvOrderNoLabel;
    @NonNull
    public final android.widget.TextView tvSn;
    @NonNull
    public final android.widget.TextView tvAction;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerList;
    @Nullable
    private app.balance.detail.BalanceDetailViewModel3 mViewModel;

    public AppFragmentBalanceDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AppFragmentBalanceDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0);
        this.toolbar = (com.cn.quatarel.widget.NToolbar) bindings[1];
        this.ivImage = (android.widget.ImageView) bindings[2];
        this.tvTag = (android.widget.TextView) bindings[3];
        this.tvAmount = (android.widget.TextView) bindings[4];
        this.tvOrderStatus = (android.widget.TextView) bindings[5];
        this.tvOrderNoLabel = (android.widget.TextView) bindings[6];
        this.tvSn = (android.widget.TextView) bindings[7];
        this.tvAction = (android.widget.TextView) bindings[8];
        this.recyclerList = (androidx.recyclerview.widget.RecyclerView) bindings[9];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit ever set here, and it makes hasPendingBindings true until
            // executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, and again after each invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 6 is accepted. Any other id returns false, so the caller knows the value was not
        // taken.
        if (6 == variableId) {
            setViewModel((app.balance.detail.BalanceDetailViewModel3) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable app.balance.detail.BalanceDetailViewModel3 viewModel) {
        // Only stores the reference; no view is touched and no rebind is scheduled.
        this.mViewModel = viewModel;
    }

    @Nullable
    public app.balance.detail.BalanceDetailViewModel3 getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no values to recompute, so the pass only resets the flags, which turns
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
