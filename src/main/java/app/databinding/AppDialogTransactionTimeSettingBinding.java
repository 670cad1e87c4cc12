/*
 * Exposes the title, unit and input views and the cancel and confirm controls of the
 * transaction-time dialog, each found once in the inflated tree. The public constructor lets
 * mapBindings fill a six-slot array from the static id-to-slot table, with the root at slot 0. The
 * private constructor casts each slot into its field. With no variables or observed fields, the
 * remaining methods only set, test and clear one pending-bind flag.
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
 * Binding of app_dialog_transaction_time_setting, used by TransactionSettingFragment: the views it reads, found by id in the layout's tree.
 */
public class AppDialogTransactionTimeSettingBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is the array slot for that id, counted from 1 because the root holds slot 0;
        // five ids make the array size 6.
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.unitView, 2);
        sViewsWithIds.put(R.id.cancelView, 3);
        sViewsWithIds.put(R.id.inputView, 4);
        sViewsWithIds.put(R.id.confirmView, 5);
    }
    // views
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView unitView;
    @NonNull
    public final android.widget.TextView cancelView;
    @NonNull
    public final android.widget.EditText inputView;
    @NonNull
    public final android.widget.TextView confirmView;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppDialogTransactionTimeSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AppDialogTransactionTimeSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleView = (android.widget.TextView) bindings[1];
        this.unitView = (android.widget.TextView) bindings[2];
        this.cancelView = (android.widget.TextView) bindings[3];
        // The input is the one EditText here; the layout must declare an EditText under inputView
        // or this cast fails.
        this.inputView = (android.widget.EditText) bindings[4];
        this.confirmView = (android.widget.TextView) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since no variable or observed field has a bit of its own.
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
        // Returns false for any id, since there are no variables to set.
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
            // Zeroing under the lock means a concurrent invalidateAll lands either before the read
            // or after the reset. In the second case it leaves a fresh pending flag.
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
