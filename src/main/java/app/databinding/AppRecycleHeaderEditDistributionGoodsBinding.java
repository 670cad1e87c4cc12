/*
 * Fills the header's text views from a DistributionGoodsViewModel and copies the typed goods name
 * back into it. setViewModel and invalidateAll set dirty bits and request a rebind, and each of
 * the six registered LiveData values reports a change as bit 0x1 through onFieldChange.
 * executeBindings rewrites the five texts through bindText and rebuilds the group-count label. It
 * attaches the name watcher only on a pass carrying the invalidate bit 0x2.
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
 * Binds layout app_recycle_header_edit_distribution_goods, the distributed goods editor's header: the
 * view model's name (typed two-way), type, category, brand, origin and chosen groups; its views are
 * looked up by id.
 */
public class AppRecycleHeaderEditDistributionGoodsBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 8 map to the public fields in this order. recyclerView and tvBatchSet are
        // exposed to callers but never written by executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.tv_group, 2);
        sViewsWithIds.put(R.id.tv_batch_set, 3);
        sViewsWithIds.put(R.id.et_goods_name, 4);
        sViewsWithIds.put(R.id.tv_goods_label, 5);
        sViewsWithIds.put(R.id.tv_goods_class, 6);
        sViewsWithIds.put(R.id.tv_brand, 7);
        sViewsWithIds.put(R.id.tv_origin, 8);
    }

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tvGroup;
    @NonNull
    public final android.widget.TextView tvBatchSet;
    @NonNull
    public final android.widget.EditText etGoodsName;
    @NonNull
    public final android.widget.TextView tvGoodsLabel;
    @NonNull
    public final android.widget.TextView tvGoodsClass;
    @NonNull
    public final android.widget.TextView tvBrand;
    @NonNull
    public final android.widget.TextView tvOrigin;
    /** Typed text goes back into the view model's goodsName. */
    private final androidx.databinding.InverseBindingListener etGoodsNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Without a view model the typed name is dropped rather than stored.
            if (mViewModel != null) mViewModel.getGoodsName().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etGoodsName));
        }
    };
    @Bindable
    @Nullable
    protected app.distribution.DistributionGoodsViewModel mViewModel;

    public AppRecycleHeaderEditDistributionGoodsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AppRecycleHeaderEditDistributionGoodsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local field slots, matching the six LiveData values registered in executeBindings as
        // slots 0 to 5.
        super(bindingComponent, root, 6);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.tvGroup = (android.widget.TextView) bindings[2];
        this.tvBatchSet = (android.widget.TextView) bindings[3];
        this.etGoodsName = (android.widget.EditText) bindings[4];
        this.tvGoodsLabel = (android.widget.TextView) bindings[5];
        this.tvGoodsClass = (android.widget.TextView) bindings[6];
        this.tvBrand = (android.widget.TextView) bindings[7];
        this.tvOrigin = (android.widget.TextView) bindings[8];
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
        // Id 6 is also the id announced by notifyPropertyChanged in setViewModel; other ids return
        // false.
        if (6 == variableId) {
            setViewModel((app.distribution.DistributionGoodsViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable app.distribution.DistributionGoodsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public app.distribution.DistributionGoodsViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0..5: goodsName, goodsLabel, goodsClassificationName, brandName, originalCountry, goodsGroupIds.
        if (localFieldId > 5 || fieldId != 0) return false;
        synchronized(this) {
            // Which slot changed is not recorded: any of the six sets 0x1, and the next pass
            // rewrites every bound view.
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
        app.distribution.DistributionGoodsViewModel vm = mViewModel;
        // With no view model nothing is rewritten and the earlier registrations stay, so the views
        // keep their last values.
        if (vm != null) {
            bindText(0, etGoodsName, vm.getGoodsName());
            bindText(1, tvGoodsLabel, vm.getGoodsLabel());
            bindText(2, tvGoodsClass, vm.getGoodsClassificationName());
            bindText(3, tvBrand, vm.getBrandName());
            bindText(4, tvOrigin, vm.getOriginalCountry());
            updateLiveDataRegistration(5, vm.getGoodsGroupIds());
            java.util.List<String> groups = vm.getGoodsGroupIds().getValue();
            // A null or empty list clears the label; otherwise the count is spliced in, so three
            // ids give 已选3个分组.
            tvGroup.setText(groups == null || groups.isEmpty() ? "" : "已选" + groups.size() + "个分组");
        }
        // Bit 0x2 is set only by invalidateAll and the initial flag value. The watcher is
        // therefore attached on passes that follow invalidateAll, such as the first after
        // construction, not on model or field changes.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(etGoodsName, null, null, null, etGoodsNameandroidTextAttrChanged);
        }
    }

    /**
     * value must not be null, since getValue is called on it right after registering. Registering
     * first keeps the view updating when that LiveData later changes.
     */
    private void bindText(int localFieldId, android.widget.TextView view, androidx.lifecycle.LiveData<String> value) {
        updateLiveDataRegistration(localFieldId, value);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(view, value.getValue());
    }

    /**
     * Begins with every bit set; invalidateAll in the constructor narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
