/*
 * Holds an input field, two labels and top and bottom dividers for a small form layout with no
 * bindable variables. Subclasses pass the views to the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleFormBinding extends ViewDataBinding {
  // fields
  @NonNull
  public final android.widget.EditText inputField;
  @NonNull
  public final android.widget.TextView labelOne;
  @NonNull
  public final android.widget.TextView labelTwo;
  @NonNull
  public final android.view.View bottomDivider;
  @NonNull
  public final android.view.View topDivider;

  public SimpleFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View topDivider, android.view.View bottomDivider,
      android.widget.EditText inputField, android.widget.TextView labelOne,
      android.widget.TextView labelTwo, android.widget.TextView labelThree) {
    // The superclass is set up first; the dividers arrive first among the views but are assigned
    // last.
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.bottomDivider = bottomDivider;
    this.topDivider = topDivider;
  }
}
