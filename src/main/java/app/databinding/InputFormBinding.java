/*
 * Holds a search EditText, a clear icon and a container layout for an input form, plus a bindable
 * DistributionGoodsViewModel that the concrete subclass receives through setInputModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.distribution.DistributionGoodsViewModel;

public abstract class InputFormBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final LinearLayout containerLayout;

  /**
   * Public and not final; writing it directly is a plain store that does not go through
   * setInputModel.
   */
  @Bindable
  public DistributionGoodsViewModel inputModel;

  @NonNull
  public final EditText searchEdit;

  /**
   * The EditText comes before the icon and layout; arguments are matched by position.
   */
  public InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchEdit, ImageView clearIcon, LinearLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchEdit = searchEdit;
    this.clearIcon = clearIcon;
    this.containerLayout = containerLayout;
  }

  public abstract void setInputModel(@Nullable DistributionGoodsViewModel inputModel);
}
