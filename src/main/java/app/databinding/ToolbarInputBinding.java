/*
 * Exposes a container frame, the search text input and a label from one toolbar layout, plus a
 * bindable SearchViewModel slot. ToolbarInputBindingImpl implements setViewModel to fill that slot
 * and schedule a rebind.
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

import app.search.SearchViewModel;

import com.cn.quatarel.widget.NToolbar;

public abstract class ToolbarInputBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView label;

  /**
   * ToolbarInputBindingImpl reads this both when binding and each time the input's text changes.
   */
  @Bindable
  public SearchViewModel mViewModel;

  public ToolbarInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NToolbar toolbar, FrameLayout container, EditText input, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.input = input;
    this.label = label;
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);
}
