/*
 * Builds a FormDetailBinding from an inflated root: mapBindings sorts eight views into an array
 * using the id map, and the constructor casts them into the parent's order. It then marks the
 * binding dirty. No variables are bound, so executeBindings only clears the dirty word, and field
 * changes never ask for a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cn.quatarel.R;

public class FormDetailBindingImpl extends FormDetailBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts =
  null;

  // view id -> index in the bindings array
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // Index 0 is left for the root view, so ids start at 1; the 8 given to mapBindings covers
    // indexes 0 to 7.
    viewIdMap.put(R.id.tv_title, 1);
    viewIdMap.put(R.id.tv_num_title, 2);
    viewIdMap.put(R.id.et_num, 3);
    viewIdMap.put(R.id.tv_reason_title, 4);
    viewIdMap.put(R.id.et_reason, 5);
    viewIdMap.put(R.id.tv_cancel, 6);
    viewIdMap.put(R.id.tv_confirm, 7);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * -1 sets every bit, but the constructor's invalidateAll replaces it with 0x1 straight away.
   */
  public long dirtyFlags = -1;

  public FormDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
  }
  public FormDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must follow the parent's parameter order by index: et_num (3) and et_reason (5)
    // become the inputs, then tv_cancel (6), tv_confirm (7), 2, 4 and 1 fill the TextViews.
    super(bindingComponent, root, 0
      , (android.widget.EditText) bindings[3]
      , (android.widget.EditText) bindings[5]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[1]
      );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Links this binding to its root view so the binding can later be looked up from that view.
    setRootTag(root);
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

  /**
   * With no variable field here, the value is discarded and true comes back for every id.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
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
