/*
 * Connects two password EditTexts to a ChangePasswordViewModel in one direction only. No value
 * flows from the model back into the views. The public constructor resolves the views through
 * mapBindings, and the private one stores them and calls invalidateAll. The first executeBindings
 * after that installs the two text watchers. Dirty bit 0x1 (view model replaced) and bit 0x2 (full
 * invalidate) are shared between the setters and executeBindings under the object's lock.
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
 * Binds layout app_fragment_modify_password: typed text goes into viewModel.oldPassword and
 * viewModel.newPassword (the inverse half of @={...}); the views are looked up by id.
 */
public class AppFragmentModifyPasswordBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings resolves views only from the id table below.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
        // these take slots 1..3 and the array needs 4 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_old_password, 1);
        sViewsWithIds.put(R.id.et_new_password, 2);
        sViewsWithIds.put(R.id.tv_confirm, 3);
    }

    @NonNull
    public final android.widget.EditText etOldPassword;
    @NonNull
    public final android.widget.EditText etNewPassword;
    @NonNull
    public final android.widget.TextView tvConfirm;
    @Bindable
    @Nullable
    protected app.profile.ChangePasswordViewModel mViewModel;

    public AppFragmentModifyPasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the 4-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AppFragmentModifyPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The trailing 0 is the number of observable local fields. Nothing here is observed, which
        // is why onFieldChange always answers false.
        super(bindingComponent, root, 0);
        this.etOldPassword = (android.widget.EditText) bindings[1];
        this.etNewPassword = (android.widget.EditText) bindings[2];
        this.tvConfirm = (android.widget.TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        // The root's layout tag was cleared just above. Storing this binding as the root tag lets
        // the root view be mapped back to this object.
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings installs the text watchers.
        invalidateAll();
    }

    /**
     * Reads mViewModel at each change rather than capturing it, so text typed after setViewModel
     * reaches the new model. With no model, the text is dropped.
     */
    private final androidx.databinding.InverseBindingListener etOldPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // getTextString converts the EditText's current text to a String. The watcher runs on
            // the main thread, where LiveData.setValue must be called.
            if (mViewModel != null) mViewModel.getOldPassword().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etOldPassword));
        }
    };
    private final androidx.databinding.InverseBindingListener etNewPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            if (mViewModel != null) mViewModel.getNewPassword().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNewPassword));
        }
    };

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment replaces any pending 0x1 bit. executeBindings acts on 0x2 alone, so only
            // this bit matters there.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including 0x1 from setViewModel, even though
            // executeBindings does no work for that bit.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 6 is the same id that setViewModel passes to notifyPropertyChanged. Any other id returns
        // false, telling the caller this layout lacks that variable. A value of the wrong type
        // fails the cast with ClassCastException.
        if (6 == variableId) {
            setViewModel((app.profile.ChangePasswordViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable app.profile.ChangePasswordViewModel viewModel) {
        // The inverse listeners read this field directly at their next change. The bit set next
        // only schedules a pass.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public app.profile.ChangePasswordViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing under one lock means a bit set by another thread between the
            // two steps is never lost; it waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidate reinstalls the watchers. A new view model (0x1) needs none,
        // because the listeners look the model up at change time.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etOldPassword, null, null, null, etOldPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNewPassword, null, null, null, etNewPasswordandroidTextAttrChanged);
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any binding runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
