package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * View holder for the shipping template form. It is bound to a ShippingTemplateViewModel2.
 */
public abstract class FormPanelBinding extends ViewDataBinding {
  // fields
  @NonNull
  public final android.widget.EditText editor;
  @NonNull
  public final android.widget.FrameLayout frameFour;
  @NonNull
  public final android.widget.FrameLayout frameOne;
  @NonNull
  public final android.widget.FrameLayout frameThree;
  @NonNull
  public final android.widget.FrameLayout frameTwo;
  @NonNull
  public final android.widget.LinearLayout listContainer;
  @NonNull
  public final android.widget.ScrollView scrollContainer;
  @NonNull
  public final android.widget.TextView statusText;
  @NonNull
  public final com.cn.quatarel.widget.NToolbar toolbar;
  // variables
  @Bindable
  public app.shipping.ShippingTemplateViewModel2 viewModel;

  // methods
  public abstract void setViewModel(
      @Nullable app.shipping.ShippingTemplateViewModel2 viewModel);

  /**
   * Four FrameLayouts and two LinearLayouts are passed by position. Reordering same-typed
   * arguments compiles without error.
   */
  public FormPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.cn.quatarel.widget.NToolbar toolbar, android.widget.FrameLayout frameOne,
      android.widget.FrameLayout frameTwo, android.widget.FrameLayout frameThree,
      android.widget.EditText editor, android.widget.FrameLayout frameFour,
      android.widget.LinearLayout listContainer,
      android.widget.LinearLayout listLayout,
      android.widget.ScrollView scrollContainer,
      android.widget.TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.frameThree = frameThree;
    this.editor = editor;
    this.frameFour = frameFour;
    this.listContainer = listContainer;
    this.scrollContainer = scrollContainer;
    this.statusText = statusText;
  }
}
