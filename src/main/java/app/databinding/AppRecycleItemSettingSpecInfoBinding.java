/*
 * Binds one seckill spec row on top of ChoiceFormBinding. labelA and labelB show a
 * SecKillSettingSpecListEntity's spec name and original price, while inputA and inputB show its
 * activity price and stock and write typed text back. On its first run with an item,
 * executeBindings fills the views and attaches one watcher per input. The watchers read the item
 * field at edit time, so after setItem swaps the item, typing goes into the new one. Dirty bits
 * 0x1 (item set) and 0x2 (invalidate all) only decide whether a rebind is pending.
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
 * Binds layout app_recycle_item_setting_spec_info; its views are looked up by id.
 */
public class AppRecycleItemSettingSpecInfoBinding extends ChoiceFormBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1..5 follow the order of these ids. Slot 0 is the root, which makes 6 the array
        // length passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_a, 1);
        sViewsWithIds.put(R.id.input_b, 2);
        sViewsWithIds.put(R.id.label_a, 3);
        sViewsWithIds.put(R.id.label_b, 4);
        sViewsWithIds.put(R.id.check_box, 5);
    }

    @NonNull
    private final View mboundView0;

    public AppRecycleItemSettingSpecInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AppRecycleItemSettingSpecInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, then the views in the order the superclass constructor takes them:
        // two inputs, two labels, the check box.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.CheckedTextView) bindings[5]
            );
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
        // Id 6 is the item variable; any other id returns false and leaves the binding unchanged.
        if (6 == variableId) {
            setItem((app.promotion2.SecKillSettingSpecListEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable app.promotion2.SecKillSettingSpecListEntity item) {
        // item is the field the watchers read, so this assignment alone redirects later typing.
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so a price or stock changed on the item elsewhere reaches
        // the inputs only on the next setItem or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The SKU's spec and current price show in the labels; the seckill price (inputA) and stock
        // (inputB) typed in go back into the item.
        app.promotion2.SecKillSettingSpecListEntity item = this.item;
        // With no item, the views keep whatever they last showed and no watcher is attached yet.
        if (item == null) return;
        labelA.setText(item.getSpecName());
        labelB.setText(item.getSkuOriginalPrice());
        // When the text differs, setText fires the watcher, which writes the same string back into
        // this item, so the value is unchanged.
        show(inputA, item.getSkuActivityPrice().get());
        show(inputB, item.getSkuActivityStoreCount().get());
        // addTextChangedListener stacks listeners, so this flag keeps each input at one watcher
        // across rebinds.
        if (!watchersSet) {
            watchersSet = true;
            watch(inputA, true);
            watch(inputB, false);
        }
    }

    /**
     * Null becomes empty text. Setting the text only when it differs avoids resetting the cursor
     * and firing the watcher when the box already shows the value.
     */
    private static void show(android.widget.EditText input, String value) {
        if (value == null) value = "";
        if (!value.contentEquals(input.getText())) input.setText(value);
    }

    private void watch(android.widget.EditText input, boolean price) {
        input.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(android.text.Editable s) {
                app.promotion2.SecKillSettingSpecListEntity current = item;
                // price picks the target: true writes the activity price, false the stock. Each
                // change stores the box's full current text, and with no item bound the edit is
                // dropped.
                if (current != null) (price ? current.getSkuActivityPrice() : current.getSkuActivityStoreCount()).set(s.toString());
            }
        });
    }

    /**
     * Set once the two watchers exist and never reset, since the watchers follow item by
     * reference.
     */
    private boolean watchersSet = false;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
