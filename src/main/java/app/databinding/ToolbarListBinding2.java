/*
 * Abstract binding holder for a toolbar over a RecyclerView. It exposes the list as a field and
 * declares no bindable variable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.quatarel.widget.NToolbar;

public abstract class ToolbarListBinding2 extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  public ToolbarListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      NToolbar toolbar, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }
}
