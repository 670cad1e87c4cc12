/*
 * Holds the search box, its clear icon, the tab layout, the view pager and the app bar of the
 * goods selection screen. Text typed into the search box is copied into the view model's
 * searchText LiveData by a watcher added in the constructor. Nothing flows the other way:
 * executeBindings only clears the dirty flag, so the box is never filled from the model.
 * setViewModel only stores the model, which the watcher reads on each edit, so edits made before a
 * model is set are not passed on.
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
 * Binding of app_fragment_goods_select_for_conversation, used by GoodsSelectForConversationFragment: the views it reads, found by id in the layout's tree.
 */
public class AppFragmentGoodsSelectForConversationBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_clear_search_box, 1);
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.vp, 4);
        // The app_bar_layout id lands in slot 5 and is exposed as the appBar field.
        sViewsWithIds.put(R.id.app_bar_layout, 5);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivClearSearchBox;
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final github.xuqk.kdtablayout.KDTabLayout tabLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager vp;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    // variables
    @Nullable
    private app.footprint.GoodsSearchViewModel mViewModel;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppFragmentGoodsSelectForConversationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root and the five views named above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AppFragmentGoodsSelectForConversationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because no LiveData or observable is registered.
        super(bindingComponent, root, 0);
        this.ivClearSearchBox = (android.widget.ImageView) bindings[1];
        this.etSearch = (android.widget.EditText) bindings[2];
        this.tabLayout = (github.xuqk.kdtablayout.KDTabLayout) bindings[3];
        this.vp = (androidx.viewpager.widget.ViewPager) bindings[4];
        this.appBar = (com.google.android.material.appbar.AppBarLayout) bindings[5];
        // Two-way binding of the search box: what is typed goes into the view model's searchText.
        this.etSearch.addTextChangedListener(new android.text.TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(android.text.Editable s) {
                // The equality check avoids setting searchText to a value it already holds, so its
                // observers are not called for an unchanged string. mViewModel is read at each
                // edit, so the most recently set model receives the text, and with no model the
                // edit is dropped.
                if (mViewModel != null && !s.toString().equals(mViewModel.getSearchText().getValue())) mViewModel.getSearchText().setValue(s.toString());
            }
        });
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // The model is matched by type, not by variable id: any id paired with a
        // GoodsSearchViewModel is accepted, and any other object, null included, returns false.
        if (variable instanceof app.footprint.GoodsSearchViewModel) {
            setViewModel((app.footprint.GoodsSearchViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable app.footprint.GoodsSearchViewModel viewModel) {
        // Only keeps the reference; no dirty bit is set and no rebind is requested, since
        // executeBindings binds nothing from the model.
        this.mViewModel = viewModel;
    }

    @Nullable
    public app.footprint.GoodsSearchViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so every change is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
