/*
 * Gives typed access to a layout's SwipeRefreshLayout, RecyclerView and tvSetting text, with no
 * bindable variable. The constructor forwards component, root and localFieldCount to
 * ViewDataBinding before storing the three views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cn.quatarel.widget.NToolbar;

public abstract class RefreshListBinding2 extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView tvSetting;

    public RefreshListBinding2(Object component, View view, int localFieldCount,
                                 NToolbar toolbar,
                                 FrameLayout layout,
                                  SwipeRefreshLayout swipeRefreshLayout,
                                 RecyclerView recyclerView,
                                 TextView tvSetting

    ) {
        // The superclass is set up first; after that, the three fields are independent, so the
        // order they are assigned in does not matter.
        super(component, view, localFieldCount);
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
        this.tvSetting = tvSetting;
    }
}
