/*
 * Binds the goods preview page: the toolbar, web container, edit, share and shelve-status views
 * and the web view go to WebPageBinding. The only bound value is the shelve-status text, taken
 * from the view model's on-shelf LiveData. setViewModel stores the model in both this class's
 * field and the inherited viewModel field, marks the binding dirty and schedules a rebind.
 * executeBindings reads the inherited field, registers the LiveData as local field 0 and writes
 * the label, and a later change to that LiveData reaches onFieldChange, whose true result makes
 * the library schedule another pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cn.quatarel.R;

/**
 * Binding of app_fragment_goods_preview: the views of WebPageBinding, found by id in the layout's tree.
 */
public class AppFragmentGoodsPreviewBinding extends WebPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.web_container, 2);
        sViewsWithIds.put(R.id.tv_edit, 3);
        sViewsWithIds.put(R.id.tv_share, 4);
        sViewsWithIds.put(R.id.tv_change_shelve_status, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private preview.WebViewModel mViewModel;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppFragmentGoodsPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 sizes the array up to index 6, the BaseWebView slot; sViewsWithIds names only slots 1
        // to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AppFragmentGoodsPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves one observable local field, the on-shelf LiveData registered at index 0.
        super(bindingComponent, root, 1
            , (com.cn.quatarel.widget.NToolbar) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.cn.quatarel.widget.webview.BaseWebView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // invalidateAll sets 0x8, setViewModel 0x1 and a LiveData change 0x4;
                // executeBindings tests none of these bits and rebinds whenever it runs.
                mDirtyFlags = 0x8L;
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
        // Variable id 6 is the view model; any other id returns false and changes nothing.
        if (6 == variableId) {
            setViewModel((preview.WebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable preview.WebViewModel viewModel) {
        this.mViewModel = viewModel;
        // Both fields are set because executeBindings reads the inherited viewModel field rather
        // than mViewModel.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 6, the view model, has changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    // Local field 0 is the on-shelf LiveData; returning true asks for a rebind,
                    // while any other index returns false.
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        // tv_change_shelve_status reads "下架" while the goods item is on the shelf, else "上架"
        // GoodsPreviewFragment assigns WebPageBinding's viewModel field (binding.viewModel = ...), which setViewModel also sets
        androidx.lifecycle.MutableLiveData<Boolean> onShelf = viewModel == null ? null : viewModel.getOnShelfState();
        // Registering on every pass moves the observer to whatever LiveData the current model
        // returns, or drops it when onShelf is null.
        updateLiveDataRegistration(0, onShelf);
        Boolean shelved = onShelf == null ? null : onShelf.getValue();
        // A null value, as with no model or an unset LiveData, is treated like false and picks the
        // second label.
        tvChangeShelveStatus.setText(Boolean.TRUE.equals(shelved) ? "下架" : "上架");
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
