/*
 * Shows one GroupGoodsSku in a price row and feeds typed prices back into it. setItem marks bit
 * 0x1 and requests a rebind. executeBindings re-registers price, priceHint and taxTip of the
 * current SKU, so their changes call onFieldChange, which marks 0x1 again. The text watcher added
 * on the first bind writes an edited price into the SKU, clears its priceHint, and redraws the tax
 * tip and text colour at once through showTaxTip, which executeBindings also calls.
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
 * Binds layout app_recycle_item_group_price, one SKU row of the group-buy price list (FilterItemAdapter):
 * spec name, original price and tax tip shown from item; the group price typed in is written back to
 * item.price, whose change rebuilds item.taxTip. item.price (set by 批量设置 too), item.priceHint and
 * item.taxTip are observed, so a change from the code shows in the row.
 */
public class AppRecycleItemGroupPriceBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_spec_name, 1);
        sViewsWithIds.put(R.id.tv_origin_price, 2);
        sViewsWithIds.put(R.id.editText, 3);
        sViewsWithIds.put(R.id.tv_tax_tip, 4);
    }
    @NonNull
    public final android.widget.TextView tvSpecName;
    @NonNull
    public final android.widget.TextView tvOriginPrice;
    @NonNull
    public final android.widget.EditText editText;
    @NonNull
    public final android.widget.TextView tvTaxTip;
    @Bindable
    @Nullable
    protected app.groupbuy.GroupGoodsSku mItem;

    public AppRecycleItemGroupPriceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, then the four ids in sViewsWithIds order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AppRecycleItemGroupPriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields, matching the three updateRegistration slots.
        super(bindingComponent, root, 3);
        this.tvSpecName = (android.widget.TextView) bindings[1];
        this.tvOriginPrice = (android.widget.TextView) bindings[2];
        this.editText = (android.widget.EditText) bindings[3];
        this.tvTaxTip = (android.widget.TextView) bindings[4];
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
            setItem((app.groupbuy.GroupGoodsSku) variable);
            return true;
        }
        return false;
    }

    public void setItem(@Nullable app.groupbuy.GroupGoodsSku item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public app.groupbuy.GroupGoodsSku getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0..2: the item's price, priceHint and taxTip.
        if (localFieldId > 2) return false;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        app.groupbuy.GroupGoodsSku item = mItem;
        updateRegistration(0, item == null ? null : item.getPrice());
        updateRegistration(1, item == null ? null : item.getPriceHint());
        updateRegistration(2, item == null ? null : item.getTaxTip());
        // Registration runs before this return, so a null item still drops the observers on the
        // last SKU; the views themselves keep their old text.
        if (item == null) return;
        // Spec name and original price are read without registration, so a change to them shows
        // only when some other change rebinds the row.
        tvSpecName.setText(item.getSpecName().get());
        tvOriginPrice.setText(item.getOriginPrice().get());
        String price = item.getPrice().get();
        if (price == null) price = "";
        // Skips setText when the box already holds this price, so typing is not interrupted and
        // the watcher is not fired again.
        if (!price.contentEquals(editText.getText())) {
            editText.setText(price);
        }
        showTaxTip(item);
        // The watcher looks up mItem on each change, so one attachment serves every SKU this row
        // is later bound to.
        if (!priceWatcherSet) {
            priceWatcherSet = true;
            editText.addTextChangedListener(new android.text.TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}
                @Override
                public void afterTextChanged(android.text.Editable s) {
                    app.groupbuy.GroupGoodsSku current = mItem;
                    // The equality test ignores text that only echoes the stored price; e.g. a
                    // price of 20 set from code fills the box with 20, and the watcher then sees
                    // 20 equal to the stored price and does nothing.
                    if (current != null && !s.toString().equals(current.getPrice().get())) {
                        // Clearing the hint before storing means the price loses its flagged
                        // colour as soon as the user edits it.
                        current.getPriceHint().set(false);
                        current.getPrice().set(s.toString());
                        showTaxTip(current);
                    }
                }
            });
        }
    }

    /** The tax tip shows for SKUs that carry tax; a price flagged by the save check turns red. */
    private void showTaxTip(app.groupbuy.GroupGoodsSku item) {
        // hasTax is read here without registration, while the taxTip text and priceHint are
        // observed through executeBindings.
        tvTaxTip.setVisibility(item.getHasTax().get() ? View.VISIBLE : View.GONE);
        tvTaxTip.setText(item.getTaxTip().get());
        editText.setTextColor(item.getPriceHint().get() ? 0xFFF5350F : 0xFF333333);
    }

    /**
     * Set once the watcher is attached, so rebinding a recycled row does not stack watchers.
     */
    private boolean priceWatcherSet = false;
    private long mDirtyFlags = 0xffffffffffffffffL;
}
