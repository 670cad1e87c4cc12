/*
 * Holds a SwipeRefreshLayout, a RecyclerView and an add text view for a refreshable list layout
 * with no bindable variables. Subclasses pass the views to the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RefreshListBinding7 extends ViewDataBinding {
  // fields
  @NonNull
  public final android.widget.TextView tvAdd;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerList;
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  public RefreshListBinding7(Object _bindingComponent, View _root, int _localFieldCount,
      com.cn.quatarel.widget.NToolbar toolbar, android.widget.FrameLayout selectLayout,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout,
      androidx.recyclerview.widget.RecyclerView recyclerList,
      android.widget.TextView tvAdd) {
    // ViewDataBinding is initialised first; the three view fields are then fixed, being final.
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerList = recyclerList;
    this.tvAdd = tvAdd;
  }
}
