/*
 * Abstract binding holder for a screen with a LinearLayout section and a RecyclerView inside a
 * toolbar layout, bound to a VendorManageViewModel. The constructor stores those two views as
 * final fields, and setViewModel is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.quatarel.widget.NToolbar;
import app.notifyset.VendorManageViewModel;

public abstract class ScrollListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llVendorSetting;

  @NonNull
  public final RecyclerView list;

  @Bindable
  public VendorManageViewModel mViewModel;

  public ScrollListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NToolbar toolbar, LinearLayout llVendorSetting, RecyclerView list, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llVendorSetting = llVendorSetting;
    this.list = list;
  }

  public abstract void setViewModel(@Nullable VendorManageViewModel viewModel);
}
