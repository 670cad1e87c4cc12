package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * View holder for a searchable result list. It is bound to a promoter SearchViewModel.
 */
public abstract class SearchListBinding2 extends ViewDataBinding {
  // fields
  @NonNull
  public final android.widget.ImageView clearIcon;
  @NonNull
  public final android.widget.TextView countText;
  @NonNull
  public final android.widget.TextView emptyText;
  @NonNull
  public final android.widget.ImageView filterIcon;
  @NonNull
  public final android.widget.TextView hintText;
  @NonNull
  public final android.widget.EditText searchInput;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView resultList;
  // variables
  @Bindable
  public app.promoter.SearchViewModel viewModel;

  // methods
  public abstract void setViewModel(@Nullable app.promoter.SearchViewModel viewModel);

  /**
   * Two ImageViews (clearIcon, filterIcon) and three TextViews (hintText, countText, emptyText)
   * are passed by position. Order must match exactly.
   */
  public SearchListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      com.cn.quatarel.widget.NToolbar toolbar,
      androidx.constraintlayout.widget.ConstraintLayout filterLayout,
      android.widget.EditText searchInput, android.widget.FrameLayout searchLayout,
      android.widget.ImageView clearIcon, android.widget.ImageView filterIcon,
      androidx.recyclerview.widget.RecyclerView resultList, android.widget.TextView hintText,
      android.widget.TextView countText, android.widget.TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.clearIcon = clearIcon;
    this.filterIcon = filterIcon;
    this.resultList = resultList;
    this.hintText = hintText;
    this.countText = countText;
    this.emptyText = emptyText;
  }
}
