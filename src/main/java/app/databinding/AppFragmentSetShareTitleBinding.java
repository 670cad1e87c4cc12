/*
 * Binds the share-title edit screen to SetShareTitleViewModel. et_name shows and writes
 * shareTitleLive, tv_save's enabled state follows saveState, and the clear and save views call
 * clearInput() and saveShareTitle(). Setting the view model, or a change in either LiveData, sets
 * dirty bit 0x1, while invalidateAll sets 0x2. executeBindings refreshes values when either bit is
 * set and installs the text watcher only for 0x2. Data flows from LiveData to the EditText through
 * setText, and from the EditText back to LiveData through etNameAttrChanged.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout app_fragment_set_share_title. Its views are looked up by id.
 */
public class AppFragmentSetShareTitleBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slots 1 to 3 hold these views, which matches the array size of 4
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cn.quatarel.R.id.et_name, 1);
        sViewsWithIds.put(com.cn.quatarel.R.id.iv_clear, 2);
        sViewsWithIds.put(com.cn.quatarel.R.id.tv_save, 3);
    }

    @NonNull
    public final android.widget.EditText etName;
    @NonNull
    public final android.widget.ImageView ivClear;
    @NonNull
    public final android.widget.TextView tvSave;

    @Bindable
    @Nullable
    protected app.settings.SetShareTitleViewModel mViewModel;

    public AppFragmentSetShareTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AppFragmentSetShareTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.etName = (android.widget.EditText) bindings[1];
        this.ivClear = (android.widget.ImageView) bindings[2];
        this.tvSave = (android.widget.TextView) bindings[3];
        // Both click handlers read mViewModel at click time, so a view model set later is used,
        // and clicks do nothing while it is null.
        ivClear.setOnClickListener(v -> { if (mViewModel != null) mViewModel.clearInput(); });
        tvSave.setOnClickListener(v -> { if (mViewModel != null) mViewModel.saveShareTitle(); });
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** Typed text goes back into viewModel.shareTitleLive (@={...}). */
    private final androidx.databinding.InverseBindingListener etNameAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the typed string into shareTitleLive, and that change comes back through
            // onFieldChange and setText. setText leaves the field untouched when the text is
            // unchanged, so the echo neither moves the cursor nor loops.
            if (mViewModel != null) mViewModel.getShareTitleLive().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName));
        }
    };

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Starting from the all-ones initial value, invalidateAll narrows the flags to 0x2,
            // which still satisfies both checks in executeBindings.
            mDirtyFlags = 0x2L;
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
        if (6 == variableId) {
            setViewModel((app.settings.SetShareTitleViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable app.settings.SetShareTitleViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public app.settings.SetShareTitleViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is viewModel.shareTitleLive, 1 is viewModel.saveState (the save button's enabled state).
        if (fieldId != 0 || localFieldId > 1) return false;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a change made during the pass sets new
            // bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.settings.SetShareTitleViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            updateLiveDataRegistration(0, viewModel != null ? viewModel.getShareTitleLive() : null);
            updateLiveDataRegistration(1, viewModel != null ? viewModel.getSaveState() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(etName, viewModel != null ? viewModel.getShareTitleLive().getValue() : null);
            // A null saveState value counts as disabled, and so does a missing view model.
            tvSave.setEnabled(viewModel != null && Boolean.TRUE.equals(viewModel.getSaveState().getValue()));
        }
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(etName, null, null, null, etNameAttrChanged);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
