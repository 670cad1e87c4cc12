/*
 * Gives typed access to five views of the app_header_sec_kill_setting layout and holds a
 * SecKillSettingViewModel, but binds no view-model data to those views. Setting the view model
 * marks bit 0x1, announces property 6 and requests a rebind. executeBindings then only zeroes the
 * dirty bits.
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
 * Binds layout app_header_sec_kill_setting. Its views are looked up by id.
 */
public class AppHeaderSecKillSettingBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each layout id maps to a slot of the array that mapBindings fills. The constructor reads
        // slots 1 to 5 into the public view fields, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_goods_img, 1);
        sViewsWithIds.put(R.id.tv_goods_name, 2);
        sViewsWithIds.put(R.id.tv_price, 3);
        sViewsWithIds.put(R.id.tv_notice, 4);
        sViewsWithIds.put(R.id.tv_batch_set, 5);
    }

    @NonNull
    public final android.widget.ImageView ivGoodsImg;
    @NonNull
    public final android.widget.TextView tvGoodsName;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvNotice;
    @NonNull
    public final android.widget.TextView tvBatchSet;
    @Bindable
    @Nullable
    protected app.promotion2.SecKillSettingViewModel mViewModel;

    public AppHeaderSecKillSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AppHeaderSecKillSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so this binding registers no observers and onFieldChange has nothing
        // to report.
        super(bindingComponent, root, 0);
        this.ivGoodsImg = (android.widget.ImageView) bindings[1];
        this.tvGoodsName = (android.widget.TextView) bindings[2];
        this.tvPrice = (android.widget.TextView) bindings[3];
        this.tvNotice = (android.widget.TextView) bindings[4];
        this.tvBatchSet = (android.widget.TextView) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the invalidate bit and 0x1 the view-model bit; executeBindings tests neither
            // and just zeroes both.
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
        // Id 6 matches the notifyPropertyChanged id in setViewModel. The cast throws
        // ClassCastException for an object of another type, while null is accepted.
        if (6 == variableId) {
            setViewModel((app.promotion2.SecKillSettingViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable app.promotion2.SecKillSettingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about property 6 before the rebind request, even though the rebind
        // changes no views.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public app.promotion2.SecKillSettingViewModel getViewModel() {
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
