/*
 * Exposes a RecyclerView and a TextView named tvLogout from a layout with a toolbar; the
 * constructor passes component, root and local field count to ViewDataBinding, then stores both
 * references.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.quatarel.widget.NToolbar;

public abstract class RecyclerTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NToolbar toolbar, RecyclerView recyclerView, TextView tvLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvLogout = tvLogout;
  }
}
