/*
 * Abstract binding base for a pull-to-refresh list screen, keeping its toolbar,
 * SwipeRefreshLayout, RecyclerView and title text view. It declares no bindable variable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RefreshListBinding extends ViewDataBinding {

    @NonNull
    public final com.cn.quatarel.widget.NToolbar toolbar;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final android.widget.TextView titleView;

    /**
     * Every view argument is stored, in the same order as the fields, and _localFieldCount reaches
     * ViewDataBinding unchanged.
     */
    public RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.cn.quatarel.widget.NToolbar toolbar
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView list
        , android.widget.TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.refreshLayout = refreshLayout;
        this.list = list;
        this.titleView = titleView;
    }
}
