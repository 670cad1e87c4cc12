/*
 * Binds the two-field promoter form to a PromoterCreateViewModel both ways. executeBindings copies
 * mobileField into firstInput and nickNameField into secondInput, and text watchers write what is
 * typed back into them. Four dirty bits drive it: 0x1 and 0x2 for the two LiveData slots, 0x4 for
 * a new view model, and 0x8 for a full refresh, which is the only bit that attaches the watchers.
 * The word is read and cleared under the lock, and only the blocks whose masks it hits run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.promoter.PromoterCreateViewModel;
import com.cn.quatarel.R;
import com.cn.quatarel.widget.NToolbar;

/**
 * Binding of app_fragment_add_promoter: firstInput and secondInput two-way to viewModel.mobileField and nickNameField.
 */
public class AppFragmentAddPromoterBinding extends ToolbarEditBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 are views found by id, and slot 0 is the root layout kept privately here.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.firstInput, 3);
        sViewsWithIds.put(R.id.secondInput, 4);
        sViewsWithIds.put(R.id.label, 5);
        sViewsWithIds.put(R.id.textView, 6);
        sViewsWithIds.put(R.id.textView2, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private PromoterCreateViewModel mViewModel;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppFragmentAddPromoterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 covers the root and the seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AppFragmentAddPromoterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for mobileField and 1 for nickNameField.
        super(bindingComponent, root, 2
            , (NToolbar) bindings[1]
            , (View) bindings[2]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker once the root layout has been found.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /** Typed text goes back into the view model's LiveData. */
    private final androidx.databinding.InverseBindingListener firstInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // mViewModel is read at change time, so a replaced model receives later edits, and
            // with no model the edit is dropped. setValue comes back through onFieldChange as bit
            // 0x1.
            if (mViewModel != null) mViewModel.getMobileField().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstInput));
        }
    };
    private final androidx.databinding.InverseBindingListener secondInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            if (mViewModel != null) mViewModel.getNickNameField().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondInput));
        }
    };

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both text masks (0xd and 0xe) and in the watcher mask, so this one bit
                // rebinds both fields and attaches the watchers. For example, 0x8 & 0xd = 0x8.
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
        // Only variable id 6 is accepted. Any other id returns false and changes nothing.
        if (6 == variableId) {
            setViewModel((PromoterCreateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PromoterCreateViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x4 is in both text masks, so a new model, or null, makes both fields be read and
            // registered again. The watchers stay as they are since they look up mViewModel at
            // each change.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0..1: mobileField, nickNameField.
        if (fieldId != 0 || localFieldId > 1) return false;
        synchronized(this) {
            // The bit is 1 << slot for slots 0 and 1 only. nickNameField, slot 1, sets 0x2. Mask
            // 0xe catches it but 0xd does not, so only secondInput is rewritten.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock means a change made during binding sets
            // a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PromoterCreateViewModel viewModel = mViewModel;
        // 0xd is mobileField (0x1), new model (0x4) and full refresh (0x8).
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getMobileField() : null;
            // A null LiveData drops slot 0's observer; otherwise its later changes come back
            // through onFieldChange.
            updateLiveDataRegistration(0, v);
            // The adapter skips text equal to what is shown, so echoing a user's own edit back
            // does not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstInput, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getNickNameField() : null;
            updateLiveDataRegistration(1, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondInput, v != null ? v.getValue() : null);
        }
        // Only a full refresh opens this block, and each call replaces the watcher the adapter
        // tracked from the previous one, so repeated refreshes do not stack watchers.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, firstInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, secondInputandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
