/*
 * Holds the views of the cash-out result screen for CashOutResultFragment. The constructor maps
 * ten slots (the root and nine views found by id) and exposes the nine views as public fields for
 * the fragment to fill. No expressions are bound and no observable fields exist, so
 * executeBindings only zeroes the dirty flag that invalidateAll sets. setVm and getVm store and
 * return the summary view model; storing it changes no view and asks for no rebind.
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
 * Binding of app_fragment_cash_out_result, used by CashOutResultFragment: the views it reads, found by id in the layout's tree.
 */
public class AppFragmentCashOutResultBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the nine view ids to slots 1 to 9; slot 0 is the root, which has no id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ivResult, 2);
        sViewsWithIds.put(R.id.tvResult, 3);
        sViewsWithIds.put(R.id.tvAmount, 4);
        sViewsWithIds.put(R.id.tvCurrencyType, 5);
        sViewsWithIds.put(R.id.tvCashOutType, 6);
        sViewsWithIds.put(R.id.tvTips, 7);
        sViewsWithIds.put(R.id.tvRecord, 8);
        sViewsWithIds.put(R.id.tvDone, 9);
    }
    @NonNull
    public final com.cn.quatarel.widget.NToolbar toolbar;
    @NonNull
    public final android.widget.ImageView ivResult;
    @NonNull
    public final android.widget.TextView tvResult;
    @NonNull
    public final android.widget.TextView tvAmount;
    @NonNull
    public final android.widget.TextView tvCurrencyType;
    @NonNull
    public final android.widget.TextView tvCashOutType;
    @NonNull
    public final android.widget.TextView tvTips;
    @NonNull
    public final android.widget.TextView tvRecord;
    @NonNull
    public final android.widget.TextView tvDone;
    @Nullable
    private app.cashout.CashOutSummaryViewModel mVm;

    public AppFragmentCashOutResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AppFragmentCashOutResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable fields, which matches the onFieldChange that always returns false.
        super(bindingComponent, root, 0);
        this.toolbar = (com.cn.quatarel.widget.NToolbar) bindings[1];
        this.ivResult = (android.widget.ImageView) bindings[2];
        this.tvResult = (android.widget.TextView) bindings[3];
        this.tvAmount = (android.widget.TextView) bindings[4];
        this.tvCurrencyType = (android.widget.TextView) bindings[5];
        this.tvCashOutType = (android.widget.TextView) bindings[6];
        this.tvTips = (android.widget.TextView) bindings[7];
        this.tvRecord = (android.widget.TextView) bindings[8];
        this.tvDone = (android.widget.TextView) bindings[9];
        ((View) bindings[0]).setTag(null);
        // Ties the binding to its root view once every field is assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag used, and it stays set until executeBindings runs.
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
        // Only variable id 6 is taken, and it is cast to the summary view model; a value of
        // another type fails that cast.
        if (6 == variableId) {
            setVm((app.cashout.CashOutSummaryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable app.cashout.CashOutSummaryViewModel vm) {
        this.mVm = vm;
    }

    @Nullable
    public app.cashout.CashOutSummaryViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing depends on the flag's individual bits, so the pass just clears it.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
