/*
 * Declares the typed views of a form layout together with a bindable CouponEditViewModel. The
 * views are text inputs, checkable options, labels, a divider, container and content layouts, a
 * scroll view and a toolbar. Subclasses construct it with the inflated views and implement
 * setViewModel. All view fields are final, so the set of views is fixed when the binding is
 * created.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class EditFormBinding2 extends ViewDataBinding {
  // fields
  @NonNull
  public final android.widget.EditText addressInput;
  /**
   * A plain View used as the divider; no behaviour of its own is attached here.
   */
  @NonNull
  public final android.view.View divider;
  @NonNull
  public final android.widget.TextView label1;
  @NonNull
  public final android.widget.TextView label2;
  @NonNull
  public final android.widget.TextView label3;
  @NonNull
  public final android.widget.TextView label4;
  @NonNull
  public final android.widget.TextView label5;
  @NonNull
  public final android.widget.TextView label6;
  @NonNull
  public final android.widget.FrameLayout containerLayout;
  @NonNull
  public final android.widget.LinearLayout contentLayout;
  @NonNull
  public final android.widget.EditText emailInput;
  @NonNull
  public final android.widget.EditText extraInput;
  @NonNull
  public final android.widget.EditText nameInput;
  /**
   * The CheckedTextView options keep their own checked state; this class neither reads nor writes
   * it.
   */
  @NonNull
  public final android.widget.CheckedTextView option1;
  @NonNull
  public final android.widget.CheckedTextView option2;
  @NonNull
  public final android.widget.CheckedTextView option3;
  @NonNull
  public final android.widget.CheckedTextView option4;
  @NonNull
  public final android.widget.EditText phoneInput;
  @NonNull
  public final android.widget.EditText remarkInput;
  @NonNull
  public final android.widget.ScrollView scrollView;
  /**
   * The toolbar is taken in as the first view argument and stored like the others.
   */
  @NonNull
  public final com.cn.quatarel.widget.NToolbar toolbar;
  // variables
  @Bindable
  public app.coupon.CouponEditViewModel viewModel;

  // methods
  public abstract void setViewModel(@Nullable app.coupon.CouponEditViewModel viewModel);

  /**
   * Parameters arrive in the subclass's binding order, not the field declaration order. The ones
   * kept are assigned to the fields with the same names.
   */
  public EditFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      com.cn.quatarel.widget.NToolbar toolbar, android.widget.EditText nameInput,
      android.widget.EditText phoneInput, android.widget.EditText emailInput,
      android.widget.EditText addressInput, android.widget.EditText remarkInput,
      android.widget.EditText extraInput, android.widget.FrameLayout containerLayout,
      android.widget.LinearLayout contentLayout, android.widget.ScrollView scrollView,
      android.widget.CheckedTextView option1, android.widget.TextView label1,
      android.widget.CheckedTextView option2, android.widget.TextView label2,
      android.widget.TextView label3, android.widget.TextView spinner5,
      android.widget.TextView label4, android.widget.CheckedTextView option3,
      android.widget.TextView label5, android.widget.TextView spinner3,
      android.widget.TextView spinner6, android.widget.TextView spinner4,
      android.widget.TextView spinner1, android.widget.TextView spinner2,
      android.widget.CheckedTextView option4, android.widget.TextView label6,
      android.widget.TextView label7, android.widget.TextView label8,
      android.view.View divider) {
    // ViewDataBinding is set up with the binding component, root and local field count before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.emailInput = emailInput;
    this.addressInput = addressInput;
    this.remarkInput = remarkInput;
    this.extraInput = extraInput;
    this.containerLayout = containerLayout;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.option1 = option1;
    this.label1 = label1;
    this.option2 = option2;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.option3 = option3;
    this.label5 = label5;
    this.option4 = option4;
    this.label6 = label6;
    this.divider = divider;
  }
}
