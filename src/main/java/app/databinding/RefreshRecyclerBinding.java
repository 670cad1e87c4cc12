/*
 * Holds typed references to a layout's SwipeRefreshLayout and RecyclerView, with no bindable
 * variable. The constructor forwards component, root and observed-field count to ViewDataBinding,
 * then stores both views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    public RefreshRecyclerBinding(Object component, View view, int localFieldCount,
                                     SwipeRefreshLayout swipeRefreshLayout,
                                     RecyclerView recyclerView
    ) {
        super(component, view, localFieldCount);
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
    }
}
