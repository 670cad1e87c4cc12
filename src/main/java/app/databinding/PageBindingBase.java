package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract half of PageBinding: holds the views it passes in, in the same order.
 */
public abstract class PageBindingBase extends ViewDataBinding {
    @Bindable
    protected app.promotion2.SecKillSettingViewModel mViewModel;
    @NonNull
    public final com.cn.quatarel.widget.NToolbar appToolbar;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvGoodsSpec;
    @NonNull
    public final android.widget.TextView tvSave;

    public PageBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.cn.quatarel.widget.NToolbar appToolbar
        , android.widget.FrameLayout frameLayout
        , androidx.recyclerview.widget.RecyclerView rvGoodsSpec
        , android.widget.TextView tvSave
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appToolbar = appToolbar;
        this.frameLayout = frameLayout;
        this.rvGoodsSpec = rvGoodsSpec;
        this.tvSave = tvSave;
    }

    public abstract void setViewModel(@Nullable app.promotion2.SecKillSettingViewModel viewModel);

    @Nullable
    public app.promotion2.SecKillSettingViewModel getViewModel() {
        return mViewModel;
    }
}
