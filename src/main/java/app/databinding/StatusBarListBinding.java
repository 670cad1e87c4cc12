/*
 * Holds an avatar image and a RecyclerView for a list layout. setViewModel takes a
 * ShortcutListViewModel and is left to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class StatusBarListBinding extends ViewDataBinding {
  // fields
  @NonNull
  public final android.widget.ImageView avatarImage;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerList;

  // methods
  public abstract void setViewModel(@Nullable app.shortcut.ShortcutListViewModel viewModel);

  public StatusBarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.tanis.baselib.widget.FakeStatusBar statusBar, android.widget.ImageView avatarImage,
      androidx.recyclerview.widget.RecyclerView recyclerList,
      android.widget.TextView titleText) {
    // ViewDataBinding receives the binding component, root and local field count before the two
    // view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.recyclerList = recyclerList;
  }
}
