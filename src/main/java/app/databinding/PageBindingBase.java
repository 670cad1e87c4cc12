/*
 * Holds the views of a seckill settings page, a toolbar, a bottom FrameLayout, a RecyclerView and
 * a TextView, together with the SecKillSettingViewModel bound to it. The subclass passes the views
 * to the constructor in parameter order, which only stores them; the model arrives through the
 * abstract setViewModel and getViewModel reads mViewModel back.
 */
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
    public final com.cn.quatarel.widget.NToolbar appBar;
    @NonNull
    public final android.widget.FrameLayout flBottom;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSpecs;
    @NonNull
    public final android.widget.TextView tvSave;

    public PageBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.cn.quatarel.widget.NToolbar appBar
        , android.widget.FrameLayout flBottom
        , androidx.recyclerview.widget.RecyclerView rvSpecs
        , android.widget.TextView tvSave
        ) {
        // _localFieldCount is the number of observable fields ViewDataBinding keeps change
        // listeners for.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.flBottom = flBottom;
        this.rvSpecs = rvSpecs;
        this.tvSave = tvSave;
    }

    public abstract void setViewModel(@Nullable app.promotion2.SecKillSettingViewModel viewModel);

    /**
     * Null until something assigns mViewModel.
     */
    @Nullable
    public app.promotion2.SecKillSettingViewModel getViewModel() {
        return mViewModel;
    }
}
