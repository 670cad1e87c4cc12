/*
 * Binds one editable SKU row: label shows the SKU's spec name, and five boxes show its price, cost
 * price, stock, weight and merchant code. values fixes the order of the five observables, and
 * inputs lists the boxes in that same order. Index i therefore pairs a box with its value and with
 * local field i + 1; local field 0 is the spec name. executeBindings re-registers all six
 * observables on each run, so a change to any of them, typed or set in code, comes back through
 * onFieldChange as another rebind. Text watchers are attached only on passes that carry dirty bit
 * 0x2.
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
 * Binds layout app_recycle_item_sku_detail, one SKU row of 商品规格 (WeightInputAdapter): the SKU's
 * spec name in label, and its price, cost price, stock, weight and merchant code each shown in its box
 * and typed back two-way; the six observables are watched, so 按第一行批量设置 shows in the row.
 */
public class AppRecycleItemSkuDetailBinding extends FormFieldsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 10, 11 and 13 have no id entry here, yet the constructor still casts them from the
        // mapped array; slot 13 is the stock box.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_input, 1);
        sViewsWithIds.put(R.id.second_input, 2);
        sViewsWithIds.put(R.id.third_input, 3);
        sViewsWithIds.put(R.id.fourth_input, 4);
        sViewsWithIds.put(R.id.text_view, 5);
        sViewsWithIds.put(R.id.text_view2, 6);
        sViewsWithIds.put(R.id.text_view3, 7);
        sViewsWithIds.put(R.id.text_view4, 8);
        sViewsWithIds.put(R.id.text_view5, 9);
        sViewsWithIds.put(R.id.text_view8, 12);
    }

    @NonNull
    private final View mboundView0;
    /** The boxes of price, costPrice, storeCount (no id), weight and merchantCode, in values' order. */
    @NonNull
    private final android.widget.EditText[] inputs;

    /**
     * Returns a new five-element list on every call, in the order price, cost price, stock,
     * weight, merchant code. Reordering it without reordering inputs pairs each box with the wrong
     * value.
     */
    private static java.util.List<androidx.databinding.ObservableField<String>> values(app.goodsedit.EditableSkuEntity sku) {
        return java.util.Arrays.asList(sku.getPrice(), sku.getCostPrice(), sku.getStoreCount(), sku.getWeight(), sku.getMerchantCode());
    }

    public AppRecycleItemSkuDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus indexes 1..13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private AppRecycleItemSkuDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields: 0 for specName and 1..5 for the five values.
        super(bindingComponent, root, 6
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // Must match the order of values. For example, inputs[1] is thirdInput, which pairs with
        // getCostPrice and local field 2.
        this.inputs = new android.widget.EditText[]{firstInput, thirdInput, (android.widget.EditText) bindings[13], fourthInput, secondInput};
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the SKU; any other id returns false.
        if (6 == variableId) {
            setViewModel((app.goodsedit.EditableSkuEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.goodsedit.EditableSkuEntity viewModel) {
        // Only bit 0x1 is set, so the existing watchers stay in place; they read mViewModel when
        // text changes and so write into this new SKU.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0..5: the SKU's specName and its values.
        if (localFieldId > 5) return false;
        // Returning true after marking dirty makes the binding schedule a rebind. Example: typing
        // 12 in the weight box sets getWeight, which is local field 4. onFieldChange(4) then marks
        // 0x1, and when executeBindings runs, setText finds the box already reads 12 and leaves
        // the cursor alone.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are read and cleared under the lock, so bits set while the bind runs queue
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.goodsedit.EditableSkuEntity sku = mViewModel;
        // With no SKU, registering null drops the earlier observable, so changes on an SKU no
        // longer shown stop triggering rebinds; the label keeps its old text.
        updateRegistration(0, sku == null ? null : sku.getSpecName());
        if (sku != null) label.setText(sku.getSpecName().get());
        java.util.List<androidx.databinding.ObservableField<String>> skuValues = sku == null ? null : values(sku);
        for (int i = 0; i < inputs.length; i++) {
            androidx.databinding.ObservableField<String> value = skuValues == null ? null : skuValues.get(i);
            // Slot i + 1 follows inputs[i]; a null value unregisters it.
            updateRegistration(i + 1, value);
            if (value != null) androidx.databinding.adapters.TextViewBindingAdapter.setText(inputs[i], value.get());
            // Runs only on passes carrying bit 0x2, that is, the first bind after construction or
            // after an invalidateAll call. setTextWatcher replaces the box's earlier binding
            // watcher rather than adding another.
            if ((dirtyFlags & 0x2L) != 0) {
                // Copied to a final local because the lambda outlives the loop variable.
                final int at = i;
                // Typed text goes back into the SKU bound now.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(inputs[i], null, null, null, () -> {
                    // Reads mViewModel at change time, so the text goes to whichever SKU is bound
                    // then; with none bound, the edit is dropped.
                    if (mViewModel != null) values(mViewModel).get(at).set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputs[at]));
                });
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
