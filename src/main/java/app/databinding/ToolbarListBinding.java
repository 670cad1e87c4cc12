/*
 * Gives typed access to a toolbar and a RecyclerView. The constructor passes the base values to
 * ViewDataBinding first, then stores both views in final fields in argument order.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.quatarel.widget.NToolbar;

public abstract class ToolbarListBinding extends ViewDataBinding {
    @NonNull
    public final NToolbar toolbar;
    @NonNull
    public final RecyclerView rv;

    public ToolbarListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , @NonNull com.cn.quatarel.widget.NToolbar toolbar
            , @NonNull androidx.recyclerview.widget.RecyclerView rv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.rv = rv;
    }
}
