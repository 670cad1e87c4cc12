/*
 * Binds the password-reset screen to a PasswordResetViewModel. Three text fields are bound both
 * ways to username, password and verifyCode. The send-code button shows codeHint, and its enabled
 * state is derived from two Boolean LiveData values. Six LiveData values are observed as local
 * fields 0 to 5 and set dirty bits 0x1 to 0x20; 0x40 marks a new view model and 0x80 a full
 * invalidation. executeBindings snapshots and clears those bits under a lock, then refreshes only
 * the views whose masks match.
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
 * Binding of app_fragment_forget_password, used by ForgetPasswordFragment: etAccount, passwordView and codeView
 * two-way to viewModel.username, password and verifyCode; tvSendVerifyCode shows viewModel.codeHint and is
 * enabled while the account is valid and no countdown runs (verifyButtonEnabled, resendEnabled).
 */
public class AppFragmentForgetPasswordBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Stays null because the layout includes no other binding layouts.
        sIncludes = null;
        // Each id gets a slot in the bindings array after slot 0, which is the root, so the array
        // needs eight slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_account, 1);
        sViewsWithIds.put(R.id.backView, 2);
        sViewsWithIds.put(R.id.tv_send_verify_code, 3);
        sViewsWithIds.put(R.id.iv_btn_eye, 4);
        sViewsWithIds.put(R.id.tv_confirm, 5);
        sViewsWithIds.put(R.id.passwordView, 6);
        sViewsWithIds.put(R.id.et_verify_code, 7);
    }
    // views
    @NonNull
    public final android.widget.EditText etAccount;
    @NonNull
    public final android.view.View backView;
    @NonNull
    public final android.widget.TextView tvSendVerifyCode;
    @NonNull
    public final android.widget.ImageView ivBtnEye;
    @NonNull
    public final android.widget.TextView tvConfirm;
    @NonNull
    public final android.widget.EditText passwordView;
    @NonNull
    public final android.widget.EditText codeView;
    // variables
    @Bindable
    @Nullable
    protected account.PasswordResetViewModel mViewModel;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppFragmentForgetPasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills eight slots: the root plus the seven ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AppFragmentForgetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 reserves observer slots for the six LiveData fields that executeBindings registers
        // as local fields 0 to 5.
        super(bindingComponent, root, 6);
        this.etAccount = (android.widget.EditText) bindings[1];
        this.backView = (android.view.View) bindings[2];
        this.tvSendVerifyCode = (android.widget.TextView) bindings[3];
        this.ivBtnEye = (android.widget.ImageView) bindings[4];
        this.tvConfirm = (android.widget.TextView) bindings[5];
        this.passwordView = (android.widget.EditText) bindings[6];
        // The view mapped from et_verify_code is exposed as codeView.
        this.codeView = (android.widget.EditText) bindings[7];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /** Typed text goes back into viewModel.username / password / verifyCode. */
    private final androidx.databinding.InverseBindingListener etAccountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Each of these listeners copies its field's current text into the matching LiveData
            // on every edit; with no view model the text is not stored.
            if (mViewModel != null) mViewModel.getUsername().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAccount));
        }
    };
    private final androidx.databinding.InverseBindingListener passwordViewandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            if (mViewModel != null) mViewModel.getPassword().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordView));
        }
    };
    private final androidx.databinding.InverseBindingListener codeViewandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            if (mViewModel != null) mViewModel.getVerifyCode().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeView));
        }
    };

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is present in every mask of executeBindings, so this one bit redraws
                // everything and also attaches the three text watchers.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a binding pass is owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 matches the id that setViewModel passes to notifyPropertyChanged; any other id is
        // rejected with false.
        if (6 == variableId) {
            setViewModel((account.PasswordResetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable account.PasswordResetViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x40 is in every mask except the watcher one, so a new view model refreshes all
            // values without attaching the watchers again.
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding that property 6 changed, then schedules a rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public account.PasswordResetViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0..5: username, password, verifyCode, codeHint, verifyButtonEnabled, resendEnabled.
        if (fieldId != 0 || localFieldId > 5) return false;
        synchronized(this) {
            // For example, a change in codeHint (local field 3) sets 1L << 3 = 0x8, which only the
            // 0xc8 branch picks up.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        account.PasswordResetViewModel viewModel = mViewModel;
        // Each mask is the field's own bit plus 0x40 and 0x80; for username that is 0x1 | 0x40 |
        // 0x80 = 0xc1.
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.lifecycle.MutableLiveData<String> username = viewModel != null ? viewModel.getUsername() : null;
            // Registers the current username LiveData as field 0, or clears that slot when it is
            // null, so only the current view model's changes reach onFieldChange.
            updateLiveDataRegistration(0, username);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, username != null ? username.getValue() : null);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.lifecycle.MutableLiveData<String> password = viewModel != null ? viewModel.getPassword() : null;
            updateLiveDataRegistration(1, password);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordView, password != null ? password.getValue() : null);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.lifecycle.MutableLiveData<String> verifyCode = viewModel != null ? viewModel.getVerifyCode() : null;
            updateLiveDataRegistration(2, verifyCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeView, verifyCode != null ? verifyCode.getValue() : null);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.lifecycle.MutableLiveData<String> codeHint = viewModel != null ? viewModel.getCodeHint() : null;
            updateLiveDataRegistration(3, codeHint);
            // The send-code button's label comes from codeHint.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSendVerifyCode, codeHint != null ? codeHint.getValue() : null);
        }
        // 0xf0 is bits 0x10 and 0x20 for the two Boolean fields, plus 0x40 and 0x80, because the
        // enabled state reads both of them.
        if ((dirtyFlags & 0xf0L) != 0) {
            androidx.lifecycle.MutableLiveData<Boolean> verifyButtonEnabled = viewModel != null ? viewModel.getVerifyButtonEnabled() : null;
            androidx.lifecycle.MutableLiveData<Boolean> resendEnabled = viewModel != null ? viewModel.getResendEnabled() : null;
            updateLiveDataRegistration(4, verifyButtonEnabled);
            updateLiveDataRegistration(5, resendEnabled);
            // Enabled only when verifyButtonEnabled holds TRUE and resendEnabled is missing or not
            // TRUE. For example, true and false gives enabled, true and true gives disabled, and a
            // null verifyButtonEnabled value gives disabled.
            this.tvSendVerifyCode.setEnabled(verifyButtonEnabled != null && Boolean.TRUE.equals(verifyButtonEnabled.getValue())
                    && (resendEnabled == null || !Boolean.TRUE.equals(resendEnabled.getValue())));
        }
        // Reached only after invalidateAll, as in the constructor, so the watchers are attached on
        // the first pass.
        if ((dirtyFlags & 0x80L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccount, null, null, null, etAccountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordView, null, null, null, passwordViewandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeView, null, null, null, codeViewandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
