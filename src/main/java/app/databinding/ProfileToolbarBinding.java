/*
 * Holds a toolbar, a round avatar and name, quantity and total texts, with a bindable
 * AddGoodsGroupViewModel that the concrete subclass receives through setProfile. The constructor
 * forwards component, root and local field count to ViewDataBinding before storing the view
 * references.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cn.quatarel.widget.NToolbar;
import com.tanis.baselib.widget.RoundImageView;

import app.goods.group.AddGoodsGroupViewModel;

public abstract class ProfileToolbarBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final TextView nameText;

  /**
   * Public and not final; writing it directly is a plain store that does not go through
   * setProfile.
   */
  @Bindable
  public AddGoodsGroupViewModel profile;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final NToolbar toolbar;

  @NonNull
  public final TextView totalText;

  /**
   * The TextView parameters share one type, so only their position tells nameText, quantityText
   * and totalText apart.
   */
  public ProfileToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NToolbar toolbar, RoundImageView avatar, TextView nameText, TextView quantityText,
      TextView remarkText, TextView skuText, TextView titleText, TextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.avatar = avatar;
    this.nameText = nameText;
    this.quantityText = quantityText;
    this.totalText = totalText;
  }

  public abstract void setProfile(@Nullable AddGoodsGroupViewModel profile);
}
