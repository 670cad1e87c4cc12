/*
 * Sets the goods preview screen's label from a live Boolean flag on a
 * DistributionGoodsPreviewViewModel. The views come from a five-slot array filled by mapBindings
 * and are handed to the FrameToolbarBinding constructor. setViewModel, called directly or through
 * setVariable with id 6, stores the model in both this class's field and the inherited one, then
 * schedules a rebind. Each executeBindings reads the flag, registers it as local field 0 so later
 * changes reach onFieldChange and trigger another pass, and rewrites the label.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.distribution.DistributionGoodsPreviewViewModel;
import com.cn.quatarel.R;
import com.cn.quatarel.widget.NToolbar;

/**
 * Binding of app_fragment_distribution_goods_preview: the views of FrameToolbarBinding, found by id in the layout's tree.
 */
public class AppFragmentDistributionGoodsPreviewBinding extends FrameToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is the id's slot in the array; slot 0 is the root LinearLayout, so the array
        // needs five entries.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.web_container, 2);
        sViewsWithIds.put(R.id.label, 3);
        sViewsWithIds.put(R.id.frame, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private DistributionGoodsPreviewViewModel mViewModel;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppFragmentDistributionGoodsPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AppFragmentDistributionGoodsPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base binding there is one observed local field: the live flag registered
        // in executeBindings.
        super(bindingComponent, root, 1
            , (NToolbar) bindings[1]
            , (FrameLayout) bindings[2]
            , (TextView) bindings[3]
            , (FrameLayout) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 alone, but executeBindings tests no bits, so every pass rewrites
                // the label whatever bit caused it.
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
        // Id 6 is the only variable accepted; any other id returns false and leaves the model
        // unchanged.
        if (6 == variableId) {
            setViewModel((DistributionGoodsPreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DistributionGoodsPreviewViewModel viewModel) {
        this.mViewModel = viewModel;
        // The inherited field receives the same model, so reading it through the base type gives
        // the value set here.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 6 changed; this is separate from the
        // rebind requested next.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the live flag; a change marks bit 0x4, and returning true makes the
            // base class request a rebind.
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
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
        // label reads "编辑商品" once the goods item is distributed by this vendor, else "立即分销"
        androidx.lifecycle.MutableLiveData<Boolean> distributed = mViewModel == null ? null : mViewModel.getHasVendorSpuIdLive();
        // With no model this registers null, dropping any observer left from an earlier model;
        // registering the same LiveData again keeps the existing observer.
        updateLiveDataRegistration(0, distributed);
        // Boolean.TRUE.equals treats a missing model, a missing LiveData and a null value all as
        // false, so the label falls back to the second word; only a value of true selects the
        // first.
        label.setText(Boolean.TRUE.equals(distributed == null ? null : distributed.getValue()) ? "编辑商品" : "立即分销");
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
