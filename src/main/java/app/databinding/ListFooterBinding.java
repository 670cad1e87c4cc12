/*
 * Abstract binding holder for a list screen with an add-new action. The constructor keeps the
 * RecyclerView and the tvAddNew TextView as fields, and setItem, typed to
 * ShippingTemplateViewModel, is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.quatarel.widget.NToolbar;
import app.shipping.ShippingTemplateViewModel;

public abstract class ListFooterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView tvAddNew;

  public ListFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NToolbar toolbar, FrameLayout frame, RecyclerView list, TextView tvAddNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.tvAddNew = tvAddNew;
  }

  public abstract void setItem(@Nullable ShippingTemplateViewModel item);
}
