/*
 * Binds a SkuItem's name, stock and new stock to a row and returns typed stock to the item.
 * setItem marks 0x1. executeBindings registers the three observable fields of the current item and
 * writes them into the views, and on a 0x2 bind it also attaches the inverse listener that copies
 * the edit text into newStoreCount. A change to any registered field comes back through
 * onFieldChange as another 0x1 rebind.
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
 * Binds layout app_recycle_item_modify_store_count: a SKU's name and current stock, and its new
 * stock typed two-way into the item's newStoreCount (what StockEditViewModel.saveStock sends).
 */
public class AppRecycleItemModifyStoreCountBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_text, 1);
        sViewsWithIds.put(R.id.tv_sku_name, 2);
        sViewsWithIds.put(R.id.tv_current_stock, 3);
    }

    @NonNull
    public final android.widget.EditText editText;
    @NonNull
    public final android.widget.TextView tvSkuName;
    @NonNull
    public final android.widget.TextView tvCurrentStock;
    /** Typed text goes back into the item's newStoreCount. */
    private final androidx.databinding.InverseBindingListener editTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads mItem at call time, so the one listener serves each item this row is later
            // given; with no item the edit is dropped.
            if (mItem != null) mItem.getNewStoreCount().set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText));
        }
    };
    @Bindable
    @Nullable
    protected app.goods2.SkuItem mItem;

    public AppRecycleItemModifyStoreCountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the three ids of sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AppRecycleItemModifyStoreCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: name, storeCount and newStoreCount.
        super(bindingComponent, root, 3);
        this.editText = (android.widget.EditText) bindings[1];
        this.tvSkuName = (android.widget.TextView) bindings[2];
        this.tvCurrentStock = (android.widget.TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 == variableId) {
            setItem((app.goods2.SkuItem) variable);
            return true;
        }
        return false;
    }

    public void setItem(@Nullable app.goods2.SkuItem item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public app.goods2.SkuItem getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0..2: the item's name, storeCount and newStoreCount.
        if (localFieldId > 2) return false;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.goods2.SkuItem item = mItem;
        // Passing null when there is no item unregisters the previous item's fields, so a reused
        // row no longer follows them.
        updateRegistration(0, item == null ? null : item.getName());
        updateRegistration(1, item == null ? null : item.getStoreCount());
        updateRegistration(2, item == null ? null : item.getNewStoreCount());
        androidx.databinding.adapters.TextViewBindingAdapter.setText(tvSkuName, item == null ? null : item.getName().get());
        // The stock is appended to the label, e.g. 30 gives 当前库存：30.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(tvCurrentStock, item == null ? null : "当前库存：" + item.getStoreCount().get());
        // TextViewBindingAdapter.setText leaves the box alone when it already shows this text, so
        // a value the user just typed, once stored back into newStoreCount, does not move the
        // cursor.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(editText, item == null ? null : item.getNewStoreCount().get());
        // The watcher is attached after the first setText, so filling the box from the item is not
        // copied back; only invalidateAll's 0x2 bit attaches it, not setItem.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(editText, null, null, null, editTextandroidTextAttrChanged);
        }
    }

    /**
     * All bits set until the constructor's invalidateAll leaves just 0x2, which the first
     * executeBindings reads to attach the watcher.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
