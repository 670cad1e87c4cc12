/*
 * Binds the nine id'd views of app_fragment_goods_batch_manage to public fields and keeps the
 * select-all check box in step with a GoodsStatusViewModel. The public constructor has mapBindings
 * walk the inflated tree and place each view at the index given in sViewsWithIds. The private
 * constructor then casts those slots into the fields. setViewModel (or setVariable with id 6)
 * stores the model, watches its selectAllState in observer slot 0 and marks bit 0x1 dirty, and a
 * later change in that LiveData marks the same bit through onFieldChange. executeBindings takes
 * and clears the flags under the lock and copies the state onto cbSelectAll, while typing in
 * etSearch flows the other way, into searchInput.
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
 * Binding of app_fragment_goods_batch_manage, used by GoodsBatchManageFragment: the views it reads, found by id in the layout's tree.
 */
public class AppFragmentGoodsBatchManageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has only the id table to match against.
        sIncludes = null;
        // mapBindings stores each matched view at the index given here, so these indices must
        // match the casts in the private constructor; slot 0 stays for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_search, 1);
        sViewsWithIds.put(R.id.app_bar_layout, 2);
        sViewsWithIds.put(R.id.vp, 3);
        sViewsWithIds.put(R.id.tv_off_shelve, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
        sViewsWithIds.put(R.id.iv_clear_search_box, 6);
        sViewsWithIds.put(R.id.cbSelectAll, 7);
        sViewsWithIds.put(R.id.tv_delete, 8);
        sViewsWithIds.put(R.id.tv_change_group, 9);
    }
    // views
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager vp;
    @NonNull
    public final android.widget.TextView tvOffShelve;
    @NonNull
    public final github.xuqk.kdtablayout.KDTabLayout tabLayout;
    @NonNull
    public final android.widget.ImageView ivClearSearchBox;
    @NonNull
    public final android.widget.CheckBox cbSelectAll;
    @NonNull
    public final android.widget.TextView tvDelete;
    @NonNull
    public final android.widget.TextView tvChangeGroup;
    // variables
    @Bindable
    @Nullable
    protected app.goods.list.GoodsStatusViewModel mViewModel;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppFragmentGoodsBatchManageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at 0 plus the nine views at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AppFragmentGoodsBatchManageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observer slot, slot 0, which setViewModel uses for selectAllState.
        super(bindingComponent, root, 1);
        this.etSearch = (android.widget.EditText) bindings[1];
        this.appBarLayout = (com.google.android.material.appbar.AppBarLayout) bindings[2];
        this.vp = (androidx.viewpager.widget.ViewPager) bindings[3];
        this.tvOffShelve = (android.widget.TextView) bindings[4];
        this.tabLayout = (github.xuqk.kdtablayout.KDTabLayout) bindings[5];
        this.ivClearSearchBox = (android.widget.ImageView) bindings[6];
        this.cbSelectAll = (android.widget.CheckBox) bindings[7];
        this.tvDelete = (android.widget.TextView) bindings[8];
        this.tvChangeGroup = (android.widget.TextView) bindings[9];
        ((View) bindings[0]).setTag(null);
        // Records this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        // Two-way binding of the search box: what is typed goes into the view model's searchInput.
        this.etSearch.addTextChangedListener(new android.text.TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(android.text.Editable s) {
                // Nothing happens while no view model is set. The equality check skips the write
                // when searchInput already holds the same text, so observers are not fired again
                // for an unchanged value.
                if (mViewModel != null && !s.toString().equals(mViewModel.getSearchInput().getValue())) mViewModel.getSearchInput().setValue(s.toString());
            }
        });
        // Schedules the first bind right after the fields and the watcher are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit, and executeBindings tests the mask 0x3, so it
                // refreshes the check box just as 0x1 does. Assigning rather than OR-ing drops
                // pending bits, which 0x2 already covers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still due. The field starts with every bit set, so this
            // is true until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the only id this layout accepts; any other id returns false and is left unset.
        if (6 == variableId) {
            setViewModel((app.goods.list.GoodsStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.goods.list.GoodsStatusViewModel viewModel) {
        this.mViewModel = viewModel;
        // The select-all box shows the view model's selectAllState.
        updateLiveDataRegistration(0, viewModel == null ? null : viewModel.getSelectAllState());
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that property 6 changed.
        notifyPropertyChanged(6);
        // Schedules executeBindings rather than running it now, so several changes before the next
        // frame are applied in one pass.
        super.requestRebind();
    }

    @Nullable
    public app.goods.list.GoodsStatusViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; any other id returns false and causes no rebind.
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying the flags and then zeroing them under the lock means a setter that runs
            // during binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after setViewModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so the box
        // is updated. With no model the box keeps whatever state it had.
        if (mViewModel != null && (dirtyFlags & 0x3L) != 0) {
            // Boolean.TRUE.equals counts a null value as false, so a selectAllState with no value
            // yet unchecks the box.
            cbSelectAll.setChecked(Boolean.TRUE.equals(mViewModel.getSelectAllState().getValue()));
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
