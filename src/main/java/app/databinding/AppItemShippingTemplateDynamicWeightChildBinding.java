/*
 * Exposes the inputs of one weight-band row as typed public fields: minimum weight, maximum
 * weight, price and a delete icon. No variables or observed fields exist, so any reading or
 * writing of these edit texts happens outside the binding. The rebind cycle only clears the dirty
 * flag.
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
 * Binds layout app_item_shipping_template_dynamic_weight_child. Its views are looked up by id.
 */
public class AppItemShippingTemplateDynamicWeightChildBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 1 to 4, which the constructor reads in order into the four fields. The
        // casts fail at construction if a layout view has another type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_min_weight, 1);
        sViewsWithIds.put(R.id.et_max_weight, 2);
        sViewsWithIds.put(R.id.et_price, 3);
        sViewsWithIds.put(R.id.iv_delete, 4);
    }

    @NonNull
    public final android.widget.EditText etMinWeight;
    @NonNull
    public final android.widget.EditText etMaxWeight;
    @NonNull
    public final android.widget.EditText etPrice;
    @NonNull
    public final android.widget.ImageView ivDelete;

    public AppItemShippingTemplateDynamicWeightChildBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AppItemShippingTemplateDynamicWeightChildBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, matching an onFieldChange that always returns false.
        super(bindingComponent, root, 0);
        this.etMinWeight = (android.widget.EditText) bindings[1];
        this.etMaxWeight = (android.widget.EditText) bindings[2];
        this.etPrice = (android.widget.EditText) bindings[3];
        this.ivDelete = (android.widget.ImageView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids are accepted; false tells the caller this binding has no such variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
