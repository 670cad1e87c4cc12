/*
 * Holds a search screen's toolbar, search box, clear icon, refresh layout, list and three labels.
 * It also adds a bindable CouponSelectViewModel slot that subclasses fill through setViewModel.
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

import promotion.CouponSelectViewModel;

import com.cn.quatarel.widget.NToolbar;

public abstract class SearchListBinding extends ViewDataBinding {
  @NonNull
  public final NToolbar toolbar;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClearSearchBox;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView tvNext;

  /**
   * Null until setViewModel runs; null may be passed to clear it.
   */
  @Bindable
  public CouponSelectViewModel mViewModel;

  /**
   * Eight of the nine views are stored in argument order, and the FrameLayout named layout is the
   * one not kept. The three trailing TextViews map to titleText, secondLabel and tvNext in that
   * order.
   */
  public SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NToolbar toolbar, EditText etSearch, ImageView ivClearSearchBox, FrameLayout layout,
      SwipeRefreshLayout refreshLayout, RecyclerView list, TextView titleText,
      TextView secondLabel, TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.etSearch = etSearch;
    this.ivClearSearchBox = ivClearSearchBox;
    this.refreshLayout = refreshLayout;
    this.list = list;
    this.titleText = titleText;
    this.secondLabel = secondLabel;
    this.tvNext = tvNext;
  }

  public abstract void setViewModel(@Nullable CouponSelectViewModel viewModel);
}
