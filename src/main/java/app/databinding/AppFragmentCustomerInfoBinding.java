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
 * Binding of app_fragment_customer_info, used by CustomerInfoFragment: the views it reads, found by id in the layout's tree.
 */
public class AppFragmentCustomerInfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.block_name, 1);
        sViewsWithIds.put(R.id.block_sex, 2);
        sViewsWithIds.put(R.id.block_birth, 3);
        sViewsWithIds.put(R.id.block_area, 4);
        sViewsWithIds.put(R.id.block_wx, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout blockName;
    @NonNull
    public final android.widget.LinearLayout blockSex;
    @NonNull
    public final android.widget.LinearLayout blockBirth;
    @NonNull
    public final android.widget.LinearLayout blockArea;
    @NonNull
    public final android.widget.LinearLayout blockWx;
    // variables
    @Bindable
    @Nullable
    protected app.customer.ui.CustomerEditViewModel mViewModel;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppFragmentCustomerInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AppFragmentCustomerInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.blockName = (android.widget.LinearLayout) bindings[1];
        this.blockSex = (android.widget.LinearLayout) bindings[2];
        this.blockBirth = (android.widget.LinearLayout) bindings[3];
        this.blockArea = (android.widget.LinearLayout) bindings[4];
        this.blockWx = (android.widget.LinearLayout) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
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
            setViewModel((app.customer.ui.CustomerEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.customer.ui.CustomerEditViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public app.customer.ui.CustomerEditViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
