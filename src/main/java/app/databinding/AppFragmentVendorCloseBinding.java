/*
 * Connects a verify-code view model to an inflated layout. The send button's text, the tip text
 * and the button's enabled state follow three LiveData values, and the code typed in the edit
 * field is written back into the model. setViewModel, or a change to any of the three LiveData
 * values, sets bit 0x1 and requests a rebind. invalidateAll sets bit 0x2, which also installs the
 * text watcher. executeBindings takes and clears the flags under the lock, then re-registers the
 * observers against the current model before reading their values.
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
 * Binds layout app_fragment_vendor_close; its views are looked up by id. tvTips shows viewModel.hint, the
 * backend's note on the code (closedCodeTip). 获取验证码 shows viewModel.buttonText (the word, then the countdown) and is
 * disabled while viewModel.loading holds (from a sent code until its countdown ends).
 */
public class AppFragmentVendorCloseBinding extends NicknameEditBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.nickname_edit, 2);
        sViewsWithIds.put(R.id.tv_send_verify_code, 3);
        sViewsWithIds.put(R.id.tv_vendor_close, 4);
        sViewsWithIds.put(R.id.tv_tips, 5);
    }

    @NonNull
    private final View mboundView0;
    @NonNull
    public final android.widget.TextView tvTips;

    public AppFragmentVendorCloseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AppFragmentVendorCloseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots are reserved, matching the three LiveData registrations, 0 to 2,
        // made in executeBindings.
        super(bindingComponent, root, 3
            , (com.cn.quatarel.widget.NToolbar) bindings[1]
            , (com.cn.quatarel.widget.NoEmojiEditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (View) bindings[0];
        this.tvTips = (android.widget.TextView) bindings[5];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped. That is harmless
                // because 0x2 still passes the 0x3 mask in executeBindings, so every binding runs.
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
        // Only variable id 6 is taken, cast to VerifyCodeViewModel. Any other id leaves the
        // binding unchanged and returns false.
        if (6 == variableId) {
            setViewModel((app.verifycode.VerifyCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.verifycode.VerifyCodeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 alone refreshes the three bound values on the next rebind, but it does not
            // reinstall the text watcher.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /** The typed code goes back into viewModel.verifyCode (@={...}). */
    private final androidx.databinding.InverseBindingListener nicknameEditAttrChanged = () -> {
        // If no view model is set, the typed text is dropped.
        if (viewModel != null) viewModel.getVerifyCode().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nicknameEdit));
    };

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is viewModel.buttonText (the send button's countdown), 1 viewModel.hint, 2 viewModel.loading.
        if (fieldId != 0 || localFieldId > 2) return false;
        // Example: the hint LiveData changes and arrives as local field 1 with field id 0. Bit 0x1
        // is set and true is returned, so the base class schedules a rebind. Local field 3, or any
        // nonzero field id, returns false and marks nothing.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.verifycode.VerifyCodeViewModel vm = viewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // Registering with a null model drops the old observer, so a replaced or cleared model
            // no longer triggers rebinds.
            updateLiveDataRegistration(0, vm != null ? vm.getButtonText() : null);
            if (vm != null) androidx.databinding.adapters.TextViewBindingAdapter.setText(tvSendVerifyCode, vm.getButtonText().getValue());
            updateLiveDataRegistration(1, vm != null ? vm.getHint() : null);
            if (vm != null) androidx.databinding.adapters.TextViewBindingAdapter.setText(tvTips, vm.getHint().getValue());
            updateLiveDataRegistration(2, vm != null ? vm.getLoading() : null);
            // safeUnbox turns a null Boolean into false. The button therefore stays enabled when
            // loading has no value yet, and also when there is no model. A value of true disables
            // the button and dims it to half opacity.
            boolean sendEnabled = vm == null || !safeUnbox(vm.getLoading().getValue());
            tvSendVerifyCode.setEnabled(sendEnabled);
            tvSendVerifyCode.setAlpha(sendEnabled ? 1f : 0.5f);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // This is reached only after invalidateAll, as in the constructor. The installed
            // watcher calls nicknameEditAttrChanged after each text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(nicknameEdit, null, null, null, nicknameEditAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
