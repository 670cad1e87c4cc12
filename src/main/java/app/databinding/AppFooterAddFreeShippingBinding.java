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
 * Binds layout app_footer_add_free_shipping. Its views are looked up by id.
 */
public class AppFooterAddFreeShippingBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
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
    public final android.widget.TextView tvAllFreeShipping;
    @NonNull
    public final android.widget.TextView tvSomeFreeShipping;
    @NonNull
    public final android.widget.TextView tvAllGoods;
    @NonNull
    public final android.widget.TextView tvSomeGoods;
    @NonNull
    public final android.widget.TextView tvActivityGoodsNum;
    @NonNull
    public final android.widget.TextView tvOtherPromotion;
    @Bindable
    @Nullable
    protected app.promotion.freeshipping.FreeShippingEditViewModel mViewModel;

    public AppFooterAddFreeShippingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AppFooterAddFreeShippingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvAddRule = (android.widget.TextView) bindings[1];
        this.tvAllFreeShipping = (android.widget.TextView) bindings[2];
        this.tvSomeFreeShipping = (android.widget.TextView) bindings[3];
        this.tvAllGoods = (android.widget.TextView) bindings[4];
        this.tvSomeGoods = (android.widget.TextView) bindings[5];
        this.tvActivityGoodsNum = (android.widget.TextView) bindings[6];
        this.tvOtherPromotion = (android.widget.TextView) bindings[7];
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
        if (6 == variableId) {
            setViewModel((app.promotion.freeshipping.FreeShippingEditViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable app.promotion.freeshipping.FreeShippingEditViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public app.promotion.freeshipping.FreeShippingEditViewModel getViewModel() {
        return mViewModel;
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
        // The layout holds no binding expressions.
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
