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
 * Binding of app_fragment_combine_delivery_confirm, used by CombineDeliveryConfirmFragment: the views it reads, found by id in the layout's tree.
 */
public class AppFragmentCombineDeliveryConfirmBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_confirm_send, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.ll_delivery_type, 3);
        sViewsWithIds.put(R.id.ll_logistics_company, 4);
        sViewsWithIds.put(R.id.iv_clear_track_no, 5);
        sViewsWithIds.put(R.id.iv_scan, 6);
    }
    // views
    @NonNull
    public final android.widget.TextView tvConfirmSend;
    @NonNull
    public final com.cn.quatarel.widget.NToolbar toolbar;
    @NonNull
    public final android.widget.LinearLayout llDeliveryType;
    @NonNull
    public final android.widget.LinearLayout llLogisticsCompany;
    @NonNull
    public final android.widget.ImageView ivClearTrackNo;
    @NonNull
    public final android.widget.ImageView ivScan;
    // variables
    @Bindable
    @Nullable
    protected app.logistics.DeliverySubmitViewModel mViewModel;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppFragmentCombineDeliveryConfirmBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AppFragmentCombineDeliveryConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvConfirmSend = (android.widget.TextView) bindings[1];
        this.toolbar = (com.cn.quatarel.widget.NToolbar) bindings[2];
        this.llDeliveryType = (android.widget.LinearLayout) bindings[3];
        this.llLogisticsCompany = (android.widget.LinearLayout) bindings[4];
        this.ivClearTrackNo = (android.widget.ImageView) bindings[5];
        this.ivScan = (android.widget.ImageView) bindings[6];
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
            setViewModel((app.logistics.DeliverySubmitViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.logistics.DeliverySubmitViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public app.logistics.DeliverySubmitViewModel getViewModel() {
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
