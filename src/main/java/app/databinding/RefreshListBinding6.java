/*
 * Abstract binding holder for a search screen, bound to a GiftSearchViewModel. It holds a toolbar,
 * a search EditText with a clear icon, and a SwipeRefreshLayout around a RecyclerView. Empty,
 * count and hint TextViews complete the layout. The constructor copies the views into final fields
 * by position, and setViewModel is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cn.quatarel.widget.NToolbar;
import promotion.GiftSearchViewModel;

public abstract class RefreshListBinding6 extends ViewDataBinding {
  @NonNull
  public final NToolbar toolbar;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView hintView;

  @Bindable
  public GiftSearchViewModel mViewModel;

  /**
   * Arguments are matched purely by position. emptyView, countView and hintView are all TextViews,
   * so swapping them compiles but shows text in the wrong place.
   */
  public RefreshListBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      NToolbar toolbar, EditText searchInput, ImageView clearIcon, FrameLayout frame,
      SwipeRefreshLayout refreshLayout, RecyclerView list, TextView emptyView, TextView countView,
      TextView hintView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.searchInput = searchInput;
    this.clearIcon = clearIcon;
    this.refreshLayout = refreshLayout;
    this.list = list;
    this.emptyView = emptyView;
    this.countView = countView;
    this.hintView = hintView;
  }

  public abstract void setViewModel(@Nullable GiftSearchViewModel viewModel);
}
