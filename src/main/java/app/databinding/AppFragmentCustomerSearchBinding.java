/*
 * Binds a search layout to a CustomerListViewModel2 so that its keywords LiveData and the search
 * EditText mirror each other. On each rebind the keywords are written into etSearch, and a text
 * watcher attached on the first binding writes typed text back into keywords. mDirtyFlags uses bit
 * 0x1 for a keywords change, 0x2 for a new vm and 0x4 for invalidateAll, and executeBindings picks
 * its steps from these bits.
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
 * Binding of app_fragment_customer_search, used by CustomerSearchFragment: the views it reads, found by id in the layout's tree.
 */
public class AppFragmentCustomerSearchBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 of the mapped array; slot 0 is the root.
        sViewsWithIds.put(R.id.et_search, 1);
        sViewsWithIds.put(R.id.iv_clear_search_box, 2);
        sViewsWithIds.put(R.id.tv_cancel, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.widget.ImageView ivClearSearchBox;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    // variables
    @Bindable
    @Nullable
    protected app.customer.ui.CustomerListViewModel2 mVm;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppFragmentCustomerSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AppFragmentCustomerSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the keywords LiveData, under id 0.
        super(bindingComponent, root, 1);
        this.etSearch = (android.widget.EditText) bindings[1];
        this.ivClearSearchBox = (android.widget.ImageView) bindings[2];
        this.tvCancel = (android.widget.TextView) bindings[3];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /** Typed text goes back into vm.keywords. */
    private final androidx.databinding.InverseBindingListener etSearchChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Without a vm the typed text is dropped. The write updates keywords, which comes back
            // through onFieldChange as a rebind; setText in TextViewBindingAdapter leaves the view
            // alone when the text is unchanged, so this echo does not loop.
            if (mVm != null) mVm.getKeywords().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch));
        }
    };

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that attaches the text watcher, which is why it is set here
                // and during construction.
                mDirtyFlags = 0x4L;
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
            // Id 6 routes to setVm; an object of the wrong type throws ClassCastException.
            setVm((app.customer.ui.CustomerListViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable app.customer.ui.CustomerListViewModel2 vm) {
        this.mVm = vm;
        synchronized(this) {
            // 0x2 makes executeBindings read keywords again from the new vm.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public app.customer.ui.CustomerListViewModel2 getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0: keywords.
        if (fieldId != 0 || localFieldId > 0) return false;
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
        app.customer.ui.CustomerListViewModel2 vm = mVm;
        // 0x7 covers all three bits, so any change rewrites the text. With a null vm the LiveData
        // is null, the registration on id 0 is dropped and the box gets null text.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = vm != null ? vm.getKeywords() : null;
            updateLiveDataRegistration(0, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only under 0x4, so the watcher is set once per full invalidation and not on
            // every keywords change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, null, null, null, etSearchChanged);
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
