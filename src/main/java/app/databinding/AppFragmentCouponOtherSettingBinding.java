/*
 * Exposes the controls of a coupon settings form, each looked up once by id. Nothing in the form
 * is data-bound. Callers read the check boxes and the memo field, and react to the save view,
 * through the public fields. The rebinding cycle only clears a dirty flag.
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
 * Binding of app_fragment_coupon_other_setting: the coupon's other settings (expiry reminder,
 * original-price purchase, public claim, memo).
 */
public class AppFragmentCouponOtherSettingBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_reminder, 1);
        sViewsWithIds.put(R.id.cb_original_price, 2);
        sViewsWithIds.put(R.id.cb_public_claim, 3);
        sViewsWithIds.put(R.id.et_memo, 4);
        // tv_save takes slot 5, the highest one, so the array passed to mapBindings must have six
        // entries.
        sViewsWithIds.put(R.id.tv_save, 5);
    }
    // views
    @NonNull
    public final android.widget.TextView tvReminder;
    @NonNull
    public final android.widget.CheckBox cbOriginalPrice;
    @NonNull
    public final android.widget.CheckBox cbPublicClaim;
    @NonNull
    public final android.widget.EditText etMemo;
    @NonNull
    public final android.widget.TextView tvSave;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppFragmentCouponOtherSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five ids at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AppFragmentCouponOtherSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, because the layout binds no values.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.tvReminder = (android.widget.TextView) bindings[1];
        this.cbOriginalPrice = (android.widget.CheckBox) bindings[2];
        this.cbPublicClaim = (android.widget.CheckBox) bindings[3];
        this.etMemo = (android.widget.EditText) bindings[4];
        this.tvSave = (android.widget.TextView) bindings[5];
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The layout declares no variables, so the method returns false for every id.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no change can arrive here with work to do.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock means hasPendingBindings turns false as soon as
            // this pass starts.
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
