/*
 * Holds a toolbar, a search EditText with a clear icon, a SwipeRefreshLayout, a RecyclerView and a
 * cancel text, plus a bindable DistributionGoodsSearchViewModel that the concrete subclass
 * receives through setRefreshModel. The constructor forwards component, root and local field count
 * to ViewDataBinding, then stores the view references.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cn.quatarel.widget.NToolbar;

import app.distribution.DistributionGoodsSearchViewModel;

public abstract class RefreshListBinding3 extends ViewDataBinding {
  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Public and not final; assigning it directly is a plain store that does not go through
   * setRefreshModel.
   */
  @Bindable
  public DistributionGoodsSearchViewModel refreshModel;

  @NonNull
  public final NToolbar toolbar;

  /**
   * Arguments are matched by position: the search layout sits between toolbar and EditText, and
   * refreshLayout precedes rv and tvCancel.
   */
  public RefreshListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      NToolbar toolbar, ConstraintLayout searchLayout, EditText etSearch, ImageView clearIcon,
      SwipeRefreshLayout refreshLayout, RecyclerView rv, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.etSearch = etSearch;
    this.clearIcon = clearIcon;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tvCancel = tvCancel;
  }

  public abstract void setRefreshModel(@Nullable DistributionGoodsSearchViewModel refreshModel);
}
