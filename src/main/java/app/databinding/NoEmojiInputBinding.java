/*
 * Holds typed views for an input screen built around a NoEmojiEditText, with an icon, two labels
 * and a confirm text, plus a bindable SetInvitationCodeViewModel. Subclasses supply the views and
 * implement setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class NoEmojiInputBinding extends ViewDataBinding {
  // fields
  @NonNull
  public final android.widget.ImageView iconView;
  @NonNull
  public final android.widget.TextView labelOne;
  @NonNull
  public final android.widget.TextView labelTwo;
  @NonNull
  public final com.cn.quatarel.widget.NoEmojiEditText nameInput;
  @NonNull
  public final android.widget.TextView tvConfirm;
  // variables
  @Bindable
  public app.settings.SetInvitationCodeViewModel viewModel;

  // methods
  public abstract void setViewModel(
      @Nullable app.settings.SetInvitationCodeViewModel viewModel);

  /**
   * Stores the input, icon, labels and confirm view in final fields after ViewDataBinding takes
   * the binding component, root and local field count.
   */
  public NoEmojiInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.cn.quatarel.widget.NToolbar toolbar,
      com.cn.quatarel.widget.NoEmojiEditText nameInput, android.widget.ImageView iconView,
      android.widget.TextView labelOne, android.widget.TextView labelTwo,
      android.widget.TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameInput = nameInput;
    this.iconView = iconView;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.tvConfirm = tvConfirm;
  }
}
