/*
 * Holds a gift row's three text views and fills them from a GiftInfoEntity when a rebind runs.
 * setItem or setVariable stores the entity, marks bit 0x1 dirty and requests a rebind, while
 * invalidateAll sets bit 0x2 instead. executeBindings clears the flags and copies name, stock and
 * count into the views. No observable fields are registered, so changes inside the entity do not
 * rebind the row by themselves.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout app_recycle_item_dialog_select_gift, one ticked gift of 设置赠品数 (GiftAdapter): its name,
 * stock and count from item, rebound as the adapter's −/+ taps change the count. The −, + and 删除 views
 * are looked up by id for the adapter's child clicks.
 */
public class AppRecycleItemDialogSelectGiftBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    @Bindable
    @Nullable
    protected com.cn.quatarel.repository.entity.GiftInfoEntity mItem;

    public AppRecycleItemDialogSelectGiftBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views; the private constructor reads index 0 as the root and 1 to
        // 3 as the name, stock and count views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView stockText;
    @NonNull
    private final android.widget.TextView countText;

    private AppRecycleItemDialogSelectGiftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable slots, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.stockText = (android.widget.TextView) bindings[2];
        this.stockText.setTag(null);
        this.countText = (android.widget.TextView) bindings[3];
        this.countText.setTag(null);
        setRootTag(root);
        // Queues the first bind; until it runs, hasPendingBindings reports true.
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
        // Id 2 is the only variable this layout takes; any other id returns false and is ignored.
        if (2 == variableId) {
            setItem((com.cn.quatarel.repository.entity.GiftInfoEntity) variable);
            return true;
        }
        return false;
    }

    public void setItem(@Nullable com.cn.quatarel.repository.entity.GiftInfoEntity item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public com.cn.quatarel.repository.entity.GiftInfoEntity getItem() {
        return mItem;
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
        com.cn.quatarel.repository.entity.GiftInfoEntity item = mItem;
        // With no entity the views keep whatever they last showed, since nothing is cleared.
        if (item == null) return;
        nameText.setText(item.getActivityName());
        // Prefixes the stock count, e.g. 12 gives 库存:12.
        stockText.setText("库存:" + item.getSkuStoreCount());
        countText.setText(String.valueOf(item.getCount()));
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2 before any bind
     * runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
