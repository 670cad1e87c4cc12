/*
 * Exposes a toolbar, a swipe-to-refresh layout and a list as final fields, with no bindable
 * variable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cn.quatarel.widget.NToolbar;

public abstract class RefreshListBinding5 extends ViewDataBinding {
  @NonNull
  public final NToolbar toolbar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView list;

  /**
   * Unlike most sibling bindings, the toolbar argument is kept here as a field.
   */
  public RefreshListBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      NToolbar toolbar, SwipeRefreshLayout refreshLayout, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.refreshLayout = refreshLayout;
    this.list = list;
  }
}
