/*
 * Concrete binding for a layout with no bound variables. It locates six views by id plus the root,
 * hands the six to ItemSettingBinding and keeps the root itself. mDirtyFlags holds a single
 * pending bit that invalidateAll sets and executeBindings clears, so hasPendingBindings reports
 * true from construction until the first executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cn.quatarel.R;

public class ItemSettingBindingImpl extends ItemSettingBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each id maps to a slot in the array that mapBindings fills. Slot 0 is the root, which is why
    // 7 slots are requested below.
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.iv_close, 2);
    sViewsWithIds.put(R.id.et, 3);
    sViewsWithIds.put(R.id.tv_count, 4);
    sViewsWithIds.put(R.id.tv_delete, 5);
    sViewsWithIds.put(R.id.tv_confirm, 6);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Starts as -1, with all bits set; the constructor's invalidateAll then replaces it with 0x1.
   */
  public long mDirtyFlags = -1L;

  public ItemSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
  }

  public ItemSettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are cast and passed in the superclass's parameter order, not in slot order. For
    // example, slot 3 (R.id.et) is passed first as the EditText and slot 1 (R.id.tv_title) is
    // passed last.
    super(bindingComponent, root, 0, (EditText) bindings[3],
        (ImageView) bindings[2], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[1]);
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
    // Stores nothing and returns true for every variableId.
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
      // Only clears the pending bit; no view is updated here.
      mDirtyFlags = 0;
    }
  }
}
