/*
 * Holds final references to the views of a mobile-number verification screen: two dividers, the
 * mobile and second inputs, two icons, and three labels including the send-code and confirm views.
 * It also carries a bindable VerifyMobileForModifyViewModel that subclasses fill through
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.account.verify.VerifyMobileForModifyViewModel;

import com.cn.quatarel.widget.NToolbar;

public abstract class ProfileBinding extends ViewDataBinding {
  /**
   * firstDivider and secondDivider are plain Views, assigned in the order they are passed.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView firstLabel;

  /**
   * All three trailing arguments are TextViews, so the second becomes tvSendVerifyCode and the
   * third tvConfirm purely by position.
   */
  @NonNull
  public final TextView tvSendVerifyCode;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Starts null; setViewModel is the setter subclasses provide, and null is allowed.
   */
  @Bindable
  public VerifyMobileForModifyViewModel mViewModel;

  /**
   * Nine of the ten views become fields in argument order; the toolbar is not kept. Dividers, inputs, icons and labels each come in same-typed pairs, so a swapped
   * pair compiles without error.
   */
  public ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NToolbar toolbar, View firstDivider, View secondDivider, EditText etMobile,
      EditText secondInput, ImageView firstIcon, ImageView secondIcon, TextView firstLabel,
      TextView tvSendVerifyCode, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.etMobile = etMobile;
    this.secondInput = secondInput;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.firstLabel = firstLabel;
    this.tvSendVerifyCode = tvSendVerifyCode;
    this.tvConfirm = tvConfirm;
  }

  public abstract void setViewModel(@Nullable VerifyMobileForModifyViewModel viewModel);
}
