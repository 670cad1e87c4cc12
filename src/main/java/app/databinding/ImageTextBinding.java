/*
 * Exposes an image, a title and a secondary TextView from its layout; the constructor forwards
 * component, root and local field count to ViewDataBinding, then stores the three references. It
 * declares no bindable variable, so callers fill these views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tanis.baselib.widget.recyclerview.MaxHeightRecyclerView;

public abstract class ImageTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView titleText;

  public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, MaxHeightRecyclerView listViewSuggestion, TextView secondText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.secondText = secondText;
    this.titleText = titleText;
  }
}
