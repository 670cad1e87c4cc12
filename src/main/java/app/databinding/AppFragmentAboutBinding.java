/*
 * Binds the about page, inheriting its toolbar views from PageToolbarBinding and adding the root
 * and a description text. setViewModel stores the AboutViewModel here and in the inherited
 * viewModel field. executeBindings registers the model's email, phone and description live data on
 * local ids 0 to 2 and copies their values into titleText, subtitleText and descText. A change in
 * any of them reaches onFieldChange, which marks the binding dirty so the next pass rewrites all
 * three texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.profile.AboutViewModel;
import com.cn.quatarel.R;

/**
 * Binding of app_fragment_about: the views of PageToolbarBinding, found by id in the layout's tree.
 * Shows the view model's e-mail (titleText), phone (subtitleText) and description with the version
 * (binding_8).
 */
public class AppFragmentAboutBinding extends PageToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.xToolbar, 1);
        sViewsWithIds.put(R.id.leftContainer, 2);
        sViewsWithIds.put(R.id.rootRefresh, 3);
        sViewsWithIds.put(R.id.rootContent, 4);
        sViewsWithIds.put(R.id.rightContainer, 5);
        sViewsWithIds.put(R.id.titleText, 6);
        sViewsWithIds.put(R.id.subtitleText, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView descText;
    @Nullable
    private AboutViewModel mViewModel;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppFragmentAboutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, the seven toolbar ids at 1 to 7, and the description text at
        // 8, which has no id entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AppFragmentAboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable local fields, one each for email, phone and description.
        super(bindingComponent, root, 3
            , (com.cn.quatarel.widget.NToolbar) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.descText = (TextView) bindings[8];
        this.descText.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any set bit makes hasPendingBindings true, and executeBindings rebinds
                // regardless of which bits are set.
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
        // Id 6 selects the view model; every other id returns false.
        if (6 == variableId) {
            setViewModel((AboutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable AboutViewModel viewModel) {
        this.mViewModel = viewModel;
        // Also kept in the inherited viewModel field, so both references point at the same model.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) return false;
        synchronized(this) {
            // All three live data share bit 0x1, so one change rewrites all three texts rather
            // than just the changed one.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AboutViewModel vm = mViewModel;
        // With no view model, the pass ends here: the texts and any earlier live-data
        // registrations stay as they were.
        if (vm == null) return;
        // Registering on ids 0 to 2 routes later changes of these values back to onFieldChange.
        updateLiveDataRegistration(0, vm.getEmail());
        updateLiveDataRegistration(1, vm.getPhone());
        updateLiveDataRegistration(2, vm.getDesc());
        TextViewBindingAdapter.setText(titleText, vm.getEmail().getValue());
        TextViewBindingAdapter.setText(subtitleText, vm.getPhone().getValue());
        TextViewBindingAdapter.setText(descText, vm.getDesc().getValue());
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
