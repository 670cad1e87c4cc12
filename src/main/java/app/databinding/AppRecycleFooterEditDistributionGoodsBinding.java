/*
 * Drives the footer for goods without specs from a DistributionGoodsViewModel held in the
 * InputFormBinding parent's inputModel. setInputModel and invalidateAll mark the binding dirty,
 * and each of the eleven registered LiveData values reports a change as bit 0x1 through
 * onFieldChange. executeBindings then rewrites every bound view from the model on each pass. Only
 * a pass carrying the invalidate bit 0x2 attaches the watcher that copies typed text back into the
 * price, closing the two-way loop.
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
 * Binds layout app_recycle_footer_edit_distribution_goods, the distributed goods editor's footer for a
 * goods without specs (shown while inputModel.hasSpec is false): supply, suggested price, commission,
 * stock and weight, the price typed two-way into inputModel.price (editable while the supplier sets no
 * price control, controlPriceTypeEmpty, as each SKU row's price), the tax tip and the profit; its
 * views are looked up by id.
 */
public class AppRecycleFooterEditDistributionGoodsBinding extends InputFormBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 go to the parent's edit text, clear icon and container. Slots 4 to 10 fill
        // the values array in this order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_edit, 1);
        sViewsWithIds.put(R.id.clear_icon, 2);
        sViewsWithIds.put(R.id.container_layout, 3);
        sViewsWithIds.put(R.id.tv_supply_price, 4);
        sViewsWithIds.put(R.id.tv_suggest_price, 5);
        sViewsWithIds.put(R.id.tv_commission, 6);
        sViewsWithIds.put(R.id.tv_store_count, 7);
        sViewsWithIds.put(R.id.tv_weight, 8);
        sViewsWithIds.put(R.id.tv_tax_tip, 9);
        sViewsWithIds.put(R.id.tv_profit, 10);
    }

    @NonNull
    private final View mboundView0;
    @NonNull
    private final android.widget.TextView[] values;
    /** Typed text goes back into the view model's price. */
    private final androidx.databinding.InverseBindingListener searchEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // The model can be absent when the watcher fires, in which case the typed text is
            // dropped.
            if (inputModel != null) inputModel.getPrice().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEdit));
        }
    };

    public AppRecycleFooterEditDistributionGoodsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private AppRecycleFooterEditDistributionGoodsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eleven local field slots, numbered as executeBindings registers them: 0 is price, 1 to 7
        // are the shown texts, 8 is hasSpec, 9 is hasCrossBorderTax and 10 is
        // controlPriceTypeEmpty.
        super(bindingComponent, root, 11
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (View) bindings[0];
        this.values = new android.widget.TextView[7];
        // values[i] is slot 4 + i, so values[0] is the supply price view and values[6] the profit
        // view. This order must match the shown array in executeBindings.
        for (int i = 0; i < 7; i++) this.values[i] = (android.widget.TextView) bindings[4 + i];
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
        if (6 == variableId) {
            setInputModel((app.distribution.DistributionGoodsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInputModel(@Nullable app.distribution.DistributionGoodsViewModel inputModel) {
        this.inputModel = inputModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0..10: price, then the texts and flags registered in executeBindings.
        if (localFieldId > 10 || fieldId != 0) return false;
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
        app.distribution.DistributionGoodsViewModel vm = inputModel;
        if (vm != null) {
            // Index i of this array feeds values[i]. For example, index 5, priceSpannable, lands
            // in the tax tip view, and index 6, retailPrice, lands in the profit view.
            androidx.lifecycle.LiveData<?>[] shown = {vm.getSupplyPriceText(), vm.getPlatformSuggestPrice(), vm.getCommissionPrice(),
                    vm.getStoreCount(), vm.getWeight(), vm.getPriceSpannable(), vm.getRetailPrice()};
            updateLiveDataRegistration(0, vm.getPrice());
            // setText leaves the field alone when its text already matches, so the watcher's own
            // write into price does not come back and reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(searchEdit, vm.getPrice().getValue());
            for (int i = 0; i < shown.length; i++) {
                updateLiveDataRegistration(1 + i, shown[i]);
                Object v = shown[i].getValue();
                // Only CharSequence values are shown; null or a value of any other type leaves the
                // view empty.
                values[i].setText(v instanceof CharSequence ? (CharSequence) v : "");
            }
            updateLiveDataRegistration(8, vm.getHasSpec());
            updateLiveDataRegistration(9, vm.getHasCrossBorderTax());
            // These Boolean values are unboxed, so whenever a model is set, hasSpec and
            // hasCrossBorderTax must hold a value.
            containerLayout.setVisibility(vm.getHasSpec().getValue() ? View.GONE : View.VISIBLE);
            int tax = vm.getHasCrossBorderTax().getValue() ? View.VISIBLE : View.GONE;
            clearIcon.setVisibility(tax);
            // values[5] is the tax tip view, so the tip and the clear icon appear together only
            // when hasCrossBorderTax is true.
            values[5].setVisibility(tax);
            updateLiveDataRegistration(10, vm.getControlPriceTypeEmpty());
            app.cashout.model.ViewBindingAdapter.bindEnabled(searchEdit, vm.getControlPriceTypeEmpty().getValue());
        }
        // Bit 0x2 comes only from invalidateAll and the initial all-ones value. The watcher is
        // therefore attached on passes that follow invalidateAll, such as the first one after
        // construction, and not on model or field changes.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(searchEdit, null, null, null, searchEditandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
