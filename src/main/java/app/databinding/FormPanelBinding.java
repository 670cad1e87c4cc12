/*
 * Holds typed references to a form's editor, frame buttons, area container, scroll view, save text
 * and toolbar, plus a bindable ShippingTemplateViewModel2. Subclasses supply the views and
 * implement setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FormPanelBinding extends ViewDataBinding {
  // fields
  @NonNull
  public final android.widget.EditText editor;
  @NonNull
  public final android.widget.FrameLayout flBottom;
  @NonNull
  public final android.widget.FrameLayout btnAddArea;
  @NonNull
  public final android.widget.FrameLayout btnShippingType;
  @NonNull
  public final android.widget.FrameLayout btnFeeType;
  @NonNull
  public final android.widget.LinearLayout llAreaContainer;
  @NonNull
  public final android.widget.ScrollView scrollView;
  @NonNull
  public final android.widget.TextView tvSave;
  @NonNull
  public final com.cn.quatarel.widget.NToolbar toolbar;
  // variables
  @Bindable
  public app.shipping.ShippingTemplateViewModel2 viewModel;

  // methods
  public abstract void setViewModel(
      @Nullable app.shipping.ShippingTemplateViewModel2 viewModel);

  /**
   * Parameters follow the subclass's binding order rather than the field order. Stored ones go to
   * fields of the same name, fixed for the life of the binding since the fields are final.
   */
  public FormPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.cn.quatarel.widget.NToolbar toolbar, android.widget.FrameLayout btnAddArea,
      android.widget.FrameLayout btnFeeType, android.widget.FrameLayout btnShippingType,
      android.widget.EditText editor, android.widget.FrameLayout flBottom,
      android.widget.LinearLayout llAreaContainer,
      android.widget.LinearLayout listLayout,
      android.widget.ScrollView scrollView,
      android.widget.TextView tvSave) {
    // The superclass takes the binding component, root and local field count first; the view
    // assignments follow.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.btnAddArea = btnAddArea;
    this.btnFeeType = btnFeeType;
    this.btnShippingType = btnShippingType;
    this.editor = editor;
    this.flBottom = flBottom;
    this.llAreaContainer = llAreaContainer;
    this.scrollView = scrollView;
    this.tvSave = tvSave;
  }
}
