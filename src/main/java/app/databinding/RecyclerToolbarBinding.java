/*
 * Gives typed access to a layout's RecyclerView and tvAdd text and declares no bindable variable.
 * The constructor passes component, root and observed-field count to ViewDataBinding, then keeps
 * those two views for callers.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.quatarel.widget.NToolbar;

public abstract class RecyclerToolbarBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvAdd;

    public RecyclerToolbarBinding(Object component, View view, int localFieldCount,
                              NToolbar toolbar,
                              FrameLayout layout,
                              RecyclerView recyclerView,
                              TextView tvAdd
    ) {
        super(component, view, localFieldCount);
        this.recyclerView = recyclerView;
        this.tvAdd = tvAdd;
    }
}
