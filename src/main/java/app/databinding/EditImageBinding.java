/*
 * Holds final references to one layout's text input and two image views, set once by the
 * constructor so callers can reach them without view lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tanis.baselib.widget.recyclerview.MaxHeightRecyclerView;

public abstract class EditImageBinding extends ViewDataBinding {
  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  /**
   * The two ImageView arguments share a type, so their order alone decides which one becomes
   * firstImage and which becomes secondImage.
   */
  public EditImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText input, ImageView firstImage, ImageView secondImage,
      MaxHeightRecyclerView maxHeightRecyclerView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }
}
