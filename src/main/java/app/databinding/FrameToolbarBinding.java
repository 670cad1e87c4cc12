/*
 * Exposes two frames and a label of one toolbar layout, plus a bindable
 * DistributionGoodsPreviewViewModel that subclasses set through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.distribution.DistributionGoodsPreviewViewModel;

import com.cn.quatarel.widget.NToolbar;

public abstract class FrameToolbarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout webContainer;

  @NonNull
  public final TextView label;

  @NonNull
  public final FrameLayout frame;

  /**
   * Unlike most sibling bindings this slot is named viewModel, without the m prefix; it stays null
   * until set.
   */
  @Bindable
  public DistributionGoodsPreviewViewModel viewModel;

  /**
   * Both frames are FrameLayouts: the container argument becomes webContainer and frame stays
   * frame, so swapping them compiles silently.
   */
  public FrameToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NToolbar toolbar, FrameLayout container, TextView label, FrameLayout frame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webContainer = container;
    this.label = label;
    this.frame = frame;
  }

  public abstract void setViewModel(@Nullable DistributionGoodsPreviewViewModel viewModel);
}
