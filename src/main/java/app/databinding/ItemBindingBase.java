/*
 * Holds the views of a shortcut list layout, a FrameLayout, a RecyclerView and two TextViews,
 * together with the ShortcutListViewModel bound to it. A subclass passes the views in parameter
 * order to the constructor, which only stores them, and implements setViewModel; getViewModel
 * reads the protected field back, null until something assigns it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract half of ItemBinding: holds the views it passes in, in the same order.
 */
public abstract class ItemBindingBase extends ViewDataBinding {
    @Bindable
    protected app.shortcut.ShortcutListViewModel viewModel;
    @NonNull
    public final android.widget.FrameLayout flMsgSwitch;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMsgType;
    @NonNull
    public final android.widget.TextView tvOpenMsg;
    @NonNull
    public final android.widget.TextView tvSearch;

    /**
     * tvOpenMsg and tvSearch share a type, so swapping them in the subclass call still compiles.
     */
    public ItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flMsgSwitch
        , androidx.recyclerview.widget.RecyclerView rvMsgType
        , android.widget.TextView tvOpenMsg
        , android.widget.TextView tvSearch
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flMsgSwitch = flMsgSwitch;
        this.rvMsgType = rvMsgType;
        this.tvOpenMsg = tvOpenMsg;
        this.tvSearch = tvSearch;
    }

    public abstract void setViewModel(@Nullable app.shortcut.ShortcutListViewModel viewModel);

    @Nullable
    public app.shortcut.ShortcutListViewModel getViewModel() {
        return viewModel;
    }
}
