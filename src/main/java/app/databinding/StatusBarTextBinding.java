/*
 * Abstract binding holder for a layout with a FakeStatusBar, an icon and two TextViews. The two
 * TextViews are exposed as tvLogin and tvRegister, and setData, typed to EmptyStateViewModel, is
 * left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import account.EmptyStateViewModel;
import com.tanis.baselib.widget.FakeStatusBar;

public abstract class StatusBarTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegister;

  public StatusBarTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FakeStatusBar statusBar, ImageView iconView, TextView tvLogin, TextView tvRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLogin = tvLogin;
    this.tvRegister = tvRegister;
  }

  public abstract void setData(@Nullable EmptyStateViewModel data);
}
