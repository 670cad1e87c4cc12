/*
 * Holds the views of a staff list page, a toolbar, a bottom FrameLayout, a RecyclerView and two
 * TextViews, together with the ListViewModel bound to it. The subclass passes the views in
 * parameter order to the constructor, which only stores them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract half of ToolbarBinding2: holds the views it passes in, in the same order.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
    /**
     * The property is named model, so its accessors are setModel and getModel rather than the
     * viewModel pair the other bindings use.
     */
    @Bindable
    protected staff.ListViewModel model;
    @NonNull
    public final com.cn.quatarel.widget.NToolbar appToolbar;
    @NonNull
    public final android.widget.FrameLayout flBottom;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @NonNull
    public final android.widget.TextView tvAdd;
    @NonNull
    public final android.widget.TextView titleView;

    public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.cn.quatarel.widget.NToolbar appToolbar
        , android.widget.FrameLayout flBottom
        , androidx.recyclerview.widget.RecyclerView rv
        , android.widget.TextView tvAdd
        , android.widget.TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appToolbar = appToolbar;
        this.flBottom = flBottom;
        this.rv = rv;
        this.tvAdd = tvAdd;
        this.titleView = titleView;
    }

    public abstract void setModel(@Nullable staff.ListViewModel model);

    @Nullable
    public staff.ListViewModel getModel() {
        return model;
    }
}
