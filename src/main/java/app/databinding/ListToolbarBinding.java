/*
 * Holds a toolbar, a RecyclerView, a CheckedTextView toggle and a confirm text for a list screen;
 * with no bindable variable, screen code reads and writes these views itself.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.quatarel.widget.NToolbar;

public abstract class ListToolbarBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmText;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final CheckedTextView selectCheck;

  @NonNull
  public final NToolbar toolbar;

  /**
   * Parameters follow layout order, not field order: toolbar, list layout, list, remark text,
   * check, confirm; callers pass views by position.
   */
  public ListToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NToolbar toolbar, FrameLayout listLayout, RecyclerView listView, TextView remarkText,
      CheckedTextView selectCheck, TextView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.listView = listView;
    this.selectCheck = selectCheck;
    this.confirmText = confirmText;
  }
}
