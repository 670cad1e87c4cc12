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
 * Binds layout app_fragment_transaction_setting. Its views are looked up by id.
 */
public class AppFragmentTransactionSettingBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.btn_order_cancel_time, 2);
        sViewsWithIds.put(R.id.btn_auto_confirm_receive_time, 3);
        sViewsWithIds.put(R.id.btn_after_sale_type, 4);
        sViewsWithIds.put(R.id.btn_over_sold_handle_type, 5);
        sViewsWithIds.put(R.id.btn_store_count_reduce_type, 6);
        sViewsWithIds.put(R.id.tv_save, 7);
    }

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.FrameLayout btnOrderCancelTime;
    @NonNull
    public final android.widget.FrameLayout btnAutoConfirmReceiveTime;
    @NonNull
    public final android.widget.FrameLayout btnAfterSaleType;
    @NonNull
    public final android.widget.FrameLayout btnOverSoldHandleType;
    @NonNull
    public final android.widget.FrameLayout btnStoreCountReduceType;
    @NonNull
    public final android.widget.TextView tvSave;
    @Bindable
    @Nullable
    protected app.notifyset.TransSettingViewModel mViewModel;

    public AppFragmentTransactionSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AppFragmentTransactionSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[1];
        this.btnOrderCancelTime = (android.widget.FrameLayout) bindings[2];
        this.btnAutoConfirmReceiveTime = (android.widget.FrameLayout) bindings[3];
        this.btnAfterSaleType = (android.widget.FrameLayout) bindings[4];
        this.btnOverSoldHandleType = (android.widget.FrameLayout) bindings[5];
        this.btnStoreCountReduceType = (android.widget.FrameLayout) bindings[6];
        this.tvSave = (android.widget.TextView) bindings[7];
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
            setViewModel((app.notifyset.TransSettingViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable app.notifyset.TransSettingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public app.notifyset.TransSettingViewModel getViewModel() {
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
