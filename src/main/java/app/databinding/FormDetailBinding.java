/*
 * Exposes two text inputs and two labels of one form layout as final fields, assigned once when
 * the binding is built.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FormDetailBinding extends ViewDataBinding {
  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  /**
   * firstLabel and secondLabel take the first two of the five TextView arguments;
   * FormDetailBindingImpl fills those two with tv_cancel and tv_confirm.
   */
  public FormDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText firstInput, EditText secondInput, TextView textView, TextView textView2, TextView textView3, TextView textView4,
      TextView textView5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.firstLabel = textView;
    this.secondLabel = textView2;
  }
}
