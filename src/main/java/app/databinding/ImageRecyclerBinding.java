/*
 * Exposes the ImageView of its layout as a field; the constructor forwards component, root and
 * local field count to ViewDataBinding, then stores the image reference.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tanis.baselib.widget.recyclerview.MaxHeightRecyclerView;

public abstract class ImageRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  public ImageRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, MaxHeightRecyclerView listViewSuggestion, TextView textViewPrompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }
}
