/*
 * Gives typed access to a screen made of a toolbar, a SwipeRefreshLayout and a RecyclerView list.
 * The constructor passes the binding component, root and local field count to ViewDataBinding,
 * then stores the three views in final fields in argument order. No variable is bound, so the
 * class carries only view references.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cn.quatarel.widget.NToolbar;

public abstract class RefreshListBinding4 extends ViewDataBinding {
    @NonNull
    public final NToolbar toolbar;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView listView;

    public RefreshListBinding4(Object _bindingComponent, View _root, int _localFieldCount
            , @NonNull com.cn.quatarel.widget.NToolbar toolbar
            , @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
            , @NonNull androidx.recyclerview.widget.RecyclerView listView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.refreshLayout = refreshLayout;
        this.listView = listView;
    }
}
