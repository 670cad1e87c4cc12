/*
 * Abstract binding holder for a layout with an icon and two RelativeLayout panels. Its constructor
 * stores the icon and both panels in final fields in argument order, and the class declares no
 * bindable variable.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconPanelsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout leftPanel;

  @NonNull
  public final RelativeLayout rightPanel;

  public IconPanelsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, RelativeLayout leftPanel, RelativeLayout rightPanel, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
  }
}
