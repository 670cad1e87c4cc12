/*
 * Connects layout app_fragment_modify_mobile to ProfileBinding and binds it to a
 * VerifyMobileForModifyViewModel. Each of the view model's seven observed LiveData fields owns one
 * low dirty bit; the view model itself owns 0x80 and a full invalidate owns 0x100. onFieldChange
 * and setViewModel set these bits, and executeBindings reruns only the blocks whose masks they
 * meet. Typed text flows back to the view model through two inverse listeners, which are attached
 * only on a full invalidate. The two clear icons call the view model directly.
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
 * Binds layout app_fragment_modify_mobile; its views are looked up by id. As the e-mail change page's binding
 * (EditFormBinding) does: the number and code inputs two-way to viewModel.mobile and verifyCode; 获取验证码 shows
 * viewModel.verifyCodeText (the word, then the countdown) and is enabled while agreementChecked (a valid number)
 * holds and no countdown runs (codeSendEnabled); each clear icon shows while its input holds text and has the focus
 * (sendLoading, submitLoading) and empties it; 确定 is enabled once both are typed.
 */
public class AppFragmentModifyMobileBinding extends ProfileBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot order for mapBindings, with the root at 0. The constructor passes slots 1 to 10 to
     * ProfileBinding in this order.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.first_divider, 2);
        sViewsWithIds.put(R.id.second_divider, 3);
        sViewsWithIds.put(R.id.et_mobile, 4);
        sViewsWithIds.put(R.id.second_input, 5);
        sViewsWithIds.put(R.id.first_icon, 6);
        sViewsWithIds.put(R.id.second_icon, 7);
        sViewsWithIds.put(R.id.first_label, 8);
        sViewsWithIds.put(R.id.tv_send_verify_code, 9);
        sViewsWithIds.put(R.id.tv_confirm, 10);
    }

    @NonNull
    private final View mboundView0;

    public AppFragmentModifyMobileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private AppFragmentModifyMobileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 local field slots, matching the LiveData registrations at indices 0 to 6 in
        // executeBindings.
        super(bindingComponent, root, 7
            , (com.cn.quatarel.widget.NToolbar) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        // The click handlers read mViewModel at click time. They therefore follow later
        // setViewModel calls and do nothing while it is null.
        this.firstIcon.setOnClickListener(v -> { if (mViewModel != null) mViewModel.clearMobile(); });
        this.secondIcon.setOnClickListener(v -> { if (mViewModel != null) mViewModel.clearVerifyCode(); });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is in every block mask. The first pass and any later invalidateAll
                // therefore run all four blocks, including the one that attaches the text
                // watchers.
                mDirtyFlags = 0x100L;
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
        if (6 == variableId) {
            // Only id 6 is accepted. A value that is not a VerifyMobileForModifyViewModel fails
            // the cast with ClassCastException.
            setViewModel((app.account.verify.VerifyMobileForModifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.account.verify.VerifyMobileForModifyViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x80 is in the masks of the first three blocks but not the watcher block. A new view
            // model is re-registered and redrawn without the listeners being attached again.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /** The typed number and code go back into viewModel.mobile and viewModel.verifyCode (@={...}). */
    private final androidx.databinding.InverseBindingListener etMobileAttrChanged = () -> {
        // Runs on each text change in etMobile once the watcher is attached. With no view model,
        // nothing is written back.
        if (mViewModel != null) mViewModel.getMobile().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMobile));
    };
    private final androidx.databinding.InverseBindingListener secondInputAttrChanged = () -> {
        if (mViewModel != null) mViewModel.getVerifyCode().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondInput));
    };

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0..6: mobile, verifyCode, agreementChecked, codeSendEnabled, verifyCodeText, sendLoading, submitLoading.
        if (fieldId != 0 || localFieldId > 6) return false;
        synchronized(this) {
            // Example: verifyCodeText is local field 4, so its change sets 1L << 4 = 0x10, and
            // only the 0x190 mask meets that bit. Ids above 6 were refused because they have no
            // bit of their own.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under one lock. A change that arrives mid-pass sets
            // a fresh bit and gets a pass of its own instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.account.verify.VerifyMobileForModifyViewModel viewModel = mViewModel;
        String mobile = null;
        String code = null;
        // 0x1e3 covers mobile 0x1, verifyCode 0x2, sendLoading 0x20, submitLoading 0x40, the view
        // model 0x80 and invalidate 0x100. For example, typing a code sets 0x2, which reruns this
        // block alone.
        if ((dirtyFlags & 0x1e3L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getMobile() : null;
            updateLiveDataRegistration(0, v);
            mobile = v != null ? v.getValue() : null;
            androidx.lifecycle.MutableLiveData<String> c = viewModel != null ? viewModel.getVerifyCode() : null;
            updateLiveDataRegistration(1, c);
            code = c != null ? c.getValue() : null;
            androidx.lifecycle.MutableLiveData<Boolean> mobileFocus = viewModel != null ? viewModel.getSendLoading() : null;
            updateLiveDataRegistration(5, mobileFocus);
            androidx.lifecycle.MutableLiveData<Boolean> codeFocus = viewModel != null ? viewModel.getSubmitLoading() : null;
            updateLiveDataRegistration(6, codeFocus);
            // Null and empty count the same, so with no view model both icons are hidden and
            // confirm is disabled.
            boolean mobileEmpty = mobile == null || mobile.isEmpty();
            boolean codeEmpty = code == null || code.isEmpty();
            // Writing the text back into the field it came from does not loop, because
            // TextViewBindingAdapter.setText skips text equal to what the view already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(etMobile, mobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(secondInput, code);
            // safeUnbox turns a null Boolean into false. An unset flag therefore keeps the icon
            // hidden even when its input holds text.
            app.cashout.model.ViewBindingAdapter.setInvisible(firstIcon, mobileEmpty || !safeUnbox(mobileFocus != null ? mobileFocus.getValue() : null));
            app.cashout.model.ViewBindingAdapter.setInvisible(secondIcon, codeEmpty || !safeUnbox(codeFocus != null ? codeFocus.getValue() : null));
            tvConfirm.setEnabled(!mobileEmpty && !codeEmpty);
            // Alpha 0.5 dims confirm whenever it is disabled.
            tvConfirm.setAlpha(!mobileEmpty && !codeEmpty ? 1f : 0.5f);
        }
        // 0x18c covers agreementChecked 0x4, codeSendEnabled 0x8, the view model and invalidate.
        if ((dirtyFlags & 0x18cL) != 0) {
            // 获取验证码 is enabled for a valid number (agreementChecked) while no countdown runs (codeSendEnabled).
            androidx.lifecycle.MutableLiveData<Boolean> valid = viewModel != null ? viewModel.getAgreementChecked() : null;
            updateLiveDataRegistration(2, valid);
            androidx.lifecycle.MutableLiveData<Boolean> countingDown = viewModel != null ? viewModel.getCodeSendEnabled() : null;
            updateLiveDataRegistration(3, countingDown);
            // Example: agreementChecked true and codeSendEnabled false give an enabled button in
            // main_color. If either flag flips, the button becomes disabled in color_333333.
            boolean sendEnabled = safeUnbox(valid != null ? valid.getValue() : null) && !safeUnbox(countingDown != null ? countingDown.getValue() : null);
            tvSendVerifyCode.setEnabled(sendEnabled);
            tvSendVerifyCode.setTextColor(getColorFromResource(tvSendVerifyCode, sendEnabled ? R.color.main_color : R.color.color_333333));
        }
        if ((dirtyFlags & 0x190L) != 0) {
            androidx.lifecycle.MutableLiveData<String> v = viewModel != null ? viewModel.getVerifyCodeText() : null;
            updateLiveDataRegistration(4, v);
            // With no view model, the button keeps its previous text instead of being cleared.
            if (v != null) androidx.databinding.adapters.TextViewBindingAdapter.setText(tvSendVerifyCode, v.getValue());
        }
        // Only a full invalidate reaches this block, so the inverse listeners are attached at the
        // first bind. The before, on and after callbacks are passed as null, so each text change
        // only drives the inverse listener.
        if ((dirtyFlags & 0x100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(etMobile, null, null, null, etMobileAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(secondInput, null, null, null, secondInputAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
