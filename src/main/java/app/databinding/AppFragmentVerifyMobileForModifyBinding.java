/*
 * Binds the verify-mobile screen to a VerifyCodeViewModel. A host sets the model through
 * setViewModel or setVariable; each call marks dirty bits and requests a rebind, and
 * executeBindings later reads and clears those bits under the instance lock. The send-code text,
 * the loading flag and the code text are LiveData that the binding observes as local fields 0 to
 * 2. A change to any of them sets a dirty bit through onFieldChange and triggers another pass. The
 * code box is two-way: typed text flows back to the model through an inverse listener that the
 * first pass installs.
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
 * Binds layout app_fragment_verify_mobile_for_modify. Its views are looked up by id. 获取验证码 shows
 * viewModel.sendCodeButtonText (the word, then the countdown) and is disabled while loadingState holds (from a
 * sent code until its countdown ends).
 */
public class AppFragmentVerifyMobileForModifyBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings only walks the root's own views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids take
        // 1 to 4 and the array has five slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_mobile, 1);
        sViewsWithIds.put(R.id.et_verify_code, 2);
        sViewsWithIds.put(R.id.tv_send_verify_code, 3);
        sViewsWithIds.put(R.id.tv_confirm, 4);
    }

    @NonNull
    public final android.widget.TextView tvMobile;
    @NonNull
    public final android.widget.EditText etVerifyCode;
    @NonNull
    public final android.widget.TextView tvSendVerifyCode;
    @NonNull
    public final android.widget.TextView tvConfirm;
    @Bindable
    @Nullable
    protected app.account.verify.VerifyCodeViewModel mViewModel;

    /**
     * Collects the root and the four id'd views into one array, then hands it to the private
     * constructor.
     */
    public AppFragmentVerifyMobileForModifyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AppFragmentVerifyMobileForModifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable local fields this binding registers, matching fields 0
        // to 2 in executeBindings.
        super(bindingComponent, root, 3);
        this.tvMobile = (android.widget.TextView) bindings[1];
        this.etVerifyCode = (android.widget.EditText) bindings[2];
        this.tvSendVerifyCode = (android.widget.TextView) bindings[3];
        this.tvConfirm = (android.widget.TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves bit 0x2 pending, so the first executeBindings pass both installs the text watcher
        // and binds every value.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x2 alone. Because executeBindings also tests 0x2 inside the
     * mask 0x7, this single bit still forces both the watcher setup and the full value bind.
     */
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
            return mDirtyFlags != 0;
        }
    }

    /**
     * Only variable id 6 is accepted; any other id returns false so the caller can tell the
     * variable is unknown here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (6 == variableId) {
            setViewModel((app.account.verify.VerifyCodeViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1 falls inside the 0x7 mask, so the next pass re-reads all three LiveData of the new
     * model and moves the registrations to them; a null model drops them.
     */
    public void setViewModel(@Nullable app.account.verify.VerifyCodeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public app.account.verify.VerifyCodeViewModel getViewModel() {
        return mViewModel;
    }

    /** The typed code goes back into viewModel.verifyCodeState (@={...}). */
    private final androidx.databinding.InverseBindingListener etVerifyCodeAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            if (mViewModel != null) mViewModel.getVerifyCodeState().setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etVerifyCode));
        }
    };

    /**
     * Does not look at fieldId, so any change report from one of the three LiveData sets bit 0x4
     * and reruns the whole value block.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local field 0: viewModel.sendCodeButtonText (the send-code word, then the countdown); 1: viewModel.loadingState; 2: viewModel.verifyCodeState
        if (localFieldId == 0 || localFieldId == 1 || localFieldId == 2) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock, so a change that arrives during the pass sets
     * fresh bits and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(etVerifyCode, null, null, null, etVerifyCodeAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // When the model or its text LiveData is null, the button text stays as last set; only
            // the registration is cleared.
            app.core.StringLiveData sendCodeText = mViewModel == null ? null : mViewModel.getSendCodeButtonText();
            updateLiveDataRegistration(0, sendCodeText);
            if (sendCodeText != null) androidx.databinding.adapters.TextViewBindingAdapter.setText(tvSendVerifyCode, sendCodeText.getValue());
            app.core.BooleanLiveData countingDown = mViewModel == null ? null : mViewModel.getLoadingState();
            updateLiveDataRegistration(1, countingDown);
            // safeUnbox turns null into false, so a missing model or unset flag leaves the button
            // enabled. For example, loadingState true gives sendEnabled false and the color_333333
            // text.
            boolean sendEnabled = !safeUnbox(countingDown != null ? countingDown.getValue() : null);
            tvSendVerifyCode.setEnabled(sendEnabled);
            tvSendVerifyCode.setTextColor(getColorFromResource(tvSendVerifyCode, sendEnabled ? R.color.main_color : R.color.color_333333));
            androidx.lifecycle.LiveData<?> codeState = mViewModel == null ? null : mViewModel.getVerifyCodeState();
            updateLiveDataRegistration(2, codeState);
            // Pushes the model's code into the box; together with the inverse listener, which
            // pushes the box back into the model, edits travel both ways.
            if (codeState != null) androidx.databinding.adapters.TextViewBindingAdapter.setText(etVerifyCode, (CharSequence) codeState.getValue());
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
