/*
 * Gives typed access to a toolbar and a RecyclerView stored as listView. The constructor hands the
 * binding component, root and local field count to ViewDataBinding before assigning either field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.quatarel.widget.NToolbar;

public abstract class ToolbarRecyclerBinding2 extends ViewDataBinding {
    @NonNull
    public final NToolbar toolbar;
    @NonNull
    public final RecyclerView listView;

    public ToolbarRecyclerBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , @NonNull com.cn.quatarel.widget.NToolbar toolbar
            , @NonNull androidx.recyclerview.widget.RecyclerView listView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.listView = listView;
    }
}
