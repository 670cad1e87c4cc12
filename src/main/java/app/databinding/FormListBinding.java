/*
 * Abstract data-binding holder for a layout with two dividers, two EditTexts, a FrameLayout panel,
 * a RecyclerView and two TextViews, bound to a FeedbackViewModel. A subclass passes the inflated
 * views into the constructor, which keeps eight of them in final fields for callers to use.
 * setViewModel is left to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.quatarel.widget.NToolbar;
import account2.FeedbackViewModel;

public abstract class FormListBinding extends ViewDataBinding {
  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final FrameLayout panel;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @Bindable
  public FeedbackViewModel mViewModel;

  /**
   * Fields are filled by argument position, so callers must pass the views in exactly this order.
   * Swapping two arguments of the same type, such as firstInput and secondInput or titleView and
   * subtitleView, still compiles but binds the wrong view.
   */
  public FormListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NToolbar toolbar, View topDivider, View bottomDivider, EditText firstInput,
      EditText secondInput, FrameLayout panel, RecyclerView list, TextView noticeView,
      TextView remarkTitleView, TextView remarkHintView, TextView titleView,
      TextView moreImageView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.panel = panel;
    this.list = list;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setViewModel(@Nullable FeedbackViewModel viewModel);
}
