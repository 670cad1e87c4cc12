/*
 * Holds typed references to a toolbar, an editable content field and an update text, plus a
 * bindable EditQuickReplyViewModel that the concrete subclass receives through setFormModel; the
 * constructor forwards component, root and field count first.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cn.quatarel.widget.NToolbar;

import app.edit.EditQuickReplyViewModel;

public abstract class EditTextBinding extends ViewDataBinding {
  @NonNull
  public final EditText contentEdit;

  /**
   * Public and not final; assigning it directly is a plain store that does not go through
   * setFormModel.
   */
  @Bindable
  public EditQuickReplyViewModel formModel;

  @NonNull
  public final NToolbar toolbar;

  @NonNull
  public final TextView updateText;

  public EditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NToolbar toolbar, EditText contentEdit, TextView updateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.contentEdit = contentEdit;
    this.updateText = updateText;
  }

  public abstract void setFormModel(@Nullable EditQuickReplyViewModel formModel);
}
