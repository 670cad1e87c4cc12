/*
 * Exposes a content TextView and a bindable SyncViewModel, which the concrete subclass receives
 * through setTextModel; the constructor forwards component, root and local field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cn.quatarel.widget.NToolbar;

import app.goods.SyncViewModel;

public abstract class SimpleTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  /**
   * A direct write is a plain store that skips setTextModel.
   */
  @Bindable
  public SyncViewModel textModel;

  public SimpleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NToolbar toolbar, TextView contentText, TextView eyeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
  }

  public abstract void setTextModel(@Nullable SyncViewModel textModel);
}
