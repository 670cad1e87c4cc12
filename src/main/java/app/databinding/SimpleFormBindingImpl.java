/*
 * Concrete binding for a layout with no bound variables. It locates six views by id plus the root,
 * hands the six to SimpleFormBinding and keeps the root ConstraintLayout itself. A single dirty
 * bit is set by invalidateAll and cleared by executeBindings, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cn.quatarel.R;

public class SimpleFormBindingImpl extends SimpleFormBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Ids map to array slots 1 to 6 filled by mapBindings; slot 0 is the root, giving the 7 slots
    // requested below.
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.et, 2);
    sViewsWithIds.put(R.id.tv_cancel, 3);
    sViewsWithIds.put(R.id.tv_confirm, 4);
    sViewsWithIds.put(R.id.divider_1, 5);
    sViewsWithIds.put(R.id.divider_2, 6);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Starts as -1 until the constructor's invalidateAll overwrites it with 0x1.
   */
  public long mDirtyFlags = -1L;

  public SimpleFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
  }

  public SimpleFormBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in the superclass's parameter order. The two dividers (slots 5 and 6) come
    // first, then the EditText (slot 2), the cancel and confirm views (3 and 4), and the title (1)
    // last.
    super(bindingComponent, root, 0, (View) bindings[5], (View) bindings[6], (EditText) bindings[2],
        (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and returns true for any variableId.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only clears the dirty bit; no view is changed.
      mDirtyFlags = 0;
    }
  }
}
