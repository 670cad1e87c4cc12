/*
 * Fills the four StatusBarListBinding views from one mapBindings pass over the root and keeps the
 * ShortcutListViewModel passed through setVariable or setViewModel. No expression reads that
 * model, so storing it marks nothing dirty and requests no rebind. The only scheduled pass comes
 * from invalidateAll in the constructor and just clears the flags.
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
 * Binds layout app_fragment_msg, the message tab (MsgFragment): the implementing class of
 * StatusBarListBinding, holding its ShortcutListViewModel; the views are looked up by id.
 */
public class AppFragmentMsgBinding extends StatusBarListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so these four views take slots 1..4 of a 5-entry array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.avatar_image, 2);
        sViewsWithIds.put(R.id.recycler_list, 3);
        sViewsWithIds.put(R.id.title_text, 4);
    }

    @Nullable
    private app.shortcut.ShortcutListViewModel mViewModel;

    public AppFragmentMsgBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AppFragmentMsgBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields. The four views go to the parent constructor in
        // slot order 1..4.
        super(bindingComponent, root, 0, (com.tanis.baselib.widget.FakeStatusBar) bindings[1],
                (android.widget.ImageView) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[3],
                (android.widget.TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable app.shortcut.ShortcutListViewModel viewModel) {
        // Plain assignment with no dirty bit, notification or rebind, so hasPendingBindings is
        // unaffected.
        this.mViewModel = viewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit this class ever sets.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 6 routes to setViewModel, and other ids return false. A value of another type fails the
        // cast.
        if (6 == variableId) {
            setViewModel((app.shortcut.ShortcutListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Cleared without reading, since no bit selects any work.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The layout holds no binding expressions.
    }

    /**
     * All bits stay set until the constructor's invalidateAll narrows them to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
