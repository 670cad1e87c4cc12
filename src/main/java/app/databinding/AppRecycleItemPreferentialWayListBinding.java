/*
 * Wraps one inflated preferential-tier row. The constructor asks mapBindings to collect the root
 * and fifteen id-tagged views into a 16-slot array, then copies slots 1..15 into typed public
 * fields. A nullable DiscountListEntity item can be set through setItem or setVariable, but
 * executeBindings only clears the dirty bits and writes nothing into the views. Their text,
 * visibility and listeners therefore come from whoever holds the public fields. mDirtyFlags is the
 * shared state: setItem sets 0x1, invalidateAll sets 0x2, and executeBindings zeroes it.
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
 * Binds layout app_recycle_item_preferential_way_list. Its views are looked up by id; the remove button is a worded
 * text button (the adapter only shows or hides it).
 */
public class AppRecycleItemPreferentialWayListBinding extends ViewDataBinding {

    /**
     * No included sub-layouts, so mapBindings has nothing extra to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array, slot 0 being the root. The slot numbers
        // must match the casts in the private constructor, or a field gets the wrong view or a
        // ClassCastException is thrown.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tier_layout, 1);
        sViewsWithIds.put(R.id.tier_name, 2);
        sViewsWithIds.put(R.id.removeButton, 3);
        sViewsWithIds.put(R.id.consume_edit, 4);
        sViewsWithIds.put(R.id.unit_text, 5);
        sViewsWithIds.put(R.id.reduction_hint, 6);
        sViewsWithIds.put(R.id.amount_icon, 7);
        sViewsWithIds.put(R.id.reduce_amount_edit, 8);
        sViewsWithIds.put(R.id.discount_layout, 9);
        sViewsWithIds.put(R.id.discount_icon, 10);
        sViewsWithIds.put(R.id.reduce_discount_edit, 11);
        sViewsWithIds.put(R.id.preferential_hint, 12);
        sViewsWithIds.put(R.id.gift_status, 13);
        sViewsWithIds.put(R.id.coupon_status, 14);
        sViewsWithIds.put(R.id.integral_edit, 15);
    }

    @NonNull
    public final android.widget.LinearLayout tierLayout;
    @NonNull
    public final android.widget.TextView tierName;
    @NonNull
    public final android.widget.TextView removeButton;
    @NonNull
    public final android.widget.EditText consumeEdit;
    @NonNull
    public final android.widget.TextView unitText;
    @NonNull
    public final android.widget.TextView reductionHint;
    @NonNull
    public final android.widget.ImageView amountIcon;
    @NonNull
    public final android.widget.EditText reduceAmountEdit;
    @NonNull
    public final android.widget.LinearLayout discountLayout;
    @NonNull
    public final android.widget.ImageView discountIcon;
    @NonNull
    public final android.widget.EditText reduceDiscountEdit;
    @NonNull
    public final android.widget.TextView preferentialHint;
    @NonNull
    public final android.widget.TextView giftStatus;
    @NonNull
    public final android.widget.TextView couponStatus;
    @NonNull
    public final android.widget.EditText integralEdit;
    /**
     * Null until set; only setItem writes it.
     */
    @Bindable
    @Nullable
    protected com.cn.quatarel.repository.entity.ReductionEntity.DiscountListEntity mItem;

    public AppRecycleItemPreferentialWayListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array length: the root plus the fifteen mapped views, so it must stay one
        // above the largest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private AppRecycleItemPreferentialWayListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange never reports a
        // change.
        super(bindingComponent, root, 0);
        this.tierLayout = (android.widget.LinearLayout) bindings[1];
        this.tierName = (android.widget.TextView) bindings[2];
        this.removeButton = (android.widget.TextView) bindings[3];
        this.consumeEdit = (android.widget.EditText) bindings[4];
        this.unitText = (android.widget.TextView) bindings[5];
        this.reductionHint = (android.widget.TextView) bindings[6];
        this.amountIcon = (android.widget.ImageView) bindings[7];
        this.reduceAmountEdit = (android.widget.EditText) bindings[8];
        this.discountLayout = (android.widget.LinearLayout) bindings[9];
        this.discountIcon = (android.widget.ImageView) bindings[10];
        this.reduceDiscountEdit = (android.widget.EditText) bindings[11];
        this.preferentialHint = (android.widget.TextView) bindings[12];
        this.giftStatus = (android.widget.TextView) bindings[13];
        this.couponStatus = (android.widget.TextView) bindings[14];
        this.integralEdit = (android.widget.EditText) bindings[15];
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view; the
        // layout tag on slot 0 was cleared just before.
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, so a pending 0x1 is replaced by the full-rebind bit 0x2;
            // either way executeBindings sees a non-zero value.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 2 is known. A value of another type throws ClassCastException, and any
        // other id returns false with nothing changed.
        if (2 == variableId) {
            setItem((com.cn.quatarel.repository.entity.ReductionEntity.DiscountListEntity) variable);
            return true;
        }
        return false;
    }

    public void setItem(@Nullable com.cn.quatarel.repository.entity.ReductionEntity.DiscountListEntity item) {
        // Stored before the dirty bit is set, so a rebind triggered by requestRebind reads the new
        // item.
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear property id 2, the same id setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public com.cn.quatarel.repository.entity.ReductionEntity.DiscountListEntity getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings reports false until the next setItem or
            // invalidateAll.
            mDirtyFlags = 0;
        }
        // The layout holds no binding expressions.
    }

    /**
     * Bit 0x1 means the item changed and 0x2 means invalidate all. The field starts with every bit
     * set, but the constructor's invalidateAll call narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
