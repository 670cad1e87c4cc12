/*
 * Abstract binding holder for a toolbar screen with one EditText and a save TextView, bound to an
 * AddBuyerViewModel through mItem. The constructor copies the three views into final fields in
 * argument order, and setItem is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cn.quatarel.widget.NToolbar;
import app.customer.ui.AddBuyerViewModel;

public abstract class ToolbarEditBinding3 extends ViewDataBinding {
  @NonNull
  public final NToolbar toolbar;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextView saveButton;

  @Bindable
  public AddBuyerViewModel mItem;

  public ToolbarEditBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      NToolbar toolbar, EditText nameInput, TextView saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.nameInput = nameInput;
    this.saveButton = saveButton;
  }

  public abstract void setItem(@Nullable AddBuyerViewModel item);
}
