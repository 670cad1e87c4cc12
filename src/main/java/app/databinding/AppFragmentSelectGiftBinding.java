/*
 * Binds the gift search layout onto RefreshListBinding6's views and a GiftSearchViewModel. Three
 * LiveData fields are watched: keywords fills the search input, clearVisible shows or removes the
 * clear icon, and status fills the hint view. Each LiveData has its own dirty bit equal to 1
 * shifted by its local field index, the model uses 0x8, and a full invalidate uses 0x10. A change
 * to one LiveData therefore rebinds only its own view.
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
 * Binds layout app_fragment_select_gift; its views are looked up by id.
 */
public class AppFragmentSelectGiftBinding extends RefreshListBinding6 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The nine views are in slots 1 to 9 after the root, which is why the array size is 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.search_input, 2);
        sViewsWithIds.put(R.id.clear_icon, 3);
        sViewsWithIds.put(R.id.frame, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.list, 6);
        sViewsWithIds.put(R.id.empty_view, 7);
        sViewsWithIds.put(R.id.count_view, 8);
        sViewsWithIds.put(R.id.hint_view, 9);
    }

    @NonNull
    private final View mboundView0;

    public AppFragmentSelectGiftBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private AppFragmentSelectGiftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves local fields 0 to 2 for keywords, clearVisible and status, in that order.
        super(bindingComponent, root, 3
            , (com.cn.quatarel.widget.NToolbar) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** Typed text goes back into the view model's keywords. */
    private final androidx.databinding.InverseBindingListener searchInputChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Nothing is written while the model is null; otherwise the input's text is read as a
            // String into keywords.
            if (mViewModel != null) mViewModel.getKeywords().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput));
        }
    };

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every mask in executeBindings, so the first pass binds all
                // three views and attaches the watcher.
                mDirtyFlags = 0x10L;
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
            setViewModel((promotion.GiftSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable promotion.GiftSearchViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 appears in all three LiveData masks, so a new model rebinds all three views.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0: keywords, 1: clearVisible, 2: status.
        if (fieldId != 0 || localFieldId > 2) return false;
        synchronized(this) {
            // Example: a status change arrives as local field 2 and sets 1L << 2 = 0x4, the bit
            // that the status branch's 0x1c mask tests.
            mDirtyFlags |= 1L << localFieldId;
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
        promotion.GiftSearchViewModel vm = mViewModel;
        // The mask 0x19 is 0x10 | 0x8 | 0x1: a full invalidate, a new model or a keywords change.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = vm != null ? vm.getKeywords() : null;
            updateLiveDataRegistration(0, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.lifecycle.MutableLiveData<Boolean> v = vm != null ? vm.getClearVisible() : null;
            updateLiveDataRegistration(1, v);
            // Only Boolean true makes the icon visible. A null or false value gives GONE, which
            // takes the icon out of the layout.
            this.clearIcon.setVisibility(v != null && Boolean.TRUE.equals(v.getValue()) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = vm != null ? vm.getStatus() : null;
            updateLiveDataRegistration(2, v);
            // The mask 0x1c is 0x10 | 0x8 | 0x4. A null model or value passes null, which leaves
            // the hint empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintView, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The watcher reads mViewModel each time it fires, so it is attached once on the full
            // pass and keeps working after setViewModel.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchInputChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
