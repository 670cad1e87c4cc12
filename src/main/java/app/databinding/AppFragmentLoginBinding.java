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
 * Binds layout app_fragment_login. Its views are looked up by id.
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
        super(bindingComponent, root, 0);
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
            mDirtyFlags |= 0x1L;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The layout holds no binding expressions.
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
