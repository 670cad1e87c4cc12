/*
 * Binds a status-bar login prompt through StatusBarTextBinding, handing it the fake status bar,
 * the icon and the two text views found by id. The one variable, id 6, arrives through setVariable
 * or setData. It is stored in mData and sets dirty bit 0x1, while invalidateAll uses bit 0x2. Both
 * paths call requestRebind. The resulting executeBindings clears all bits without touching the
 * views, because the layout has no expressions.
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
 * Binds layout app_fragment_home_login; its views are looked up by id.
 */
public class AppFragmentHomeLoginBinding extends StatusBarTextBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.icon_view, 2);
        sViewsWithIds.put(R.id.tv_login, 3);
        sViewsWithIds.put(R.id.tv_register, 4);
    }

    @NonNull
    private final View mboundView0;
    @Nullable
    private account.EmptyStateViewModel mData;

    public AppFragmentHomeLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AppFragmentHomeLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.tanis.baselib.widget.FakeStatusBar) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // Id 6 is the data variable. Any other id leaves the binding unchanged and returns false,
        // so the caller knows the variable does not belong to this layout.
        if (6 == variableId) {
            setData((account.EmptyStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable account.EmptyStateViewModel data) {
        this.mData = data;
        synchronized(this) {
            // OR rather than assign, so a pending full invalidate (0x2) stays set alongside the
            // data bit.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 6 changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is registered (the count passed to super is 0), so no change is ever
        // handled.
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
