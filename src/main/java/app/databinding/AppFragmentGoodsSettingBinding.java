/*
 * Binds the goods settings screen: two buttons show whether sales and sold-out goods are
 * displayed, and an EditText holds the sales limit. All three come from LiveData values of
 * GoodsSettingViewModel. setViewModel or invalidateAll marks the binding dirty; executeBindings
 * then registers the three LiveData as local fields 0 to 2 and writes their values, and a change
 * in any of them marks the binding dirty again for a full rewrite. Text typed into the sales limit
 * box flows back into showSalesLimit through the inverse listener installed in the constructor.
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
 * Binding of app_fragment_goods_setting, used by GoodsSettingFragment: the views it reads, found by id in the layout's tree.
 */
public class AppFragmentGoodsSettingBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_sales_show_status, 1);
        sViewsWithIds.put(R.id.btn_sold_out_goods_show_status, 2);
        sViewsWithIds.put(R.id.tv_save, 3);
        sViewsWithIds.put(R.id.fl_bottom, 4);
        sViewsWithIds.put(R.id.et_sales_limit, 5);
    }
    // views
    @NonNull
    public final android.widget.TextView btnSalesShowStatus;
    @NonNull
    public final android.widget.TextView btnSoldOutGoodsShowStatus;
    @NonNull
    public final android.widget.TextView tvSave;
    @NonNull
    public final android.widget.FrameLayout flBottom;
    @NonNull
    public final android.widget.EditText etSalesLimit;
    // variables
    @Bindable
    @Nullable
    protected app.notifyset.GoodsSettingViewModel mViewModel;
    // values
    // listeners
    // Inverse Binding Event Handlers
    private final androidx.databinding.InverseBindingListener salesLimitTextListener = () -> {
        // Runs after each text change in etSalesLimit and stores the box's current text in
        // showSalesLimit; with no model set the edit is not stored.
        if (mViewModel != null) mViewModel.getShowSalesLimit().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(AppFragmentGoodsSettingBinding.this.etSalesLimit));
    };

    public AppFragmentGoodsSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus five views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AppFragmentGoodsSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields: showSales, showSoldOutGoods and showSalesLimit.
        super(bindingComponent, root, 3);
        this.btnSalesShowStatus = (android.widget.TextView) bindings[1];
        this.btnSoldOutGoodsShowStatus = (android.widget.TextView) bindings[2];
        this.tvSave = (android.widget.TextView) bindings[3];
        this.flBottom = (android.widget.FrameLayout) bindings[4];
        this.etSalesLimit = (android.widget.EditText) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(etSalesLimit, null, null, null, salesLimitTextListener);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit and 0x1 the model or LiveData bit; executeBindings
                // acts when either is set.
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
        // Id 6 is the view model; other ids return false.
        if (6 == variableId) {
            setViewModel((app.notifyset.GoodsSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.notifyset.GoodsSettingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public app.notifyset.GoodsSettingViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is viewModel.showSales, 1 is viewModel.showSoldOutGoods, 2 viewModel.showSalesLimit.
        if (fieldId != 0 || localFieldId > 2) return false;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.notifyset.GoodsSettingViewModel vm = mViewModel;
        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so with a
        // model set all views are filled. With no model nothing is written and no LiveData is
        // registered, so the views keep their earlier text.
        if ((dirtyFlags & 0x3L) != 0 && vm != null) {
            updateLiveDataRegistration(0, vm.getShowSales());
            updateLiveDataRegistration(1, vm.getShowSoldOutGoods());
            updateLiveDataRegistration(2, vm.getShowSalesLimit());
            // TextViewBindingAdapter.setText skips text equal to what the box already shows, so an
            // edit written back by salesLimitTextListener does not reset the box and the round
            // trip ends here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(etSalesLimit, vm.getShowSalesLimit().getValue());
            // option 0 ("展示") is true, option 1 ("不展示") false, as the pickers map them
            if (vm.getShowSales().getValue() != null) btnSalesShowStatus.setText(vm.getOptions().get(Boolean.TRUE.equals(vm.getShowSales().getValue()) ? 0 : 1).getName());
            if (vm.getShowSoldOutGoods().getValue() != null) btnSoldOutGoodsShowStatus.setText(vm.getOptions().get(Boolean.TRUE.equals(vm.getShowSoldOutGoods().getValue()) ? 0 : 1).getName());
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
