/*
 * Wraps the rights card detail layout's nine child views as public typed fields, such as the
 * recycler view and the name, validity and status texts, for calling code to fill. No variables or
 * observed fields exist, so the data-binding cycle only sets and clears one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.quatarel.R;
import com.cn.quatarel.widget.NToolbar;

/**
 * Binds layout app_fragment_rights_card_detail (the rights-card detail screen). Its views are looked up by id.
 */
public class AppFragmentRightsCardDetailBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The nine ids occupy slots 1 to 9 of the mapBindings array. Slot 0 is the root, so the
        // size passed below is 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_bg, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_validity, 4);
        sViewsWithIds.put(R.id.tv_status, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.tv_left, 7);
        sViewsWithIds.put(R.id.tv_right, 8);
        sViewsWithIds.put(R.id.tv_issue, 9);
    }

    @NonNull
    public final NToolbar toolbar;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvValidity;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvLeft;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final TextView tvIssue;


    public AppFragmentRightsCardDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the tree once, then the private constructor reads the array by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private AppFragmentRightsCardDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, since nothing is observed.
        super(bindingComponent, root, 0);
        this.toolbar = (NToolbar) bindings[1];
        this.ivBg = (ImageView) bindings[2];
        this.tvName = (TextView) bindings[3];
        this.tvValidity = (TextView) bindings[4];
        this.tvStatus = (TextView) bindings[5];
        this.recyclerView = (RecyclerView) bindings[6];
        this.tvLeft = (TextView) bindings[7];
        this.tvRight = (TextView) bindings[8];
        this.tvIssue = (TextView) bindings[9];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Called last, so the first pass is scheduled with every field in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-ones initial value with bit 0 alone.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings runs after construction or after invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never requests a rebind, as no field is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Locked like the other accesses to the flag, so a concurrent invalidateAll is either
            // seen now or kept for the next pass.
            mDirtyFlags = 0;
        }
        // The layout holds no binding expressions.
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
