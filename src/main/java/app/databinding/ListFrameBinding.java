/*
 * Gives typed access to a list layout's RecyclerView and its add button text. The constructor also
 * receives a toolbar and a container but stores only listView and tvAdd after initialising
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListFrameBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView tvAdd;

    public ListFrameBinding(Object _bindingComponent, View _root, int _localFieldCount
            , @NonNull com.cn.quatarel.widget.NToolbar toolbar
            , @NonNull android.widget.FrameLayout container
            , @NonNull androidx.recyclerview.widget.RecyclerView listView
            , @NonNull android.widget.TextView tvAdd
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.tvAdd = tvAdd;
    }
}
