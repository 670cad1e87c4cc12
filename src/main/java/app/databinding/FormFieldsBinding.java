/*
 * Keeps four text inputs and one label of an SKU form as final fields. It also carries a bindable
 * EditableSkuEntity that subclasses set through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.goodsedit.EditableSkuEntity;

public abstract class FormFieldsBinding extends ViewDataBinding {
  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final EditText thirdInput;

  @NonNull
  public final EditText fourthInput;

  @NonNull
  public final TextView label;

  /**
   * Holds an EditableSkuEntity despite the name; it stays null until setViewModel fills it.
   */
  @Bindable
  public EditableSkuEntity mViewModel;

  /**
   * Twelve views arrive; the EditTexts map to firstInput through fourthInput in order, and label
   * takes textView8, the last of the eight TextViews.
   */
  public FormFieldsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText firstInput, EditText secondInput, EditText thirdInput, EditText fourthInput,
      TextView textView, TextView textView2, TextView textView3, TextView textView4,
      TextView textView5, TextView textView6, TextView textView7, TextView textView8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.label = textView8;
  }

  public abstract void setViewModel(@Nullable EditableSkuEntity viewModel);
}
