/*
 * Binds a BankCardVerifyViewModel to a layout: six LiveData values of the model fill four text
 * views and an input field, and decide whether the code button is enabled and which color its text
 * uses. The setter and the LiveData callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the lock, re-reads and re-registers only the
 * LiveData whose bits are set, and then writes only the affected views. Typing in codeInput writes
 * back into the model's codeText through captionListener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cn.quatarel.widget.NoEmojiEditText;

import app.addbankcard.BankCardVerifyViewModel;
import app.core.BooleanLiveData;
import app.core.StringLiveData;
import com.cn.quatarel.R;

public class FormBinding4 extends FormBinding4Base {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // view ids mapped to their binding indices
    static {
        // Only indices 6 to 10 are found by view id. The root (index 0) and views 1 to 5 are
        // located through their binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.block_verify_code, 6);
        sViewsWithIds.put(R.id.divider_h, 7);
        sViewsWithIds.put(R.id.tv_cancel, 8);
        sViewsWithIds.put(R.id.divider_v, 9);
        sViewsWithIds.put(R.id.tv_confirm, 10);
    }
    /**
     * Index 0 of the bindings array, with its tag cleared in the constructor.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Inverse of the codeText binding: each edit copies codeInput's text into viewModel.codeText,
     * or drops it when no model or no LiveData exists. It is attached on full invalidation (bit
     * 0x80) and reads mViewModel at call time.
     */
    public InverseBindingListener captionListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.codeText
            //         is viewModel.getCodeText().setValue(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(codeInput);
            // localize variables for thread safety
            // viewModel
            BankCardVerifyViewModel viewModel = mViewModel;
            // viewModel.codeText
            StringLiveData value = null;
            if (viewModel != null) {
                value = viewModel.getCodeText();
                if (value != null) {
                    value.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bits: 0x1 dialog title, 0x2 agreement text, 0x4 code button text, 0x8 dialog message, 0x10
     * code sent, 0x20 code text, 0x40 model replaced, 0x80 full invalidation. Each LiveData mask
     * adds 0xc0, e.g. 0xc4 = button text plus both. invalidateAll replaces the all-ones start
     * value with 0x80.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Locates 11 views (indices 0 to 10) under root and hands them to the main constructor.
     */
    public FormBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 passed to the base class is the number of LiveData slots, matching localFieldId 0 to
     * 5. Clearing the tags and calling invalidateAll follow, so the first pass binds everything.
     */
    public FormBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
                , (LinearLayout) bindings[6]
                , (View) bindings[7]
                , (View) bindings[9]
                , (NoEmojiEditText) bindings[3]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
               );
        this.codeInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dialogMessageText.setTag(null);
        this.codeButton.setTag(null);
        this.agreementTextView.setTag(null);
        this.dialogTitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigning 0x80 instead of ORing loses nothing, since 0x80 is in every mask executeBindings
     * tests.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True from any setter call, LiveData change or invalidation until executeBindings clears the
     * bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 6 is handled, cast to BankCardVerifyViewModel; other ids return false and change
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((BankCardVerifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null model is accepted: on the next pass every LiveData is unregistered and the views
     * receive null text and the not-sent button state.
     */
    @Override
    public void setViewModel(@Nullable BankCardVerifyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Maps the slot used in updateLiveDataRegistration to its handler: 0 title, 1 agreement, 2
     * button text, 3 message, 4 code sent, 5 code text. An unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((StringLiveData) object, fieldId);
            case 1 :
                return onValueChanged((StringLiveData) object, fieldId);
            case 2 :
                return onSubtitleChanged((StringLiveData) object, fieldId);
            case 3 :
                return onHintChanged((StringLiveData) object, fieldId);
            case 4 :
                return onEnabledChanged((BooleanLiveData) object, fieldId);
            case 5 :
                return onCaptionChanged((StringLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Like each handler below, it acts only on fieldId 0 and ORs in its own bit: 0x1 here, then
     * 0x2, 0x4, 0x8, 0x10 and 0x20 in order.
     */
    public final boolean onTitleChanged(StringLiveData ViewModelDialogTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onValueChanged(StringLiveData ViewModelAgreementText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onSubtitleChanged(StringLiveData ViewModelCodeButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onHintChanged(StringLiveData ViewModelDialogMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onEnabledChanged(BooleanLiveData ViewModelCodeSent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onCaptionChanged(StringLiveData ViewModelCodeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock, so changes made during the pass are kept
     * for the next one.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean viewModelCodeSentGetValue = null;
        BankCardVerifyViewModel viewModel = mViewModel;
        int viewModelCodeNotSentTextColor = 0;
        boolean viewModelCodeNotSentEnabled = false;
        String viewModelCodeTextGetValue = null;
        String viewModelCodeButtonTextGetValue = null;
        String viewModelDialogMessageGetValue = null;
        String viewModelAgreementTextGetValue = null;
        String viewModelDialogTitleGetValue = null;
        StringLiveData viewModelDialogTitle = null;
        StringLiveData viewModelAgreementText = null;
        StringLiveData viewModelCodeButtonText = null;
        StringLiveData viewModelDialogMessage = null;
        BooleanLiveData viewModelCodeSent = null;
        StringLiveData viewModelCodeText = null;

        // 0xff covers all eight bits; if none is set, nothing is read or written.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dialogTitle
                        viewModelDialogTitle = viewModel.getDialogTitle();
                    }
                    // Re-registering a slot moves observation to the current model's LiveData, or
                    // drops it when either is null; each section below does the same for its own
                    // slot.
                    updateLiveDataRegistration(0, viewModelDialogTitle);


                    if (viewModelDialogTitle != null) {
                        // read viewModel.dialogTitle.getValue()
                        viewModelDialogTitleGetValue = viewModelDialogTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.agreementText
                        viewModelAgreementText = viewModel.getAgreementText();
                    }
                    updateLiveDataRegistration(1, viewModelAgreementText);


                    if (viewModelAgreementText != null) {
                        // read viewModel.agreementText.getValue()
                        viewModelAgreementTextGetValue = viewModelAgreementText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.codeButtonText
                        viewModelCodeButtonText = viewModel.getCodeButtonText();
                    }
                    updateLiveDataRegistration(2, viewModelCodeButtonText);


                    if (viewModelCodeButtonText != null) {
                        // read viewModel.codeButtonText.getValue()
                        viewModelCodeButtonTextGetValue = viewModelCodeButtonText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dialogMessage
                        viewModelDialogMessage = viewModel.getDialogMessage();
                    }
                    updateLiveDataRegistration(3, viewModelDialogMessage);


                    if (viewModelDialogMessage != null) {
                        // read viewModel.dialogMessage.getValue()
                        viewModelDialogMessageGetValue = viewModelDialogMessage.getValue();
                    }
            }
            // A null model, LiveData or value unboxes to false (not sent). That gives an enabled
            // button with main_color, while true disables it and uses color_333333.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.codeSent
                        viewModelCodeSent = viewModel.getCodeSent();
                    }
                    updateLiveDataRegistration(4, viewModelCodeSent);


                    if (viewModelCodeSent != null) {
                        // read viewModel.codeSent.getValue()
                        viewModelCodeSentGetValue = viewModelCodeSent.getValue();
                    }


                    // the code button is enabled while no code has been sent
                    boolean viewModelCodeNotSent = !ViewDataBinding.safeUnbox(viewModelCodeSentGetValue);
                if((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelCodeNotSent) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // The color is resolved through codeButton's resources.
                    viewModelCodeNotSentTextColor = ViewDataBinding.getColorFromResource(this.codeButton, viewModelCodeNotSent ? R.color.main_color : R.color.color_333333);
                    // Boxing and then unboxing leaves the value unchanged, so enabled equals the
                    // not-sent flag.
                    viewModelCodeNotSentEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(viewModelCodeNotSent));
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.codeText
                        viewModelCodeText = viewModel.getCodeText();
                    }
                    updateLiveDataRegistration(5, viewModelCodeText);


                    if (viewModelCodeText != null) {
                        // read viewModel.codeText.getValue()
                        viewModelCodeTextGetValue = viewModelCodeText.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // setText skips unchanged text, so captionListener's own write does not loop back into
            // the field.
            TextViewBindingAdapter.setText(this.codeInput, viewModelCodeTextGetValue);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, captionListener);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.dialogMessageText, viewModelDialogMessageGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // Enabled state and color always change together, under the same 0xd0 mask.
            this.codeButton.setEnabled(viewModelCodeNotSentEnabled);
            this.codeButton.setTextColor(viewModelCodeNotSentTextColor);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.codeButton, viewModelCodeButtonTextGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.agreementTextView, viewModelAgreementTextGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.dialogTitleText, viewModelDialogTitleGetValue);
        }
    }
}
