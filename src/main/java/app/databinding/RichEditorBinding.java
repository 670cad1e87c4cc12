/*
 * Holds a RichTextEditor, its frame container and two text views for an editing layout.
 * setViewModel takes a SpecEditViewModel2 and is left to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class RichEditorBinding extends ViewDataBinding {
  // fields
  @NonNull
  public final android.widget.TextView actionText;
  @NonNull
  public final android.widget.FrameLayout container;
  @NonNull
  public final com.cn.quatarel.widget.editor.RichTextEditor editor;
  @NonNull
  public final android.widget.TextView titleText;

  // methods
  public abstract void setViewModel(@Nullable app.goodsedit.SpecEditViewModel2 viewModel);

  public RichEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.cn.quatarel.widget.NToolbar toolbar, android.widget.FrameLayout container,
      com.cn.quatarel.widget.editor.RichTextEditor editor, android.widget.TextView titleText,
      android.widget.TextView actionText) {
    // After the superclass receives the binding component, root and local field count, the
    // container, editor and both text views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.editor = editor;
    this.titleText = titleText;
    this.actionText = actionText;
  }
}
