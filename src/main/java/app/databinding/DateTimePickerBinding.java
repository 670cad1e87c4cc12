/*
 * Holds typed references to an icon, a date-time wheel picker and a title text view for a layout
 * with no bindable variables. Subclasses pass the views in through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DateTimePickerBinding extends ViewDataBinding {
  // fields
  @NonNull
  public final android.widget.ImageView iconView;
  @NonNull
  public final com.cn.quatarel.widget.picker.DateTimeWheelPicker pickerView;
  @NonNull
  public final android.widget.TextView titleView;

  public DateTimePickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.ImageView iconView,
      com.cn.quatarel.widget.picker.DateTimeWheelPicker pickerView,
      android.widget.TextView titleView, android.widget.TextView valueView) {
    // ViewDataBinding receives the binding component, root and local field count before the view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.pickerView = pickerView;
    this.titleView = titleView;
  }
}
