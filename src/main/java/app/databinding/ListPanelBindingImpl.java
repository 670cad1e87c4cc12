/*
 * Builds a ListPanelBinding from an inflated root: mapBindings places five views into an array
 * using the id map. The constructor passes four of them to the parent, keeps the root and requests
 * a first bind. No variables exist, so executeBindings just clears the dirty word.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cn.quatarel.R;

public class ListPanelBindingImpl extends ListPanelBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts =
  null;

  // view id -> index in the bindings array
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // tv_title starts at 1 because index 0 holds the root; the 5 passed to mapBindings covers
    // indexes 0 to 4.
    viewIdMap.put(R.id.tv_title, 1);
    viewIdMap.put(R.id.iv_close, 2);
    viewIdMap.put(R.id.rv, 3);
    viewIdMap.put(R.id.tv_confirm, 4);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public long dirtyFlags = -1;

  public ListPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
  }
  public ListPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order follows ListPanelBinding's parameters: iv_close (2), rv (3), tv_confirm (4), then
    // tv_title (1).
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[2]
      , (com.tanis.baselib.widget.recyclerview.MaxHeightRecyclerView) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[1]
      );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets dirty bit 0x1 and schedules a bind, so hasPendingBindings stays true until the first
    // executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any id is accepted and reported as set, though nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
