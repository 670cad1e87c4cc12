/*
 * Wraps a layout root with a single bindable AreaSelectViewModel slot and no view fields;
 * subclasses implement setViewModel to fill it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.role.AreaSelectViewModel;

public abstract class ItemBinding2 extends ViewDataBinding {
  @Bindable
  public AreaSelectViewModel mViewModel;

  public ItemBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable AreaSelectViewModel viewModel);
}
