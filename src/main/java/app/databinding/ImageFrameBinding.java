/*
 * Holds an image view between top and bottom frame containers for a layout with no bindable
 * variables. Subclasses pass the views in, and the constructor stores them after ViewDataBinding
 * is set up.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageFrameBinding extends ViewDataBinding {
  // fields
  @NonNull
  public final android.widget.FrameLayout bottomContainer;
  @NonNull
  public final android.widget.ImageView imageView;
  @NonNull
  public final android.widget.FrameLayout topContainer;

  public ImageFrameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.FrameLayout topContainer,
      android.widget.FrameLayout bottomContainer, android.widget.ImageView imageView,
      android.widget.TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topContainer = topContainer;
    this.bottomContainer = bottomContainer;
    this.imageView = imageView;
  }
}
