/*
 * Binds a search panel layout that has no variables and no observed fields. The constructor casts
 * the mapped views into the base class and clears the root tag. executeBindings only clears the
 * pending bit that invalidateAll sets.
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

import com.tanis.baselib.widget.recyclerview.MaxHeightRecyclerView;

public class SearchPanelBinding extends EditImageBinding {
    @Nullable

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable

    public static final SparseIntArray sViewsWithIds;
    @NonNull

    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.tv_title, 1);
        SearchPanelBinding.sViewsWithIds.put(R.id.iv_close, 2);
        SearchPanelBinding.sViewsWithIds.put(R.id.et_search, 3);
        SearchPanelBinding.sViewsWithIds.put(R.id.iv_clear_search_box, 4);
        SearchPanelBinding.sViewsWithIds.put(R.id.rv, 5);
    }

    public SearchPanelBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, SearchPanelBinding.sIncludes, SearchPanelBinding.sViewsWithIds));
    }

    public SearchPanelBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // 0 observable slots are declared, which is why onFieldChange has nothing to handle.
        super(dataBindingComponent, view, 0, (EditText) array[3], (ImageView) array[4], (ImageView) array[2], (MaxHeightRecyclerView) array[5], (TextView) array[1]);
        this.rootLayout = (ConstraintLayout) array[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view is written; the call only clears the pending bit.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks the one pending pass that hasPendingBindings reports.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Every id is reported as set although nothing is stored; this layout reads no variable.
        return true;
    }
}
