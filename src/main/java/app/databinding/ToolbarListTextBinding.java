/*
 * Holds a toolbar, a RecyclerView and two text views, emptyText and tvModifyLogisticsConfirm. The
 * constructor initialises ViewDataBinding and stores all four views in argument order. No variable
 * is bound.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.quatarel.widget.NToolbar;

public abstract class ToolbarListTextBinding extends ViewDataBinding {
    @NonNull
    public final NToolbar toolbar;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView tvModifyLogisticsConfirm;

    /**
     * The two TextView arguments share a type, so swapping them still compiles but puts each view
     * in the other's field.
     */
    public ToolbarListTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , @NonNull com.cn.quatarel.widget.NToolbar toolbar
            , @NonNull androidx.recyclerview.widget.RecyclerView rv
            , @NonNull android.widget.TextView emptyText
            , @NonNull android.widget.TextView tvModifyLogisticsConfirm
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.rv = rv;
        this.emptyText = emptyText;
        this.tvModifyLogisticsConfirm = tvModifyLogisticsConfirm;
    }
}
