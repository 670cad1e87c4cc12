/*
 * Binds the gift-record screen to a GiftRecordViewModel. The layout's nine id-bearing views are
 * exposed as public fields, and seven tagged views, mboundView10 to mboundView16, plus tvFilter
 * are fed one way from eight LiveData fields. Each LiveData is observed as local fields 0 to 7.
 * Field 7 uses dirty bit 0x100, because 0x80 marks a new view model, and invalidateAll sets all
 * nine bits. executeBindings snapshots and clears the bits under a lock and refreshes only the
 * views whose masks match. There are no inverse listeners, so edits never flow back into the view
 * model.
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
 * Binding of app_fragment_gift_data, used by GiftDataFragment: the views it reads, found by id in the layout's tree;
 * the gift's image, goods name, spec and activity name and its three counts, as GiftDataFragment posts them into
 * viewModel.receivedCount (spuImgUrl), sentCount (spuName), loadingStatus (specDesc), refreshStatus (activityName)
 * and labelText, detailText, noteText, go into the views tagged binding_10 to binding_16; the filter (tv_filter) reads
 * the chosen receive state, viewModel.receiveStatusLabel.
 */
public class AppFragmentGiftDataBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Stays null because the layout includes no other binding layouts.
        sIncludes = null;
        // The nine ids take slots 1 to 9; slots 10 to 16 hold the tagged views, and slot 0 is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.bg_top, 2);
        sViewsWithIds.put(R.id.block_activity, 3);
        sViewsWithIds.put(R.id.app_toolbar, 4);
        sViewsWithIds.put(R.id.app_bar_layout, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.tv_filter, 7);
        sViewsWithIds.put(R.id.tv_status, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
    }
    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.view.View bgTop;
    @NonNull
    public final android.widget.LinearLayout blockActivity;
    @NonNull
    public final com.cn.quatarel.widget.NToolbar appToolbar;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.TextView tvFilter;
    @NonNull
    public final android.widget.TextView tvStatus;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    // variables
    @Bindable
    @Nullable
    protected app.gift.GiftRecordViewModel mViewModel;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppFragmentGiftDataBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 slots are the root, the nine id views and the seven tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private AppFragmentGiftDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 reserves observer slots for the eight LiveData fields registered as local fields 0
        // to 7.
        super(bindingComponent, root, 8);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.bgTop = (android.view.View) bindings[2];
        this.blockActivity = (android.widget.LinearLayout) bindings[3];
        this.appToolbar = (com.cn.quatarel.widget.NToolbar) bindings[4];
        this.appBarLayout = (com.google.android.material.appbar.AppBarLayout) bindings[5];
        this.ivBack = (android.widget.ImageView) bindings[6];
        this.tvFilter = (android.widget.TextView) bindings[7];
        this.tvStatus = (android.widget.TextView) bindings[8];
        this.tvTitle = (android.widget.TextView) bindings[9];
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        // Clearing each tagged view's tag after mapBindings has found it means the tag is not left
        // on the live view.
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1ff is bits 0 to 8: the seven low fields, the view-model bit 0x80 and the
                // receiveStatusLabel bit 0x100, so every branch runs.
                mDirtyFlags = 0x1ffL;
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
        // Id 6 matches the id that setViewModel passes to notifyPropertyChanged; other ids return
        // false.
        if (6 == variableId) {
            setViewModel((app.gift.GiftRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.gift.GiftRecordViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x80 appears in every mask of executeBindings, so a new view model refreshes all
            // eight views.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public app.gift.GiftRecordViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0..6: receivedCount, sentCount, loadingStatus, refreshStatus, labelText, detailText, noteText;
        // 7 (dirty bit 0x100): receiveStatusLabel.
        if (fieldId != 0 || localFieldId > 7) return false;
        synchronized(this) {
            // Ids 0 to 6 shift directly, so id 3 gives 0x8. Id 7 would shift to 0x80, which
            // already means a new view model, so it is mapped to 0x100 instead.
            mDirtyFlags |= localFieldId < 7 ? 1L << localFieldId : 0x100L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // new bits and schedules another pass.
            mDirtyFlags = 0;
        }
        app.gift.GiftRecordViewModel vm = mViewModel;
        // Each mask is the field's own bit plus 0x80; for field 0 that is 0x1 | 0x80 = 0x81.
        if ((dirtyFlags & 0x81L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = vm != null ? vm.getReceivedCount() : null;
            // Registers the current LiveData as field 0, or clears the slot when it is null, so
            // only the current view model's changes reach onFieldChange.
            updateLiveDataRegistration(0, v);
            // The value goes to ImageLoader2.load for mboundView10 with the fixed arguments shown;
            // with no view model it passes null.
            app.image.ImageLoader2.load(mboundView10, v != null ? v.getValue() : null, 60.0F, 60.0F, true, null, null);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = vm != null ? vm.getSentCount() : null;
            updateLiveDataRegistration(1, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView11, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = vm != null ? vm.getLoadingStatus() : null;
            updateLiveDataRegistration(2, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView12, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = vm != null ? vm.getRefreshStatus() : null;
            updateLiveDataRegistration(3, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView13, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // The last three fields carry CharSequence rather than String, and setText takes them
            // as they are.
            androidx.lifecycle.MutableLiveData<CharSequence> v = vm != null ? vm.getLabelText() : null;
            updateLiveDataRegistration(4, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView14, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            androidx.lifecycle.MutableLiveData<CharSequence> v = vm != null ? vm.getDetailText() : null;
            updateLiveDataRegistration(5, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView15, v != null ? v.getValue() : null);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            androidx.lifecycle.MutableLiveData<CharSequence> v = vm != null ? vm.getNoteText() : null;
            updateLiveDataRegistration(6, v);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView16, v != null ? v.getValue() : null);
        }
        // 0x180 is the receiveStatusLabel bit 0x100 plus the view-model bit 0x80.
        if ((dirtyFlags & 0x180L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = vm != null ? vm.getReceiveStatusLabel() : null;
            updateLiveDataRegistration(7, v);
            // tvFilter is the only id-bearing view that this binding writes to.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvFilter, v != null ? v.getValue() : null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
