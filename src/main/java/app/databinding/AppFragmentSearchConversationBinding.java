/*
 * Binds the conversation search layout onto the fields that ItemEditBinding declares, handing it
 * the status bar, input, image, list and cancel views found by id. It accepts one variable, a
 * SearchViewModel under id 6. No expression reads that variable, so setting it only raises a dirty
 * bit, notifies listeners and asks for a rebind that binds nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cn.quatarel.R;

/**
 * Binds layout app_fragment_search_conversation; its views are looked up by id.
 */
public class AppFragmentSearchConversationBinding extends ItemEditBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root is in slot 0 and the five views are in slots 1 to 5, so mapBindings is asked
        // for six.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bar, 1);
        sViewsWithIds.put(R.id.edit_text, 2);
        sViewsWithIds.put(R.id.image_view, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
    }

    @NonNull
    private final View mboundView0;

    public AppFragmentSearchConversationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AppFragmentSearchConversationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in the order the superclass constructor takes them. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.tanis.baselib.widget.FakeStatusBar) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (View) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidate bit; bit 0x1 belongs to the item variable.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 6 is accepted. The cast throws ClassCastException if a non-null object of
        // another type is passed.
        boolean variableSet = true;
        if (6 == variableId) {
            setItem((app.message.ui.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable app.message.ui.SearchViewModel item) {
        // The item field belongs to the superclass, so code holding this object as an
        // ItemEditBinding sees the new model.
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified under the same id 6 that setVariable accepts.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The layout holds no binding expressions.
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
