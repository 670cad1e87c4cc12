/*
 * Declares typed view references and a bindable CodeViewModel for a checklist layout. Concrete
 * subclasses build it by passing the inflated views to the constructor and implement setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CheckListBinding extends ViewDataBinding {
  // fields
  @NonNull
  public final android.widget.TextView emptyText;
  @NonNull
  public final android.widget.CheckBox selectAllCheck;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerList;
  @NonNull
  public final android.widget.TextView titleText;
  // variables
  @Bindable
  public app.profile.CodeViewModel viewModel;

  // methods
  public abstract void setViewModel(@Nullable app.profile.CodeViewModel viewModel);

  /**
   * Hands the binding component, root and local field count to ViewDataBinding, then stores the
   * looked-up views in final fields, so they are fixed for the life of the binding.
   */
  public CheckListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.cn.quatarel.widget.NToolbar toolbar,
      android.widget.FrameLayout listCardContainer,
      android.widget.CheckBox selectAllCheck,
      androidx.recyclerview.widget.RecyclerView recyclerList,
      android.widget.TextView titleText, android.widget.TextView emptyText,
      android.widget.TextView unselectCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectAllCheck = selectAllCheck;
    this.recyclerList = recyclerList;
    this.titleText = titleText;
    this.emptyText = emptyText;
  }
}
