/*
 * Collects the eleven views of the app_dialog_order_pick_up layout into public final fields. They
 * are two CheckBox tabs for self pickup and delivery, a View for each mode, a pickup-code input
 * with its labels and a scan image, and cancel and confirm TextViews. mapBindings walks the root's
 * tree once into a twelve-slot array. The private constructor casts slots 1 to 11 into the fields,
 * keeps slot 0 as the root and attaches the binding to it. No data is bound, so switching tabs or
 * showing a mode's View is not done by this class.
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
 * Binding of app_dialog_order_pick_up, used by OrderOperateViewModel.2, OrderOperateViewModel.3: the views it reads, found by id in the layout's tree.
 */
public class AppDialogOrderPickUpBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Eleven ids fill slots 1 to 11 and the root takes slot 0, so mapBindings is asked for 12
        // slots.
        sViewsWithIds.put(R.id.selfPickTab, 1);
        sViewsWithIds.put(R.id.et_pick_up_code, 2);
        sViewsWithIds.put(R.id.deliveryTab, 3);
        sViewsWithIds.put(R.id.selfPickLayout, 4);
        sViewsWithIds.put(R.id.deliveryLayout, 5);
        sViewsWithIds.put(R.id.tvPickupCode, 6);
        sViewsWithIds.put(R.id.tv_need_pick_up_code, 7);
        sViewsWithIds.put(R.id.tv_un_need_pick_up_code, 8);
        sViewsWithIds.put(R.id.iv_scan, 9);
        sViewsWithIds.put(R.id.tv_cancel, 10);
        sViewsWithIds.put(R.id.tv_confirm, 11);
    }
    // views
    @NonNull
    public final android.widget.CheckBox selfPickTab;
    /**
     * etPickUpCode is the only EditText among the fields.
     */
    @NonNull
    public final android.widget.EditText etPickUpCode;
    @NonNull
    public final android.widget.CheckBox deliveryTab;
    /**
     * selfPickLayout and deliveryLayout are typed as plain View, so any view type in the layout
     * casts without error.
     */
    @NonNull
    public final android.view.View selfPickLayout;
    @NonNull
    public final android.view.View deliveryLayout;
    @NonNull
    public final android.widget.TextView tvPickupCode;
    @NonNull
    public final android.widget.TextView tvNeedPickUpCode;
    @NonNull
    public final android.widget.TextView tvUnNeedPickUpCode;
    @NonNull
    public final android.widget.ImageView ivScan;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvConfirm;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppDialogOrderPickUpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AppDialogOrderPickUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered (0), in line with the empty onFieldChange.
        super(bindingComponent, root, 0);
        this.selfPickTab = (android.widget.CheckBox) bindings[1];
        this.etPickUpCode = (android.widget.EditText) bindings[2];
        // selfPickTab and deliveryTab are both CheckBox casts, from slots 1 and 3; they are
        // separate views, and nothing here keeps them mutually exclusive.
        this.deliveryTab = (android.widget.CheckBox) bindings[3];
        this.selfPickLayout = (android.view.View) bindings[4];
        this.deliveryLayout = (android.view.View) bindings[5];
        this.tvPickupCode = (android.widget.TextView) bindings[6];
        this.tvNeedPickUpCode = (android.widget.TextView) bindings[7];
        this.tvUnNeedPickUpCode = (android.widget.TextView) bindings[8];
        this.ivScan = (android.widget.ImageView) bindings[9];
        this.tvCancel = (android.widget.TextView) bindings[10];
        this.tvConfirm = (android.widget.TextView) bindings[11];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks one pending rebind; requestRebind then asks the library to run
                // executeBindings.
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
        // Returns false for every variableId, since the binding has no variables.
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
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
        // Copying and zeroing together under the lock closes the pending state in one step.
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
