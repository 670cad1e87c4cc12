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
 * Binding of app_fragment_forget_password, used by ForgetPasswordFragment: the views it reads, found by id in the layout's tree.
 */
public class AppFragmentForgetPasswordBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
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
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AppFragmentForgetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.etAccount = (android.widget.EditText) bindings[1];
        this.backView = (android.view.View) bindings[2];
        this.tvSendVerifyCode = (android.widget.TextView) bindings[3];
        this.ivBtnEye = (android.widget.ImageView) bindings[4];
        this.tvConfirm = (android.widget.TextView) bindings[5];
        this.passwordView = (android.widget.EditText) bindings[6];
        this.codeView = (android.widget.EditText) bindings[7];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public account.PasswordResetViewModel getViewModel() {
        return mViewModel;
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
