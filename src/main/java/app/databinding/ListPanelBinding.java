/*
 * Base binding for a panel with an image, a height-capped list and two labels; it declares no view
 * fields of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tanis.baselib.widget.recyclerview.MaxHeightRecyclerView;

public abstract class ListPanelBinding extends ViewDataBinding {
  public ListPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, MaxHeightRecyclerView maxHeightRecyclerView, TextView textView, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
