/*
 * Binds one discount row to a PromotionEntity. Three of the entity's observable fields are
 * watched, so the row redraws when they change, and a text watcher on the discount box writes each
 * edit back into the entity. setItem marks bit 0x1 and requests a rebind, and onFieldChange marks
 * bit 0x4 when a watched field fires. executeBindings clears the flags, re-registers the fields of
 * the current entity and refreshes the texts. Only etDiscount, tvDiscountPrice, tvTax and tvChange
 * get values here; the other views are exposed for outside code to fill.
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
 * Binds layout app_recycle_item_discount_goods_item: the discount input two-way to item.inputDiscount; the
 * discounted price (item.discountPriceStr), the tax line (item.extraInfoStr) and the change note (item.changeDesc) shown.
 */
public class AppRecycleItemDiscountGoodsItemBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_container, 1);
        sViewsWithIds.put(R.id.iv_check, 2);
        sViewsWithIds.put(R.id.ivGoodsImg, 3);
        sViewsWithIds.put(R.id.iv_tag, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_goods_state, 6);
        sViewsWithIds.put(R.id.tv_price, 7);
        sViewsWithIds.put(R.id.et_discount, 8);
        sViewsWithIds.put(R.id.tv_change, 9);
        sViewsWithIds.put(R.id.tv_discount_price, 10);
        sViewsWithIds.put(R.id.tv_tax, 11);
    }

    @NonNull
    public final android.widget.LinearLayout llContainer;
    @NonNull
    public final android.widget.ImageView ivCheck;
    @NonNull
    public final android.widget.ImageView ivGoodsImg;
    @NonNull
    public final android.widget.ImageView ivTag;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvGoodsState;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.EditText etDiscount;
    @NonNull
    public final android.widget.TextView tvChange;
    @NonNull
    public final android.widget.TextView tvDiscountPrice;
    @NonNull
    public final android.widget.TextView tvTax;
    @Bindable
    @Nullable
    protected com.cn.quatarel.repository.entity.PromotionEntity mItem;

    public AppRecycleItemDiscountGoodsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: index 0 is the root, and 1 to 11 follow the ids mapped in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private AppRecycleItemDiscountGoodsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable slots, filled by updateRegistration in executeBindings.
        super(bindingComponent, root, 3);
        this.llContainer = (android.widget.LinearLayout) bindings[1];
        this.ivCheck = (android.widget.ImageView) bindings[2];
        this.ivGoodsImg = (android.widget.ImageView) bindings[3];
        this.ivTag = (android.widget.ImageView) bindings[4];
        this.tvName = (android.widget.TextView) bindings[5];
        this.tvGoodsState = (android.widget.TextView) bindings[6];
        this.tvPrice = (android.widget.TextView) bindings[7];
        this.etDiscount = (android.widget.EditText) bindings[8];
        this.tvChange = (android.widget.TextView) bindings[9];
        this.tvDiscountPrice = (android.widget.TextView) bindings[10];
        this.tvTax = (android.widget.TextView) bindings[11];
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
        // Id 2 routes to setItem; other ids return false untouched.
        if (2 == variableId) {
            setItem((com.cn.quatarel.repository.entity.PromotionEntity) variable);
            return true;
        }
        return false;
    }

    public void setItem(@Nullable com.cn.quatarel.repository.entity.PromotionEntity item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public com.cn.quatarel.repository.entity.PromotionEntity getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0..2: item.inputDiscount, discountPriceStr, extraInfoStr; any change rebinds the row.
        if (localFieldId > 2) return false;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The discount typed in is two-way bound to item.inputDiscount: the row shows the item's
        // value, and each edit is written back (the adapter recomputes the price from it).
        com.cn.quatarel.repository.entity.PromotionEntity item = mItem;
        // Registrations follow the current item: passing null when there is no item drops the
        // observers on the previous entity's fields, so a recycled row stops reacting to the old
        // entity.
        updateRegistration(0, item == null ? null : item.getInputDiscount());
        updateRegistration(1, item == null ? null : item.getDiscountPriceStr());
        updateRegistration(2, item == null ? null : item.getExtraInfoStr());
        String discount = item == null ? null : item.getInputDiscount().get();
        // Null becomes an empty string so the comparison and setText below always have a value.
        if (discount == null) discount = "";
        // Writing only when the text differs keeps the cursor where the user left it and avoids
        // firing the watcher for text that is already there.
        if (!discount.contentEquals(etDiscount.getText())) {
            etDiscount.setText(discount);
        }
        String price = item == null ? null : item.getDiscountPriceStr().get();
        // A missing or empty price shows nothing; e.g. 88.50 shows as 折后价：¥88.50.
        tvDiscountPrice.setText(price == null || price.isEmpty() ? "" : "折后价：¥" + price);
        String tax = item == null ? null : item.getExtraInfoStr().get();
        tvTax.setText(tax == null ? "" : tax);
        // changeDesc is read plainly, not observed, so it updates only when something else rebinds
        // the row.
        tvChange.setText(item == null ? "" : item.getChangeDesc());
        // The watcher is attached once per binding, on the first bind, and it reads mItem when the
        // text changes, so after setItem swaps the entity, edits go to the new one.
        if (!discountWatcherSet) {
            discountWatcherSet = true;
            etDiscount.addTextChangedListener(new android.text.TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void afterTextChanged(android.text.Editable s) {
                    com.cn.quatarel.repository.entity.PromotionEntity current = mItem;
                    if (current != null) {
                        // Each text change, typed or from a later setText in executeBindings,
                        // stores the whole text into inputDiscount; the first fill is not written
                        // back because the watcher is added after it.
                        current.getInputDiscount().set(s.toString());
                    }
                }
            });
        }
    }

    /**
     * Guards the one-time watcher attachment in executeBindings.
     */
    private boolean discountWatcherSet = false;

    /**
     * Bits: 0x1 means the item was replaced, 0x2 a full invalidate, and 0x4 a watched field
     * changed; executeBindings clears them without checking which is set.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
