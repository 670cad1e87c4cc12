/*
 * Holds the seven views of the app_dialog_delivery_type_in_edit_goods layout as public final
 * fields, filled in one pass by the constructor from the array mapBindings builds over the root's
 * tree. It exposes two plain views, two CheckBoxes and three TextViews. The class sets no text,
 * state or listener on them, so any behaviour is wired by whoever holds the binding. A dirty-flag
 * field tracks whether a rebind is pending, though executeBindings updates no view.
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
 * Binding of app_dialog_delivery_type_in_edit_goods, used by DeliveryOptionConfirmListener, EditGoodsFragment: the views it reads, found by id in the layout's tree.
 */
public class AppDialogDeliveryTypeInEditGoodsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 7 go to these seven ids and slot 0 to the root, so the array passed through
        // mapBindings has 8 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.firstOption, 1);
        sViewsWithIds.put(R.id.secondOption, 2);
        sViewsWithIds.put(R.id.closeButton, 3);
        sViewsWithIds.put(R.id.tv_hint, 4);
        sViewsWithIds.put(R.id.checkOne, 5);
        sViewsWithIds.put(R.id.checkTwo, 6);
        sViewsWithIds.put(R.id.tv_confirm, 7);
    }
    // views
    @NonNull
    public final android.view.View firstOption;
    /**
     * firstOption and secondOption are taken as plain View, so only View methods are available on
     * them without a cast.
     */
    @NonNull
    public final android.view.View secondOption;
    @NonNull
    public final android.widget.TextView closeButton;
    @NonNull
    public final android.widget.TextView tvHint;
    @NonNull
    public final android.widget.CheckBox checkOne;
    @NonNull
    public final android.widget.CheckBox checkTwo;
    @NonNull
    public final android.widget.TextView tvConfirm;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppDialogDeliveryTypeInEditGoodsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AppDialogDeliveryTypeInEditGoodsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields are registered with the base class, hence the 0 here.
        super(bindingComponent, root, 0);
        this.firstOption = (android.view.View) bindings[1];
        this.secondOption = (android.view.View) bindings[2];
        this.closeButton = (android.widget.TextView) bindings[3];
        this.tvHint = (android.widget.TextView) bindings[4];
        // checkOne at slot 5 and checkTwo at slot 6 are cast to CheckBox; a layout that used
        // another view type for these ids would fail here.
        this.checkOne = (android.widget.CheckBox) bindings[5];
        this.checkTwo = (android.widget.CheckBox) bindings[6];
        this.tvConfirm = (android.widget.TextView) bindings[7];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag before requestRebind makes hasPendingBindings report true until
                // the scheduled executeBindings zeroes it.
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
