/*
 * Keeps a divider, two inputs and a label of one toolbar form, plus a bindable
 * PromoterCreateViewModel slot set through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.promoter.PromoterCreateViewModel;

import com.cn.quatarel.widget.NToolbar;

public abstract class ToolbarEditBinding2 extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final TextView label;

  @Bindable
  public PromoterCreateViewModel mViewModel;

  /**
   * The first of the three TextView arguments becomes label. The two EditTexts map to firstInput
   * and secondInput in order, so swapping them compiles but exchanges the fields.
   */
  public ToolbarEditBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      NToolbar toolbar, View divider, EditText firstInput, EditText secondInput, TextView label,
      TextView textView, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.label = label;
  }

  public abstract void setViewModel(@Nullable PromoterCreateViewModel viewModel);
}
