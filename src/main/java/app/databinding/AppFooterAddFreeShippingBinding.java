/*
 * Keeps the free-shipping footer's views in step with a FreeShippingEditViewModel through five
 * observed live-data fields. Each field owns one dirty bit (0x1 to 0x10) and the view model owns
 * 0x20. onFieldChange and setViewModel set bits, and executeBindings refreshes only the views
 * whose block mask meets a set bit. Every block re-registers its live data, so swapping the view
 * model moves the observers to the new model's values.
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
 * Binds layout app_footer_add_free_shipping. Its views are looked up by id; add-rule shown while a rule may be added,
 * 全部/指定 地区 and 商品 checked from the view model, the picked goods count (its row shown for 指定商品) and the overlay.
 */
public class AppFooterAddFreeShippingBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 1 to 7. Slot 8, the goods-row container, has no entry and is filled from
     * its binding tag instead, which gives the array size 9.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_add_rule, 1);
        sViewsWithIds.put(R.id.tv_all_free_shipping, 2);
        sViewsWithIds.put(R.id.tv_some_free_shipping, 3);
        sViewsWithIds.put(R.id.tv_all_goods, 4);
        sViewsWithIds.put(R.id.tv_some_goods, 5);
        sViewsWithIds.put(R.id.tv_activity_goods_num, 6);
        sViewsWithIds.put(R.id.tv_other_promotion, 7);
    }

    @NonNull
    public final android.widget.TextView tvAddRule;
    @NonNull
    public final android.widget.CheckedTextView tvAllFreeShipping;
    @NonNull
    public final android.widget.CheckedTextView tvSomeFreeShipping;
    @NonNull
    public final android.widget.CheckedTextView tvAllGoods;
    @NonNull
    public final android.widget.CheckedTextView tvSomeGoods;
    @NonNull
    public final android.widget.TextView tvActivityGoodsNum;
    @NonNull
    public final android.widget.TextView tvOtherPromotion;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @Bindable
    @Nullable
    protected app.promotion.freeshipping.FreeShippingEditViewModel mViewModel;

    public AppFooterAddFreeShippingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AppFooterAddFreeShippingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable local fields, ids 0 to 4, matching the registrations made in
        // executeBindings.
        super(bindingComponent, root, 5);
        this.tvAddRule = (android.widget.TextView) bindings[1];
        this.tvAllFreeShipping = (android.widget.CheckedTextView) bindings[2];
        this.tvSomeFreeShipping = (android.widget.CheckedTextView) bindings[3];
        this.tvAllGoods = (android.widget.CheckedTextView) bindings[4];
        this.tvSomeGoods = (android.widget.CheckedTextView) bindings[5];
        this.tvActivityGoodsNum = (android.widget.TextView) bindings[6];
        this.tvOtherPromotion = (android.widget.TextView) bindings[7];
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x3f sets bits 0 to 5, the five live-data bits plus the view-model bit, so the next
            // pass refreshes every view.
            mDirtyFlags = 0x3fL;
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
        // Id 6 is the view model; a value of another type throws ClassCastException at the cast.
        if (6 == variableId) {
            setViewModel((app.promotion.freeshipping.FreeShippingEditViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable app.promotion.freeshipping.FreeShippingEditViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Only bit 0x20 is set, yet every block in executeBindings includes it in its mask, so
            // a new view model refreshes all views.
            mDirtyFlags |= 0x20L;
        }
        // Tells property listeners on this binding that the view model changed, before the rebind
        // is queued.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public app.promotion.freeshipping.FreeShippingEditViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0..4: canAddRule, allAreaSelected, allProductsSelected, spuCount, promotionOverlayStr.
        if (fieldId != 0 || localFieldId > 4) return false;
        synchronized(this) {
            // Example: spuCount is local field 3, so a change sets 1 << 3 = 0x8, which only the
            // 0x28 block tests.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copy and clear under the lock, so a field change arriving during the pass sets fresh
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.promotion.freeshipping.FreeShippingEditViewModel vm = mViewModel;
        if ((dirtyFlags & 0x21L) != 0) {
            app.core.BooleanLiveData v = vm != null ? vm.getCanAddRule() : null;
            // Registering on local id 0 ties this live data's changes to bit 0x1; passing null
            // drops the old observer.
            updateLiveDataRegistration(0, v);
            app.cashout.model.ViewBindingAdapter.setVisible(tvAddRule, v != null && v.getValue());
        }
        if ((dirtyFlags & 0x22L) != 0) {
            app.core.BooleanLiveData v = vm != null ? vm.getAllAreaSelected() : null;
            updateLiveDataRegistration(1, v);
            // A null view model or live data counts as false, so the some-area option is checked
            // and the all-area one is not.
            boolean all = v != null && v.getValue();
            tvAllFreeShipping.setChecked(all);
            tvSomeFreeShipping.setChecked(!all);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            app.core.BooleanLiveData v = vm != null ? vm.getAllProductsSelected() : null;
            updateLiveDataRegistration(2, v);
            boolean all = v != null && v.getValue();
            tvAllGoods.setChecked(all);
            tvSomeGoods.setChecked(!all);
            // Example: with all products selected, the container in slot 8 is hidden; with false
            // or a null view model it shows.
            app.cashout.model.ViewBindingAdapter.setVisible(mboundView8, !all);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // No goods picked leaves the row to its hint.
            app.core.IntLiveData v = vm != null ? vm.getSpuCount() : null;
            updateLiveDataRegistration(3, v);
            // Example: a count of 3 gives 已选3件商品, while 0 or a missing view model gives null text.
            int count = v != null ? v.getValue() : 0;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvActivityGoodsNum, count > 0 ? "已选" + count + "件商品" : null);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            app.core.StringLiveData v = vm != null ? vm.getPromotionOverlayStr() : null;
            updateLiveDataRegistration(4, v);
            // A null view model or live data clears the overlay text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvOtherPromotion, v != null ? v.getValue() : null);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
