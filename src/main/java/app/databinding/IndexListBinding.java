/*
 * Abstract binding holder for a searchable list: a toolbar, a container, a search EditText with a
 * clear button, a RecyclerView, an empty-state TextView and a LetterIndexView. The constructor
 * maps parameters onto fields with different names: searchInput becomes etSearch, clearButton
 * becomes ivClearSearchBox and list becomes rv.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.quatarel.widget.LetterIndexView;
import com.cn.quatarel.widget.NToolbar;

public abstract class IndexListBinding extends ViewDataBinding {
  @NonNull
  public final NToolbar toolbar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClearSearchBox;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LetterIndexView viewLetterIndexView;

  @NonNull
  public final TextView clEmpty;

  /**
   * listShadow is accepted but never stored, so callers must keep passing all ten
   * views in exactly this order.
   */
  public IndexListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NToolbar toolbar, ConstraintLayout container, EditText searchInput, ImageView listShadow,
      ImageView clearButton, RecyclerView list, TextView emptyView, LetterIndexView letterIndex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.container = container;
    this.etSearch = searchInput;
    this.ivClearSearchBox = clearButton;
    this.rv = list;
    this.viewLetterIndexView = letterIndex;
    // clEmpty takes emptyView, the seventh view argument; letterIndex is the last argument and
    // fills viewLetterIndexView.
    this.clEmpty = emptyView;
  }
}
