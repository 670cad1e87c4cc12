/*
 * Holds a label and a container frame from one toolbar layout as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cn.quatarel.widget.NToolbar;

public abstract class FrameTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final FrameLayout container;

  /**
   * Two FrameLayouts arrive; container is set from the later frameLayout argument, not from
   * layout.
   */
  public FrameTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NToolbar toolbar, FrameLayout layout, TextView label, FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.container = frameLayout;
  }
}
