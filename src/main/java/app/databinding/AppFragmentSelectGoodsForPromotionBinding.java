/*
 * Holds the views of the promotion goods picker and binds three LiveData fields of a
 * PromotionListViewModel2 set under variable id 6. Setting vm raises bit 0x20, a change to
 * keyword, allSelected or singleChoice raises 1 shifted by that field's local index, and
 * invalidateAll raises 0x40. executeBindings copies and clears these bits under the lock, then
 * reruns each branch whose mask meets them.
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
 * Binds layout app_fragment_select_goods_for_promotion: the search box two-way to vm.keyword (the keyword the goods
 * list sends); 全选 shows vm.allSelected checked; the select-all, picked and confirm bar is hidden while vm.singleChoice
 * (one tap picks the goods).
 */
public class AppFragmentSelectGoodsForPromotionBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The eight views take slots 1 to 8 after the root, matching the array size of 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.iv_clear_search_box, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.tv_select_all, 6);
        sViewsWithIds.put(R.id.tv_selected, 7);
        sViewsWithIds.put(R.id.tv_select_goods_confirm, 8);
    }

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.widget.ImageView ivClearSearchBox;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tvSelectAll;
    @NonNull
    public final android.widget.TextView tvSelected;
    @NonNull
    public final android.widget.TextView tvSelectGoodsConfirm;
    @Bindable
    @Nullable
    protected app.promotion.PromotionListViewModel2 mVm;

    public AppFragmentSelectGoodsForPromotionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AppFragmentSelectGoodsForPromotionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves local fields 0, 1 and 2 for keyword, allSelected and singleChoice.
        super(bindingComponent, root, 3);
        this.appBar = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.etSearch = (android.widget.EditText) bindings[2];
        this.ivClearSearchBox = (android.widget.ImageView) bindings[3];
        this.refreshLayout = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.tvSelectAll = (android.widget.TextView) bindings[6];
        this.tvSelected = (android.widget.TextView) bindings[7];
        this.tvSelectGoodsConfirm = (android.widget.TextView) bindings[8];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x40 is in every mask below, so the first pass binds all three values and
            // attaches the text watcher.
            mDirtyFlags = 0x40L;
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
            // The cast throws ClassCastException if a non-null object of another type is passed
            // under id 6.
            setVm((app.promotion.PromotionListViewModel2) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable app.promotion.PromotionListViewModel2 vm) {
        this.mVm = vm;
        synchronized(this) {
            // Bit 0x20 is in the three LiveData masks but not in the watcher's, so a new vm
            // rebinds values without adding a second watcher.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public app.promotion.PromotionListViewModel2 getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0..2: vm.keyword, vm.allSelected, vm.singleChoice.
        if (fieldId != 0 || localFieldId > 2) return false;
        synchronized(this) {
            // Example: singleChoice is local field 2, so a change sets 1L << 2 = 0x4, the bit that
            // the 0x64 mask tests.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    /** Typed text goes to vm.keyword, which the goods list sends on the next search. */
    private final androidx.databinding.InverseBindingListener etSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // No write happens while vm is null; otherwise keyword receives the EditText's current
            // text as a String.
            if (mVm != null) mVm.getKeyword().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch));
        }
    };

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every branch below reads this one copied reference.
        app.promotion.PromotionListViewModel2 vm = mVm;
        // The mask 0x61 is 0x40 | 0x20 | 0x1: a full pass, a new vm or a keyword change.
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = vm != null ? vm.getKeyword() : null;
            updateLiveDataRegistration(0, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(etSearch, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.lifecycle.MutableLiveData<Boolean> v = vm != null ? vm.getAllSelected() : null;
            updateLiveDataRegistration(1, v);
            // The check is applied only when the inflated view implements Checkable. A null value
            // counts as unchecked, like false.
            if (tvSelectAll instanceof android.widget.Checkable) ((android.widget.Checkable) tvSelectAll).setChecked(v != null && Boolean.TRUE.equals(v.getValue()));
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.lifecycle.MutableLiveData<Boolean> v = vm != null ? vm.getSingleChoice() : null;
            updateLiveDataRegistration(2, v);
            // A null vm or value counts as false, which keeps the container visible. The
            // visibility is set on tvSelectAll's parent, so everything in that container is hidden
            // or shown together.
            boolean single = v != null && Boolean.TRUE.equals(v.getValue());
            ((View) tvSelectAll.getParent()).setVisibility(single ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The watcher reads mVm when it fires, so one attachment on the full pass serves every
            // later vm.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(etSearch, null, null, null, etSearchandroidTextAttrChanged);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
