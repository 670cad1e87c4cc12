/*
 * Adds a weight tip to the shared form panel layout for the shipping-template screen. The panel's
 * views go up to FormPanelBinding, and this class keeps only the root and tvWeightTip. The view
 * model is stored both here and in the parent's viewModel field. Two LiveData, the tip text and a
 * visibility flag, drive the tip through onFieldChange bits 0 and 1. Bit 0x4 marks a view-model
 * swap and 0x8 a full rebind. executeBindings shows the tip or hides it from all four bits
 * together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cn.quatarel.R;

/**
 * Binding of app_fragment_add_shipping_template: the views of FormPanelBinding, found by id in the layout's tree;
 * the weight tip (viewModel.tipMessage) under 计费方式, shown while nonFixedWeightVisible (按非固定重量).
 */
public class AppFragmentAddShippingTemplateBinding extends FormPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 10 are the panel views passed to FormPanelBinding, and slot 11 is the only
        // view this class adds.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.frameOne, 2);
        sViewsWithIds.put(R.id.frameTwo, 3);
        sViewsWithIds.put(R.id.frameThree, 4);
        sViewsWithIds.put(R.id.editor, 5);
        sViewsWithIds.put(R.id.frameFour, 6);
        sViewsWithIds.put(R.id.listContainer, 7);
        sViewsWithIds.put(R.id.listLayout, 8);
        sViewsWithIds.put(R.id.scrollContainer, 9);
        sViewsWithIds.put(R.id.statusText, 10);
        sViewsWithIds.put(R.id.tv_weight_tip, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvWeightTip;
    @Nullable
    private app.shipping.ShippingTemplateViewModel2 mViewModel;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppFragmentAddShippingTemplateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root, ten panel views and tvWeightTip.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AppFragmentAddShippingTemplateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields (tipMessage and nonFixedWeightVisible). The panel views must
        // be passed in the order FormPanelBinding's constructor takes them.
        super(bindingComponent, root, 2
            , (com.cn.quatarel.widget.NToolbar) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Slot 0 is the root LinearLayout itself.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvWeightTip = (android.widget.TextView) bindings[11];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. It lies within the 0xf mask, so the tip is bound on
                // the first pass.
                mDirtyFlags = 0x8L;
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
            setViewModel((app.shipping.ShippingTemplateViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.shipping.ShippingTemplateViewModel2 viewModel) {
        this.mViewModel = viewModel;
        // Writes the parent's field too, so code that reads FormPanelBinding's viewModel sees the
        // same object.
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 2, above the two field bits 0x1 and 0x2.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0..1: tipMessage, nonFixedWeightVisible.
        if (fieldId != 0 || localFieldId > 1) return false;
        synchronized(this) {
            // For example, a visibility change is local field 1 and sets 0x2.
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
        // Kotlin's binding.viewModel = … writes FormPanelBinding's field (it has no getter), not setViewModel.
        app.shipping.ShippingTemplateViewModel2 viewModel = mViewModel != null ? mViewModel : this.viewModel;
        // Any one of the four bits rebinds both the text and the visibility, and re-registers both
        // observers against the current view model.
        if ((dirtyFlags & 0xfL) != 0) {
            androidx.lifecycle.MutableLiveData<String> tip = viewModel != null ? viewModel.getTipMessage() : null;
            app.core.BooleanLiveData visible = viewModel != null ? viewModel.getNonFixedWeightVisible() : null;
            updateLiveDataRegistration(0, tip);
            updateLiveDataRegistration(1, visible);
            String text = tip != null ? tip.getValue() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeightTip, text);
            // The tip is hidden unless the flag is true and the text is nonblank. A true flag with
            // a tip of "" still hides it.
            app.cashout.model.ViewBindingAdapter.setGoneIf(this.tvWeightTip, visible == null || !visible.getValue() || text == null || text.isEmpty());
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
