/*
 * Binds one distribution SKU row from a DistributionSkuEntity. Seven text views show its
 * observables, etPrice shows its price and writes typed text back, and profitDesc shows the
 * checked state. executeBindings registers twelve observables of the current entity as local
 * fields 0..11. A change to any of them arrives in onFieldChange, sets dirty bit 0x1 and triggers
 * another executeBindings. The price watcher is installed on passes carrying bit 0x2 and reads
 * mEntity when it fires, so it follows setEntity without being replaced.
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
 * Binds layout app_recycle_item_sku_detail_distribution, one SKU row of the distributed goods editor:
 * the entity's spec name, supply and suggested price, commission, stock, its price typed two-way
 * (while priceCanModify), the tax tip (while hasTax), the profit and whether it is sold (checked);
 * its views are looked up by id.
 */
public class AppRecycleItemSkuDetailDistributionBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root. Slots 2..8 are the seven text views, in the same order as values and
        // as the shown array in executeBindings; there are 10 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_price, 1);
        sViewsWithIds.put(R.id.tv_spec_name, 2);
        sViewsWithIds.put(R.id.tv_supply_price, 3);
        sViewsWithIds.put(R.id.tv_suggest_price, 4);
        sViewsWithIds.put(R.id.tv_commission, 5);
        sViewsWithIds.put(R.id.tv_store_count, 6);
        sViewsWithIds.put(R.id.tax_rate_desc, 7);
        sViewsWithIds.put(R.id.tv_profit, 8);
        sViewsWithIds.put(R.id.profit_desc, 9);
    }

    @NonNull
    public final android.widget.EditText etPrice;
    /** spec name, supply price, suggested price, commission, stock, tax tip, profit */
    @NonNull
    private final android.widget.TextView[] values;
    @NonNull
    public final android.widget.CompoundButton profitDesc;
    /** Typed text goes back into the entity's price. */
    private final androidx.databinding.InverseBindingListener etPriceandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // With no entity bound, the edit is dropped. Otherwise the full text replaces the
            // price, which, being local field 7, triggers a rebind.
            if (mEntity != null) mEntity.getPrice().set(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPrice));
        }
    };
    /**
     * Written only by setEntity.
     */
    @Bindable
    @Nullable
    protected app.distribution.DistributionSkuEntity mEntity;

    public AppRecycleItemSkuDetailDistributionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus nine mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private AppRecycleItemSkuDetailDistributionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Twelve local fields, matching the registration slots 0..11 used in executeBindings.
        super(bindingComponent, root, 12);
        this.etPrice = (android.widget.EditText) bindings[1];
        this.values = new android.widget.TextView[7];
        // Copies slots 2..8 into values[0..6]; values[5] is the tax tip, whose visibility follows
        // hasTax.
        for (int i = 0; i < 7; i++) this.values[i] = (android.widget.TextView) bindings[2 + i];
        this.profitDesc = (android.widget.CompoundButton) bindings[9];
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
        // Id 2 is the entity; any other id returns false.
        if (2 == variableId) {
            setEntity((app.distribution.DistributionSkuEntity) variable);
            return true;
        }
        return false;
    }

    public void setEntity(@Nullable app.distribution.DistributionSkuEntity entity) {
        // Only bit 0x1 is set, so the watcher installed earlier stays and writes into this entity.
        this.mEntity = entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public app.distribution.DistributionSkuEntity getEntity() {
        return mEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0..11: the entity's observables registered in executeBindings.
        if (localFieldId > 11) return false;
        // Returning true after marking dirty asks for a rebind. Example: typing 9.9 sets getPrice,
        // which is local field 7; the rebind's setText finds etPrice already shows 9.9 and leaves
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
            // Read and cleared together under the lock, so a change made during binding queues
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.distribution.DistributionSkuEntity e = mEntity;
        // With no entity, the views keep their last content and the previous entity's
        // registrations are left as they were.
        if (e != null) {
            androidx.databinding.ObservableField<?>[] shown = {e.getSpecName(), e.getSupplyPriceStr(), e.getRecommendPrice(),
                    e.getCommissionPrice(), e.getStoreCount(), e.getTaxTip(), e.getProfit()};
            for (int i = 0; i < shown.length; i++) {
                // Slot i tracks shown[i]. For example, a change to the profit (slot 6) rewrites
                // values[6].
                updateRegistration(i, shown[i]);
                Object v = shown[i].get();
                // Any value that is not a CharSequence, null included, shows as empty text.
                values[i].setText(v instanceof CharSequence ? (CharSequence) v : "");
            }
            updateRegistration(7, e.getPrice());
            updateRegistration(8, e.getHasTax());
            updateRegistration(9, e.getChecked());
            updateRegistration(10, e.getPriceCanModify());
            updateRegistration(11, e.getCanCheck());
            // The price is registered before it is written, and TextViewBindingAdapter.setText
            // skips text equal to what the box already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(etPrice, e.getPrice().get());
            // When priceCanModify is false, the box still shows the price but is disabled.
            etPrice.setEnabled(e.getPriceCanModify().get());
            values[5].setVisibility(e.getHasTax().get() ? android.view.View.VISIBLE : android.view.View.GONE);
            // Only the entity's checked value flows into the button here; canCheck controls
            // whether the button is enabled.
            profitDesc.setChecked(e.getChecked().get());
            profitDesc.setEnabled(e.getCanCheck().get());
        }
        // Bit 0x2 comes only from invalidateAll, which the constructor calls; setTextWatcher
        // replaces any watcher it installed before.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(etPrice, null, null, null, etPriceandroidTextAttrChanged);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
