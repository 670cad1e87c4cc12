/*
 * Connects layout app_fragment_main's ViewPager and its four LinearLayout/TextView pairs to public
 * fields, and holds two variables, vm (a RealNameViewModel) and mainVm (a MainViewModel). Each
 * setter stores its object, sets its dirty bit, notifies listeners with the variable id and asks
 * for a rebind. executeBindings then only clears the flags. Three bits are in use: 0x1 for vm, 0x2
 * for mainVm and 0x4 for a full invalidate, and all of them are guarded by the lock on this
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cn.quatarel.R;

/**
 * Binds layout app_fragment_main. Its views are looked up by id.
 */
public class AppFragmentMainBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for mapBindings, with the root at slot 0. view_pager takes slot 1 and the tab
     * pairs follow: layout_home 2 with tv_home 3, up to layout_vendor 8 with tv_vendor 9.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.layout_home, 2);
        sViewsWithIds.put(R.id.tv_home, 3);
        sViewsWithIds.put(R.id.layout_search, 4);
        sViewsWithIds.put(R.id.tv_search, 5);
        sViewsWithIds.put(R.id.layout_shortcut, 6);
        sViewsWithIds.put(R.id.tv_shortcut, 7);
        sViewsWithIds.put(R.id.layout_vendor, 8);
        sViewsWithIds.put(R.id.tv_vendor, 9);
    }

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    @NonNull
    public final android.widget.LinearLayout layoutHome;
    @NonNull
    public final android.widget.TextView tvHome;
    @NonNull
    public final android.widget.LinearLayout layoutSearch;
    @NonNull
    public final android.widget.TextView tvSearch;
    @NonNull
    public final android.widget.LinearLayout layoutShortcut;
    @NonNull
    public final android.widget.TextView tvShortcut;
    @NonNull
    public final android.widget.LinearLayout layoutVendor;
    @NonNull
    public final android.widget.TextView tvVendor;
    @Bindable
    @Nullable
    protected app.shortcut.RealNameViewModel mVm;
    @Bindable
    @Nullable
    protected app.shortcut.MainViewModel mMainVm;

    public AppFragmentMainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus nine ids. The constructor reads indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private AppFragmentMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because nothing in this layout registers an observable. That is why
        // onFieldChange can return false.
        super(bindingComponent, root, 0);
        this.viewPager = (androidx.viewpager.widget.ViewPager) bindings[1];
        this.layoutHome = (android.widget.LinearLayout) bindings[2];
        this.tvHome = (android.widget.TextView) bindings[3];
        this.layoutSearch = (android.widget.LinearLayout) bindings[4];
        this.tvSearch = (android.widget.TextView) bindings[5];
        this.layoutShortcut = (android.widget.LinearLayout) bindings[6];
        this.tvShortcut = (android.widget.TextView) bindings[7];
        this.layoutVendor = (android.widget.LinearLayout) bindings[8];
        this.tvVendor = (android.widget.TextView) bindings[9];
        ((View) bindings[0]).setTag(null);
        // The root's tag has already been read by mapBindings and is cleared on the line above.
        // setRootTag then records this binding on the root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is separate from the two variable bits. It makes hasPendingBindings true from
            // construction until the first executeBindings, even before any variable is set.
            mDirtyFlags = 0x4L;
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
        // Numeric ids 6 and 4 select vm and mainVm. Any other id returns false, which tells the
        // caller the variable is not held here. A value of the wrong class throws
        // ClassCastException at the cast.
        if (6 == variableId) {
            setVm((app.shortcut.RealNameViewModel) variable);
            return true;
        }
        if (4 == variableId) {
            setMainVm((app.shortcut.MainViewModel) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable app.shortcut.RealNameViewModel vm) {
        this.mVm = vm;
        synchronized(this) {
            // The OR keeps bits that are already pending, such as 0x2 from setMainVm, so both
            // changes are handled by one pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered on this binding that variable 6 changed, before the rebind
        // is requested.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public app.shortcut.RealNameViewModel getVm() {
        return mVm;
    }

    public void setMainVm(@Nullable app.shortcut.MainViewModel mainVm) {
        this.mMainVm = mainVm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public app.shortcut.MainViewModel getMainVm() {
        return mMainVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit, 0x4 included, under the same lock the setters use. A setter that
            // races this pass either lands before the clear or leaves its bit for a new pass.
            mDirtyFlags = 0;
        }
        // The layout holds no binding expressions.
    }

    /**
     * Starts as all ones and is overwritten with 0x4 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
