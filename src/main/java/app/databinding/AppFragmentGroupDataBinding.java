/*
 * Binds the group purchase detail header: six LiveData values of GroupDetailViewModel go into five
 * text views and one image, while eight other views are only looked up for the fragment. Each
 * LiveData is local field 0 to 5 and owns dirty bit 1 << index, and bit 0x40 marks a new model.
 * executeBindings rewrites a view only when its own bit or the model bit is set, so one changed
 * value touches one view. invalidateAll sets all seven bits for a full pass.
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
 * Binding of app_fragment_group_data, used by GroupDataFragment: the views it reads, found by id in the layout's tree;
 * the activity's name and time, its goods' picture and name, group size (N人团) and group price, as
 * GroupDetailViewModel.setGroupListEntity posts them, go into the views tagged binding_9 to binding_14.
 */
public class AppFragmentGroupDataBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_top, 1);
        sViewsWithIds.put(R.id.block_activity, 2);
        sViewsWithIds.put(R.id.app_toolbar, 3);
        sViewsWithIds.put(R.id.appBar, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.vp, 7);
        // Slots 1 to 8 hold the views with ids; slots 9 to 14 have no id entry here and hold the
        // views kept in the mboundView fields.
        sViewsWithIds.put(R.id.tab, 8);
    }
    // views
    @NonNull
    public final android.view.View bgTop;
    @NonNull
    public final android.widget.LinearLayout blockActivity;
    @NonNull
    public final com.cn.quatarel.widget.NToolbar appToolbar;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final androidx.viewpager.widget.ViewPager vp;
    @NonNull
    public final github.xuqk.kdtablayout.KDTabLayout tab;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    // variables
    @Bindable
    @Nullable
    protected app.groupbuy.GroupDetailViewModel mViewModel;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppFragmentGroupDataBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root, eight id views and six bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AppFragmentGroupDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 local fields, one per observed LiveData.
        super(bindingComponent, root, 6);
        this.bgTop = (android.view.View) bindings[1];
        this.blockActivity = (android.widget.LinearLayout) bindings[2];
        this.appToolbar = (com.cn.quatarel.widget.NToolbar) bindings[3];
        this.appBar = (com.google.android.material.appbar.AppBarLayout) bindings[4];
        this.title = (android.widget.TextView) bindings[5];
        this.ivBack = (android.widget.ImageView) bindings[6];
        this.vp = (androidx.viewpager.widget.ViewPager) bindings[7];
        this.tab = (github.xuqk.kdtablayout.KDTabLayout) bindings[8];
        this.mboundView9 = (android.widget.TextView) bindings[9];
        // Clearing each bound view's tag marks it as handled by this binding.
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x7f sets bits 0 to 6, one per LiveData plus the model bit 0x40, so every block
                // in executeBindings runs.
                mDirtyFlags = 0x7fL;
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
        // Id 6 is the view model; other ids return false.
        if (6 == variableId) {
            setViewModel((app.groupbuy.GroupDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.groupbuy.GroupDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x40 is the model bit; every block in executeBindings tests it, so a new model
            // rewrites all six views.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public app.groupbuy.GroupDetailViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0..5: activityName, activityTime, spuImgUrl, spuName, groupSize, activityPrice.
        if (fieldId != 0 || localFieldId > 5) return false;
        synchronized(this) {
            // Example: a groupSize change is local field 4 and sets 1L << 4 = 0x10; the next pass
            // then runs only the 0x50 block and rewrites mboundView13.
            mDirtyFlags |= 1L << localFieldId;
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
        app.groupbuy.GroupDetailViewModel vm = mViewModel;
        // Each mask pairs one field bit with the model bit 0x40: 0x41 is field 0, 0x42 field 1,
        // and so on up to 0x60 for field 5.
        if ((dirtyFlags & 0x41L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = vm != null ? vm.getActivityNameLiveData() : null;
            // Registering again under the same index replaces the observer when the model has
            // changed, and passing null, with no model, drops it.
            updateLiveDataRegistration(0, v);
            // With no model or no value, null is written, which leaves the text empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView9, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = vm != null ? vm.getActivityTimeLiveData() : null;
            updateLiveDataRegistration(1, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView10, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = vm != null ? vm.getSpuImgUrlLiveData() : null;
            updateLiveDataRegistration(2, v);
            // A null URL, as with no model, is passed on to ImageLoader2 unchanged.
            app.image.ImageLoader2.load(mboundView11, v != null ? v.getValue() : null, 60.0F, 60.0F, true, null, null);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = vm != null ? vm.getSpuNameLiveData() : null;
            updateLiveDataRegistration(3, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView12, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = vm != null ? vm.getGroupSizeLiveData() : null;
            updateLiveDataRegistration(4, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView13, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = vm != null ? vm.getActivityPriceLiveData() : null;
            updateLiveDataRegistration(5, v);
            // The price arrives as a ready string from the model and is shown as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView14, v != null ? v.getValue() : null);
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
