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
  public final EditText input;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @Bindable
  public CouponSelectViewModel mViewModel;

  /**
   * Eight views become fields; only the FrameLayout argument layout is not stored. The three
   * labels share a type, so the caller's order alone decides which is firstLabel, secondLabel and
   * thirdLabel.
   */
  public SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NToolbar toolbar, EditText input, ImageView icon, FrameLayout layout,
      SwipeRefreshLayout refreshLayout, RecyclerView list, TextView firstLabel,
      TextView secondLabel, TextView thirdLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.input = input;
    this.icon = icon;
    this.refreshLayout = refreshLayout;
    this.list = list;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
  }

  /**
   * Accepts null per the annotation; subclasses decide what a null model does to the bound views.
   */
  public abstract void setViewModel(@Nullable CouponSelectViewModel viewModel);
}
