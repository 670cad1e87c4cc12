/*
 * Maps nine views of an index-list search layout, by tag or by id, into the superclass fields
 * without binding any expression. The view model is accepted but not stored, and with no observed
 * sources only invalidateAll sets a flag, which executeBindings then just clears.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cn.quatarel.R;
import com.cn.quatarel.widget.LetterIndexView;
import com.cn.quatarel.widget.NToolbar;

import app.goodsedit.BrandListViewModel;

public class SearchPageBinding extends IndexListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids for the eight non-root views, in slots 1 to 8; slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.searchBar, 2);
        sViewsWithIds.put(R.id.cancelView, 3);
        sViewsWithIds.put(R.id.listView, 4);
        sViewsWithIds.put(R.id.indexBar, 5);
        sViewsWithIds.put(R.id.searchLayout, 6);
        sViewsWithIds.put(R.id.clearView, 7);
        sViewsWithIds.put(R.id.boton, 8);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Holds -1 until the constructor's invalidateAll sets the single bit 0x2.
     */
    public long dirtyFlags = -1L;
    public SearchPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public SearchPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, matching onFieldChange, which always returns false.
        super(bindingComponent, root, 0
                , (NToolbar) bindings[1]
                , (ConstraintLayout) bindings[6]
                , (EditText) bindings[2]
                , (ImageView) bindings[7]
                , (ImageView) bindings[3]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[8]
                , (LetterIndexView) bindings[5]
                );
        // The root is the only view found by its tag, which is cleared after mapping.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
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
     * Variable id 6 is accepted and passed to setViewModel, which keeps nothing; other ids return
     * false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((BrandListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    // the layout binds no expressions, so the view model is not kept
    public void setViewModel(@Nullable BrandListViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * A pass has nothing to write, so it only clears the flags, which makes hasPendingBindings
     * return false again.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
}
