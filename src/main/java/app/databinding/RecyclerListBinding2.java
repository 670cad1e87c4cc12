/*
 * Exposes a RecyclerView and a bindable BalanceDetailViewModel for a list layout. Subclasses
 * construct it with the inflated views and implement setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerListBinding2 extends ViewDataBinding {
  // fields
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerList;
  // variables
  @Bindable
  public app.balance.detail.BalanceDetailViewModel viewModel;

  // methods
  public abstract void setViewModel(
      @Nullable app.balance.detail.BalanceDetailViewModel viewModel);

  public RecyclerListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      com.cn.quatarel.widget.NToolbar toolbar, android.widget.LinearLayout listContainer,
      androidx.recyclerview.widget.RecyclerView recyclerList) {
    // The superclass gets the binding component, root and local field count before the
    // RecyclerView field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerList = recyclerList;
  }
}
