/*
 * Gives one layout's check-all toggle, container, list and label as final fields. It also adds a
 * bindable ShippingAreaSelectViewModel slot that subclasses fill through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.shipping.ShippingAreaSelectViewModel;

import com.cn.quatarel.widget.NToolbar;

public abstract class FilterListBinding extends ViewDataBinding {
  @NonNull
  public final CheckedTextView ctvCheckAll;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView label;

  /**
   * Starts null; the Nullable setViewModel parameter lets callers clear it again.
   */
  @Bindable
  public ShippingAreaSelectViewModel mViewModel;

  /**
   * ctvCheckAll takes a CheckedTextView and label a plain TextView, so a CheckedTextView passed in
   * either slot compiles, and argument order decides which field gets it.
   */
  public FilterListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NToolbar toolbar, CheckedTextView ctvCheckAll, FrameLayout container, RecyclerView list,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvCheckAll = ctvCheckAll;
    this.container = container;
    this.list = list;
    this.label = label;
  }

  public abstract void setViewModel(@Nullable ShippingAreaSelectViewModel viewModel);
}
