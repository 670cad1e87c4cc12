package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of a search list layout and a bindable SearchViewModel. These are a search
 * EditText, a clear image, a RecyclerView named rv, an empty text and further text and image
 * views. Subclasses supply the views and implement setViewModel.
 */
public abstract class SearchListBinding2 extends ViewDataBinding {
  // fields
  @NonNull
  public final android.widget.ImageView ivClearSearchBox;
  @NonNull
  public final android.widget.TextView tvPromoterAudit;
  @NonNull
  public final android.widget.TextView emptyText;
  @NonNull
  public final android.widget.ImageView ivRecruit;
  @NonNull
  public final android.widget.TextView tvAdd;
  /**
   * etSearch and ivClearSearchBox are separate fields; nothing in this class connects them.
   */
  @NonNull
  public final android.widget.EditText etSearch;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;
  // variables
  @Bindable
  public app.promoter.SearchViewModel viewModel;

  // methods
  public abstract void setViewModel(@Nullable app.promoter.SearchViewModel viewModel);

  /**
   * Parameters come in the subclass's binding order. The ones kept go to the same-named final
   * fields once ViewDataBinding has the binding component, root and local field count.
   */
  public SearchListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      com.cn.quatarel.widget.NToolbar toolbar,
      androidx.constraintlayout.widget.ConstraintLayout filterLayout,
      android.widget.EditText etSearch, android.widget.FrameLayout searchLayout,
      android.widget.ImageView ivClearSearchBox, android.widget.ImageView ivRecruit,
      androidx.recyclerview.widget.RecyclerView rv, android.widget.TextView tvAdd,
      android.widget.TextView tvPromoterAudit, android.widget.TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivClearSearchBox = ivClearSearchBox;
    this.ivRecruit = ivRecruit;
    this.rv = rv;
    this.tvAdd = tvAdd;
    this.tvPromoterAudit = tvPromoterAudit;
    this.emptyText = emptyText;
  }
}
