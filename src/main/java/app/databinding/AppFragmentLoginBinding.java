/*
 * Binds the login form to a LoginViewModel, keeping the account and password fields in step with
 * its username and password LiveData in both directions. The dirty bits are 0x1 for a username
 * change, 0x2 for a password change, 0x4 for a new model and 0x8 for a full invalidate.
 * executeBindings reads and clears them, then refreshes only the field each bit concerns. On a
 * full pass it also attaches text watchers that call the inverse listeners. Typing therefore
 * writes into the LiveData, whose registered observer calls onFieldChange, and the resulting bit
 * rebinds that one field.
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
 * Binds layout app_fragment_login: etAccount and etPassword two-way to viewModel.username and
 * viewModel.password (@={...}); the other views are looked up by id.
 */
public class AppFragmentLoginBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.et_account, 2);
        sViewsWithIds.put(R.id.et_password, 3);
        sViewsWithIds.put(R.id.iv_btn_eye, 4);
        sViewsWithIds.put(R.id.tv_forget_password, 5);
        sViewsWithIds.put(R.id.tv_login, 6);
    }

    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.EditText etAccount;
    @NonNull
    public final android.widget.EditText etPassword;
    @NonNull
    public final android.widget.ImageView ivBtnEye;
    @NonNull
    public final android.widget.TextView tvForgetPassword;
    @NonNull
    public final android.widget.TextView tvLogin;
    @Bindable
    @Nullable
    protected account.LoginViewModel mViewModel;

    public AppFragmentLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AppFragmentLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for username and slot 1 for
        // password.
        super(bindingComponent, root, 2);
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.etAccount = (android.widget.EditText) bindings[2];
        this.etPassword = (android.widget.EditText) bindings[3];
        this.ivBtnEye = (android.widget.ImageView) bindings[4];
        this.tvForgetPassword = (android.widget.TextView) bindings[5];
        this.tvLogin = (android.widget.TextView) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** Typed text goes back into viewModel.username / viewModel.password. */
    private final androidx.databinding.InverseBindingListener etAccountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // With no model set, typing changes only the view.
            if (mViewModel != null) mViewModel.getUsername().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAccount));
        }
    };
    private final androidx.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            if (mViewModel != null) mViewModel.getPassword().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword));
        }
    };

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x8 is set, yet the next pass still updates both fields, because 0xd and
            // 0xe each include 0x8. That pass also attaches the watchers.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (6 == variableId) {
            setViewModel((account.LoginViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable account.LoginViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xe, so a new model refreshes both fields and
            // re-registers their LiveData. It does not re-attach the watchers, which stay attached
            // from the first pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public account.LoginViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is viewModel.username (flag 0x1), 1 is viewModel.password (flag 0x2).
        if (fieldId != 0 || localFieldId > 1) return false;
        synchronized(this) {
            // Example: a password change arrives as localFieldId 1 and sets bit 0x2.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        account.LoginViewModel viewModel = mViewModel;
        // 0xd is 0x1|0x4|0x8, meaning a username change, a new model or a full invalidate. A
        // password-only change (0x2) skips this block, since 0x2 & 0xd is 0.
        if ((dirtyFlags & 0xdL) != 0) {
            // With a null model, slot 0 is unregistered and the field is given null text.
            androidx.lifecycle.MutableLiveData<String> username = viewModel != null ? viewModel.getUsername() : null;
            updateLiveDataRegistration(0, username);
            // TextViewBindingAdapter.setText leaves the view alone when the text already matches.
            // So a value a watcher just wrote back does not set the text again and loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, username != null ? username.getValue() : null);
        }
        // 0xe is 0x2|0x4|0x8, meaning a password change, a new model or a full invalidate.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.lifecycle.MutableLiveData<String> password = viewModel != null ? viewModel.getPassword() : null;
            updateLiveDataRegistration(1, password);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, password != null ? password.getValue() : null);
        }
        // Watchers are attached only on a full invalidate. The constructor triggers one, so they
        // are in place from the first pass.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccount, null, null, null, etAccountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, null, null, null, etPasswordandroidTextAttrChanged);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
