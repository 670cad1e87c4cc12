/*
 * Holds typed references to the views of a batch-set dialog: two checked text views, cancel and
 * confirm texts, a price input, a RecyclerView, a unit text and a unit layout. The public
 * constructor walks the inflated tree once, and the private one assigns each public final field
 * from its slot. Callers then read these fields directly. No variables or observed fields exist,
 * so the rebind methods only manage one dirty flag.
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
 * Binding of app_dialog_batch_set_in_edit_distribution_goods, used by EditDistributionGoodsFragment: the views it reads, found by id in the layout's tree.
 */
public class AppDialogBatchSetInEditDistributionGoodsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctv_price, 1);
        sViewsWithIds.put(R.id.ctv_profit_rate, 2);
        sViewsWithIds.put(R.id.cancel, 3);
        sViewsWithIds.put(R.id.confirm, 4);
        sViewsWithIds.put(R.id.priceInput, 5);
        sViewsWithIds.put(R.id.rv, 6);
        sViewsWithIds.put(R.id.unitText, 7);
        // Eight ids map to slots 1 to 8, and the order here fixes which array index each field is
        // read from below.
        sViewsWithIds.put(R.id.unitLayout, 8);
    }
    // views
    @NonNull
    public final android.widget.CheckedTextView ctvPrice;
    @NonNull
    public final android.widget.CheckedTextView ctvProfitRate;
    @NonNull
    public final android.widget.TextView cancel;
    @NonNull
    public final android.widget.TextView confirm;
    @NonNull
    public final android.widget.EditText priceInput;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @NonNull
    public final android.widget.TextView unitText;
    @NonNull
    public final android.view.View unitLayout;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppDialogBatchSetInEditDistributionGoodsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: eight id-mapped views plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AppDialogBatchSetInEditDistributionGoodsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        this.ctvPrice = (android.widget.CheckedTextView) bindings[1];
        this.ctvProfitRate = (android.widget.CheckedTextView) bindings[2];
        this.cancel = (android.widget.TextView) bindings[3];
        this.confirm = (android.widget.TextView) bindings[4];
        this.priceInput = (android.widget.EditText) bindings[5];
        this.rv = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.unitText = (android.widget.TextView) bindings[7];
        // Typed as plain View, so unitLayout can be any view class in the layout without a cast
        // failure.
        this.unitLayout = (android.view.View) bindings[8];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next pass collapse into one.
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
        variableSet = false;
            // Every variable id falls through to false.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty switch: with zero observed fields no local field id can match, so the change is
        // never handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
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
