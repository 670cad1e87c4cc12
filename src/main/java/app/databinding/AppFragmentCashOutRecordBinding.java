/*
 * Holds the views of the cash-out record screen for CashOutRecordFragment. The constructor maps
 * five slots (the root plus the toolbar, tvStatus, tvDate and rv found by id) and exposes the four
 * views as public fields. The layout binds no expressions and has no observable fields, so
 * executeBindings only clears the dirty flag. setVm and getVm store and return the view model
 * without touching any view or requesting a rebind.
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
 * Binding of app_fragment_cash_out_record, used by CashOutRecordFragment: the views it reads, found by id in the layout's tree.
 */
public class AppFragmentCashOutRecordBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tvStatus, 2);
        sViewsWithIds.put(R.id.tvDate, 3);
        sViewsWithIds.put(R.id.rv, 4);
    }
    @NonNull
    public final com.cn.quatarel.widget.NToolbar toolbar;
    @NonNull
    public final android.widget.TextView tvStatus;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @Nullable
    private app.cashout.CashOutRecordViewModel mVm;

    public AppFragmentCashOutRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AppFragmentCashOutRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable fields, which matches the onFieldChange that always returns false.
        super(bindingComponent, root, 0);
        this.toolbar = (com.cn.quatarel.widget.NToolbar) bindings[1];
        this.tvStatus = (android.widget.TextView) bindings[2];
        this.tvDate = (android.widget.TextView) bindings[3];
        this.rv = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough because nothing else is tracked; hasPendingBindings stays
            // true until the next pass clears it.
            mDirtyFlags = 0x1L;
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
        boolean variableSet = true;
        // Variable id 6 is the only one accepted; any other id returns false.
        if (6 == variableId) {
            setVm((app.cashout.CashOutRecordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable app.cashout.CashOutRecordViewModel vm) {
        this.mVm = vm;
    }

    @Nullable
    public app.cashout.CashOutRecordViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
