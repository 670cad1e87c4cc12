/*
 * Keeps one label from a toolbar layout and a bindable PaySettingViewModel slot, which a subclass
 * fills through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.notifyset.PaySettingViewModel;

import com.cn.quatarel.widget.NToolbar;

public abstract class HeaderBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView label;

  /**
   * Null until setViewModel runs; passing null clears it.
   */
  @Bindable
  public PaySettingViewModel mViewModel;

  /**
   * The toolbar and frame arguments are accepted, but label is the one view exposed as a field.
   */
  public HeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      NToolbar toolbar, FrameLayout layout, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  public abstract void setViewModel(@Nullable PaySettingViewModel viewModel);
}
