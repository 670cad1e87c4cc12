/*
 * Binds the combined delivery confirm screen. The constructor maps thirteen slots (the root and
 * twelve views found by id) and holds three local observable fields. setViewModel marks bit 0x8
 * and requests a rebind. executeBindings registers the view model's delivery type name, company
 * name and tracking number live data as fields 0 to 2, writes each to its text view, and sets the
 * receiver texts when the view model itself changes. onFieldChange maps a change of field n to bit
 * 1 << n, so only that field's block reruns, and text typed into etTrackNo flows back through the
 * inverse listener that the first full pass installs.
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
 * Binding of app_fragment_combine_delivery_confirm, used by CombineDeliveryConfirmFragment: the views it reads, found by id in the layout's tree;
 * the receiver, delivery type and courier names shown from the view model, etTrackNo two-way to viewModel.trackNo.
 */
public class AppFragmentCombineDeliveryConfirmBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the twelve view ids to slots 1 to 12; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_confirm_send, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.ll_delivery_type, 3);
        sViewsWithIds.put(R.id.ll_logistics_company, 4);
        sViewsWithIds.put(R.id.iv_clear_track_no, 5);
        sViewsWithIds.put(R.id.iv_scan, 6);
        sViewsWithIds.put(R.id.tv_delivery_type, 7);
        sViewsWithIds.put(R.id.tv_logistics_company_name, 8);
        sViewsWithIds.put(R.id.et_track_no, 9);
        sViewsWithIds.put(R.id.tv_receiver_name, 10);
        sViewsWithIds.put(R.id.tv_receiver_mobile, 11);
        sViewsWithIds.put(R.id.tv_receiver_address, 12);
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
    @NonNull
    public final android.widget.TextView tvDeliveryType;
    @NonNull
    public final android.widget.TextView tvLogisticsCompanyName;
    @NonNull
    public final android.widget.EditText etTrackNo;
    @NonNull
    public final android.widget.TextView tvReceiverName;
    @NonNull
    public final android.widget.TextView tvReceiverMobile;
    @NonNull
    public final android.widget.TextView tvReceiverAddress;
    // variables
    @Bindable
    @Nullable
    protected app.logistics.DeliverySubmitViewModel mViewModel;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppFragmentCombineDeliveryConfirmBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root plus twelve id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AppFragmentCombineDeliveryConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local observable fields: the live data registered as fields 0 to 2 in executeBindings.
        super(bindingComponent, root, 3);
        this.tvConfirmSend = (android.widget.TextView) bindings[1];
        this.toolbar = (com.cn.quatarel.widget.NToolbar) bindings[2];
        this.llDeliveryType = (android.widget.LinearLayout) bindings[3];
        this.llLogisticsCompany = (android.widget.LinearLayout) bindings[4];
        this.ivClearTrackNo = (android.widget.ImageView) bindings[5];
        this.ivScan = (android.widget.ImageView) bindings[6];
        this.tvDeliveryType = (android.widget.TextView) bindings[7];
        this.tvLogisticsCompanyName = (android.widget.TextView) bindings[8];
        this.etTrackNo = (android.widget.EditText) bindings[9];
        this.tvReceiverName = (android.widget.TextView) bindings[10];
        this.tvReceiverMobile = (android.widget.TextView) bindings[11];
        this.tvReceiverAddress = (android.widget.TextView) bindings[12];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /** Typed text goes back into the view model's tracking number. */
    private final androidx.databinding.InverseBindingListener etTrackNoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // With no view model the typed text is dropped. With one, setting trackNo triggers
            // field 2 and a pass that writes the same value back to etTrackNo.
            if (mViewModel != null) mViewModel.getTrackNo().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTrackNo));
        }
    };

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the full-rebind bit. Every block's mask contains it, and only this
                // bit installs the text watcher.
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
        // Only variable id 6 is accepted; any other id returns false.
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
            // Bit 0x8 is the new-view-model bit, which reruns the three live data blocks and the
            // receiver block.
            mDirtyFlags |= 0x8L;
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
        // Local fields 0..2: deliveryTypeName, companyName, trackNo.
        if (fieldId != 0 || localFieldId > 2) return false;
        synchronized(this) {
            // For example, a change of companyName (field 1) sets 0x2, so only the block with mask
            // 0x1a reruns.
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
        app.logistics.DeliverySubmitViewModel viewModel = mViewModel;
        // 0x19 combines the full-rebind bit 0x10, the view model bit 0x8 and the delivery type
        // field bit 0x1.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getDeliveryTypeName() : null;
            // Registering null when there is no view model removes the observer of the earlier
            // source.
            updateLiveDataRegistration(0, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeliveryType, v != null ? v.getValue() : null);
        }
        // 0x1a combines 0x10, 0x8 and the company field bit 0x2.
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getCompanyName() : null;
            updateLiveDataRegistration(1, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLogisticsCompanyName, v != null ? v.getValue() : null);
        }
        // 0x1c combines 0x10, 0x8 and the tracking number field bit 0x4.
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getTrackNo() : null;
            updateLiveDataRegistration(2, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTrackNo, v != null ? v.getValue() : null);
        }
        // Mask 0x18 holds no field bits, so a change in any observed live data never rewrites
        // these texts; without a view model they keep their old text.
        if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
            // The receiver is set once, as the screen opens with its view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReceiverName, viewModel.getReceiverName().getValue());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReceiverMobile, viewModel.getReceiverMobile().getValue());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReceiverAddress, viewModel.getReceiverAddress().getValue());
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The watcher reports every edit of etTrackNo to the inverse listener. It is set only
            // on full-rebind passes, and the constructor's invalidateAll makes the first pass one
            // of them.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTrackNo, null, null, null, etTrackNoandroidTextAttrChanged);
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
