/*
 * Exposes the nine views of the app_dialog_modify_order_price layout. They are shipping-fee texts
 * and an input, a goods-total text with an amount input, an extra input, and cancel and confirm
 * TextViews. The constructor reads them from a ten-slot array made by mapBindings over the root,
 * with slot 0 being the root, and assigns each to a public final field. The binding itself writes
 * nothing to them; its dirty flag only records that a rebind was requested, and executeBindings
 * clears it.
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
 * Binding of app_dialog_modify_order_price, used by OrderOperateViewModel.2: the views it reads, found by id in the layout's tree.
 */
public class AppDialogModifyOrderPriceBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Nine ids fill slots 1 to 9; with the root in slot 0, that gives the 10 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.tv_shipping_fee, 1);
        sViewsWithIds.put(R.id.et_shipping_fee, 2);
        sViewsWithIds.put(R.id.tv_shipping_fee_modify_to, 3);
        sViewsWithIds.put(R.id.tv_suffix_shipping_fee, 4);
        sViewsWithIds.put(R.id.tvGoodsTotal, 5);
        sViewsWithIds.put(R.id.et_amount, 6);
        sViewsWithIds.put(R.id.btnCancel, 7);
        sViewsWithIds.put(R.id.btnConfirm, 8);
        sViewsWithIds.put(R.id.etExtra, 9);
    }
    // views
    @NonNull
    public final android.widget.TextView tvShippingFee;
    /**
     * Three fields, etShippingFee, etAmount and etExtra, are EditText inputs; the other six are
     * TextViews.
     */
    @NonNull
    public final android.widget.EditText etShippingFee;
    @NonNull
    public final android.widget.TextView tvShippingFeeModifyTo;
    @NonNull
    public final android.widget.TextView tvSuffixShippingFee;
    @NonNull
    public final android.widget.TextView tvGoodsTotal;
    @NonNull
    public final android.widget.EditText etAmount;
    @NonNull
    public final android.widget.TextView btnCancel;
    @NonNull
    public final android.widget.TextView btnConfirm;
    @NonNull
    public final android.widget.EditText etExtra;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppDialogModifyOrderPriceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AppDialogModifyOrderPriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 registers no observable fields with the base class.
        super(bindingComponent, root, 0);
        this.tvShippingFee = (android.widget.TextView) bindings[1];
        // etShippingFee at slot 2 and etAmount at slot 6 are cast to EditText, so their ids must
        // name EditText views in the layout.
        this.etShippingFee = (android.widget.EditText) bindings[2];
        this.tvShippingFeeModifyTo = (android.widget.TextView) bindings[3];
        this.tvSuffixShippingFee = (android.widget.TextView) bindings[4];
        this.tvGoodsTotal = (android.widget.TextView) bindings[5];
        this.etAmount = (android.widget.EditText) bindings[6];
        this.btnCancel = (android.widget.TextView) bindings[7];
        this.btnConfirm = (android.widget.TextView) bindings[8];
        this.etExtra = (android.widget.EditText) bindings[9];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough: with no variables, there is only one kind of pending
                // rebind.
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
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No case exists, so every field change is ignored and false is returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock keeps a concurrent invalidateAll from being lost
        // between the two steps.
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
