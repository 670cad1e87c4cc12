/*
 * Resolves sixteen views of a customer-list layout in one mapBindings pass and exposes them as
 * public fields, together with a bindable CustomerListViewModel. The layout has no binding
 * expressions. The dirty bits 0x1 (model replaced) and 0x2 (full invalidate) only record that a
 * pass is pending, and executeBindings merely clears them. The slot numbers in sViewsWithIds and
 * the casts in the private constructor must agree. A view whose type differs from its cast throws
 * ClassCastException when the binding is built.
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
 * Binds layout app_fragment_my_customer_list. Its views are looked up by id.
 */
public class AppFragmentMyCustomerListBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1..16 follow the order listed, with slot 0 for the root, which gives the 17 passed
        // to mapBindings. Adding a view needs a new slot here, a larger count there and a matching
        // cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.iv_search, 2);
        sViewsWithIds.put(R.id.tv_type, 3);
        sViewsWithIds.put(R.id.tv_sort, 4);
        sViewsWithIds.put(R.id.iv_filter, 5);
        sViewsWithIds.put(R.id.arrow_icon, 6);
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(R.id.rv, 8);
        sViewsWithIds.put(R.id.tv_add, 9);
        sViewsWithIds.put(R.id.filter_overlay, 10);
        sViewsWithIds.put(R.id.bg_filter, 11);
        sViewsWithIds.put(R.id.filter_panel, 12);
        sViewsWithIds.put(R.id.status_recycler, 13);
        sViewsWithIds.put(R.id.class_recycler, 14);
        sViewsWithIds.put(R.id.tv_reset, 15);
        sViewsWithIds.put(R.id.tv_do_filter, 16);
    }

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final android.widget.ImageView ivSearch;
    @NonNull
    public final android.widget.TextView tvType;
    @NonNull
    public final android.widget.TextView tvSort;
    @NonNull
    public final android.widget.ImageView ivFilter;
    @NonNull
    public final android.widget.ImageView arrowIcon;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @NonNull
    public final android.widget.TextView tvAdd;
    @NonNull
    public final android.widget.FrameLayout filterOverlay;
    @NonNull
    public final android.view.View bgFilter;
    @NonNull
    public final android.widget.LinearLayout filterPanel;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView statusRecycler;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView classRecycler;
    @NonNull
    public final android.widget.TextView tvReset;
    @NonNull
    public final android.widget.TextView tvDoFilter;
    @Bindable
    @Nullable
    protected app.customer.ui.CustomerListViewModel mViewModel;

    public AppFragmentMyCustomerListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The public constructor only builds the slot array, and the private one does all the
        // assignment.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private AppFragmentMyCustomerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields, so nothing here registers LiveData or observables and
        // onFieldChange returns false.
        super(bindingComponent, root, 0);
        this.appBar = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.ivSearch = (android.widget.ImageView) bindings[2];
        this.tvType = (android.widget.TextView) bindings[3];
        this.tvSort = (android.widget.TextView) bindings[4];
        this.ivFilter = (android.widget.ImageView) bindings[5];
        this.arrowIcon = (android.widget.ImageView) bindings[6];
        this.refreshLayout = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7];
        this.rv = (androidx.recyclerview.widget.RecyclerView) bindings[8];
        this.tvAdd = (android.widget.TextView) bindings[9];
        this.filterOverlay = (android.widget.FrameLayout) bindings[10];
        // Cast to plain View, so any view type under that id is accepted.
        this.bgFilter = (android.view.View) bindings[11];
        this.filterPanel = (android.widget.LinearLayout) bindings[12];
        this.statusRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[13];
        this.classRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[14];
        this.tvReset = (android.widget.TextView) bindings[15];
        this.tvDoFilter = (android.widget.TextView) bindings[16];
        ((View) bindings[0]).setTag(null);
        // After the root's layout tag is cleared, storing this binding as the root tag lets the
        // root be mapped back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment drops a pending 0x1. executeBindings treats every bit alike, so only
            // whether some bit is set matters.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the bits, and again
            // after each setViewModel or invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 6 is the id that setViewModel notifies with, and other ids return false. A value of
        // another type fails the cast.
        if (6 == variableId) {
            setViewModel((app.customer.ui.CustomerListViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable app.customer.ui.CustomerListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        // Schedules a pass even though that pass changes no view.
        super.requestRebind();
    }

    @Nullable
    public app.customer.ui.CustomerListViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Cleared under the lock without reading, as no bit selects any work.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The layout holds no binding expressions.
    }

    /**
     * All ones until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
