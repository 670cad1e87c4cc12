/*
 * Exposes a container frame, a list and a label of one toolbar layout as final fields; no variable
 * is bindable here.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.quatarel.widget.NToolbar;

public abstract class RecyclerFrameBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView label;

  /**
   * container, list and label have unrelated types, so misordering those three fails to compile
   * instead of swapping fields.
   */
  public RecyclerFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NToolbar toolbar, FrameLayout container, RecyclerView list, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.list = list;
    this.label = label;
  }
}
