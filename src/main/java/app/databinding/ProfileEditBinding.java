/*
 * Binds a VerifyCodeViewModel to a form with account, password and verify-code inputs. Eleven
 * LiveData fields of the view model set the input text, the hint, an icon, two texts, the
 * visibility of three clear views, the checkbox, and the enabled state and colour of the send
 * controls. An observed LiveData change, a new view model or invalidateAll sets bits in
 * mDirtyFlags. executeBindings later takes a snapshot of those bits, reads only the LiveData
 * behind the affected expressions, and writes only the views whose inputs changed. Edits flow back
 * through four InverseBindingListeners, and four ClickListener callbacks route clicks by id to the
 * view model's clear methods. mDirtyFlags is shared between observer callbacks and the binding
 * pass, and it is only touched under a lock on this binding.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.cn.quatarel.R;
import app.cashout.model.ViewBindingAdapter;
import com.cn.quatarel.widget.NoEmojiEditText;
import com.tanis.baselib.widget.FakeStatusBar;

import account.VerifyCodeViewModel;
import app.click.ClickListener;
import app.core.BooleanLiveData;
import app.core.StringLiveData;

/**
 * The view fields and mViewModel come from EditBaseBinding; this class adds the expression logic.
 * As a ClickHandler, it receives the clicks of the ClickListener instances it creates in its
 * constructor.
 */
public class ProfileEditBinding extends EditBaseBinding implements ClickListener.ClickHandler {

    /**
     * The layout includes no other layouts, so mapBindings gets null here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // These views have an id but no binding expression. mapBindings stores each one at the
        // index given here, 14 to 26, in the 27-slot bindings array; indices 0 to 13 hold the
        // bound views, which are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 14);
        sViewsWithIds.put(R.id.close_icon, 15);
        sViewsWithIds.put(R.id.scroll_view, 16);
        sViewsWithIds.put(R.id.title, 17);
        sViewsWithIds.put(R.id.account_divider, 18);
        sViewsWithIds.put(R.id.accountTxt, 19);
        sViewsWithIds.put(R.id.passwordDivider, 20);
        sViewsWithIds.put(R.id.password, 21);
        sViewsWithIds.put(R.id.verify_code, 22);
        sViewsWithIds.put(R.id.verifyCodeDivider, 23);
        sViewsWithIds.put(R.id.privacyImage, 24);
        sViewsWithIds.put(R.id.eye, 25);
        sViewsWithIds.put(R.id.eyeText, 26);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback31;
    /**
     * Each callback is built with the id that the switch in _internalCallbackOnClick matches:
     * mCallback31 is 1 (clearAccount), mCallback32 is 2 (clearVerifyCode), mCallback33 is 3
     * (clearPassword) and mCallback34 is 4 (clearInputs).
     */
    @Nullable
    public final View.OnClickListener mCallback34;
    @Nullable
    public final View.OnClickListener mCallback32;
    @Nullable
    public final View.OnClickListener mCallback33;
    // OnChangeListeners
    public InverseBindingListener firstTextListener = new InverseBindingListener() {
        // Copies etAccount's text into viewModel.account. Nothing is written when the view
        // model or its LiveData is missing. Text watchers fire on the main thread, which
        // MutableLiveData.setValue requires.
        @Override
        public void onChange() {
            // Inverse of viewModel.account.value
            java.lang.String inputValue = TextViewBindingAdapter.getTextString(etAccount);
            // viewModel
            VerifyCodeViewModel viewModel = mViewModel;
            // viewModel.account
            MutableLiveData<java.lang.String> viewModelAccount1 = null;

            if (viewModel != null) {
                viewModelAccount1 = viewModel.getAccount();
                if (viewModelAccount1 != null) {
                    // If the slot-0 observer is active, this write comes back as bit 0x1. On the
                    // next pass, TextViewBindingAdapter.setText finds the same text already in
                    // etAccount and skips the write, so typing does not loop or reset the cursor.
                    viewModelAccount1.setValue(inputValue);
                }
            }
        }
    };
    /**
     * Same as above for etPassword and viewModel.password.
     */
    public InverseBindingListener secondTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.value
            java.lang.String inputValue = TextViewBindingAdapter.getTextString(etPassword);
            // viewModel
            VerifyCodeViewModel viewModel = mViewModel;
            // viewModel.password
            MutableLiveData<java.lang.String> viewModelPassword1 = null;

            if (viewModel != null) {
                viewModelPassword1 = viewModel.getPassword();
                if (viewModelPassword1 != null) {
                    // Feeds slot 7, which drives the password clear view and the all-filled check
                    // that enables sendCodeButton.
                    viewModelPassword1.setValue(inputValue);
                }
            }
        }
    };
    /**
     * Copies verifyCodeInput's text into viewModel.verifyCode under the same null checks. That
     * value feeds slot 3, and through it the verify-code clear view and the all-filled check.
     */
    public InverseBindingListener thirdTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.verifyCode.value
            java.lang.String inputValue = TextViewBindingAdapter.getTextString(verifyCodeInput);
            // viewModel
            VerifyCodeViewModel viewModel = mViewModel;
            // viewModel.verifyCode
            MutableLiveData<java.lang.String> viewModelVerifyCode1 = null;

            if (viewModel != null) {
                viewModelVerifyCode1 = viewModel.getVerifyCode();
                if (viewModelVerifyCode1 != null) {
                    viewModelVerifyCode1.setValue(inputValue);
                }
            }
        }
    };
    /**
     * Copies the checkBox state into viewModel.agreedToTerms. inputValue is a primitive boolean
     * boxed by setValue, so this listener never writes null.
     * CompoundButtonBindingAdapter.setListeners registers it on a full-rebind pass.
     */
    public InverseBindingListener checkedChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.agreedToTerms.value
            boolean inputValue = checkBox.isChecked();
            // viewModel
            VerifyCodeViewModel viewModel = mViewModel;
            // viewModel.agreedToTerms
            MutableLiveData<java.lang.Boolean> viewModelAgreedToTerms1 = null;

            if (viewModel != null) {
                viewModelAgreedToTerms1 = viewModel.getAgreedToTerms();
                if (viewModelAgreedToTerms1 != null) {
                    viewModelAgreedToTerms1.setValue(inputValue);
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x400 are LiveData slots 0 to 10, in this order: account, sendCodeEnabled,
     * loading, verifyCode, sendCodeText, codeEnabled, passwordVisible, password, accountFocus,
     * useEmail, agreedToTerms. 0x800 marks a new view model and 0x1000 a full rebind. Higher bits
     * exist only in the local copy inside executeBindings. The starting -1 is replaced by the
     * constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ProfileEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Looks up all 27 views, 14 by tag and 13 by the ids in sViewsWithIds, then passes the
        // array to the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * The 11 passed up is the number of LiveData observer slots, matching localFieldId 0 to 10 in
     * onFieldChange. Each cast takes a view from the bindings array at the index mapBindings gave
     * it.
     */
    public ProfileEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (FakeStatusBar) bindings[14]
            , (CheckBox) bindings[9]
            , (View) bindings[18]
            , (View) bindings[23]
            , (View) bindings[20]
            , (EditText) bindings[2]
            , (NoEmojiEditText) bindings[7]
            , (EditText) bindings[4]
            , (LinearLayout) bindings[11]
            , (ImageView) bindings[15]
            , (ImageView) bindings[22]
            , (ImageView) bindings[3]
            , (ImageView) bindings[8]
            , (ImageView) bindings[5]
            , (ImageView) bindings[12]
            , (ScrollView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[26]
            , (TextView) bindings[25]
            , (TextView) bindings[21]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[6]
            , (TextView) bindings[24]
            , (TextView) bindings[1]
            , (TextView) bindings[19]
            );
        // Clears the tags mapBindings used to find the bound views, so those tag slots are free
        // once setup is done.
        this.checkBox.setTag(null);
        this.etAccount.setTag(null);
        this.etPassword.setTag(null);
        this.verifyCodeInput.setTag(null);
        this.clearAllButton.setTag(null);
        this.clearAccountButton.setTag(null);
        this.clearPasswordButton.setTag(null);
        this.clearVerifyCodeButton.setTag(null);
        this.passwordToggle.setTag(null);
        // Index 0 is the layout root. It is the only bound view held in a field of this class.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sendCodeButton.setTag(null);
        this.termsText.setTag(null);
        this.sendCodeText.setTag(null);
        this.privacyText.setTag(null);
        // Marks the root view as owned by this binding, which lets the binding library find this
        // instance from the view.
        setRootTag(root);
        // listeners
        mCallback31 = new ClickListener(this, 1);
        mCallback34 = new ClickListener(this, 4);
        mCallback32 = new ClickListener(this, 2);
        mCallback33 = new ClickListener(this, 3);
        // Replaces the initial -1 with the full-rebind bit. The first executeBindings then
        // computes every value and also wires the listeners, which happens only under bit 0x1000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. Bit 0x1000 is in every top-level mask that executeBindings
        // tests, so any lower bits already set add nothing.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the -1 start value, means a binding pass is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 6 returns false, which tells the caller this layout has no such
        // variable; the value is then ignored.
        boolean variableSet = true;
        // 6 is the id of the viewModel variable
        if (6 == variableId) {
            setViewModel((VerifyCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VerifyCodeViewModel ViewModel) {
        // The field is written before the flag, so the pass requested below reads the new model.
        // Bit 0x800 is in every top-level mask, so every expression is recomputed and each
        // updateLiveDataRegistration call points its slot at the new model's LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Reports variable 6 as changed to anyone observing this binding's own properties;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration. Each case turns it
        // into bit 1 << id; for example, slot 9 (useEmail) becomes 0x200.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAccount((StringLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelSendCodeEnabled((BooleanLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelLoading((BooleanLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelVerifyCode((StringLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelSendCodeText((StringLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelCodeEnabled((BooleanLiveData) object, fieldId);
            case 6 :
                return onChangeViewModelPasswordVisible((BooleanLiveData) object, fieldId);
            case 7 :
                return onChangeViewModelPassword((StringLiveData) object, fieldId);
            case 8 :
                return onChangeViewModelAccountFocus((BooleanLiveData) object, fieldId);
            case 9 :
                return onChangeViewModelUseEmail((BooleanLiveData) object, fieldId);
            case 10 :
                return onChangeViewModelAgreedToTerms((BooleanLiveData) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is requested.
        return false;
    }
    public final boolean onChangeViewModelAccount(StringLiveData ViewModelAccount, int fieldId) {
        // fieldId 0 is what a LiveData observer reports for a value change. Returning true makes
        // the base class request a rebind, and bit 0x1 makes the next pass redo every expression
        // that reads the account.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSendCodeEnabled(BooleanLiveData ViewModelSendCodeEnabled, int fieldId) {
        // Bit 0x2. sendCodeEnabled is read only in the send-code expression, and only while
        // loading is false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLoading(BooleanLiveData ViewModelLoading, int fieldId) {
        // Bit 0x4. Loading guards the send-code expression.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelVerifyCode(StringLiveData ViewModelVerifyCode, int fieldId) {
        // Bit 0x8. The verify code feeds its own text, its clear view and the all-filled check.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSendCodeText(StringLiveData ViewModelSendCodeText, int fieldId) {
        // Bit 0x10. Affects only the text of sendCodeText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCodeEnabled(BooleanLiveData ViewModelCodeEnabled, int fieldId) {
        // Bit 0x20. Affects only the verify-code clear view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPasswordVisible(BooleanLiveData ViewModelPasswordVisible, int fieldId) {
        // Bit 0x40. Affects only the password clear view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPassword(StringLiveData ViewModelPassword, int fieldId) {
        // Bit 0x80. The password feeds its own text, its clear view and the all-filled check.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelAccountFocus(BooleanLiveData ViewModelAccountFocus, int fieldId) {
        // Bit 0x100. Affects only the account clear view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelUseEmail(BooleanLiveData ViewModelUseEmail, int fieldId) {
        // Bit 0x200. Affects the account hint, the passwordToggle icon, termsText and privacyText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelAgreedToTerms(BooleanLiveData ViewModelAgreedToTerms, int fieldId) {
        // Bit 0x400. Affects only the checkbox state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes the snapshot and clears the flags under the lock. A change that arrives mid-pass
        // sets fresh bits and schedules another pass instead of being wiped out by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VerifyCodeViewModel viewModel = mViewModel;
        java.lang.String viewModelAccountValue;
        boolean viewModelAccountValueIsEmpty;
        boolean viewModelAccountValueNotEmpty;
        boolean viewModelLoadingNot;
        boolean viewModelVerifyCodeValueIsEmpty;
        boolean viewModelPasswordValueIsEmpty;
        java.lang.String accountInputHint;
        java.lang.String privacyTextString;
        Drawable passwordToggleDrawable;
        java.lang.String termsTextString;
        boolean viewModelAgreedToTermsValue;
        StringLiveData viewModelPassword;
        java.lang.String viewModelPasswordValue;
        StringLiveData viewModelVerifyCode;
        java.lang.String viewModelSendCodeTextValue;
        java.lang.String viewModelVerifyCodeValue;

        // 0x1fff covers bits 0 to 12. If none is set, every local takes its default in the else
        // branch, no branch bits are added, and no view is written.
        if ((dirtyFlags & 0x1fffL) != 0) {

                // 0x1989 is the top two bits plus accountFocus 0x100, password 0x80, verifyCode
                // 0x8 and account 0x1. The account value feeds both the account clear view and the
                // all-filled check, so a change to any of their inputs forces a re-read.
                if ((dirtyFlags & 0x1989L) != 0) {
                    StringLiveData viewModelAccount = null;
                    if (viewModel != null) {
                        // read viewModel.account
                        viewModelAccount = viewModel.getAccount();
                    }
                    // Points slot 0 at the current model's account LiveData. With a null model,
                    // null is passed and slot 0 is left unobserved.
                    updateLiveDataRegistration(0, viewModelAccount);

                    viewModelAccountValue = null;
                    if (viewModelAccount != null) {
                        // read viewModel.account.value
                        viewModelAccountValue = viewModelAccount.getValue();
                    }

                    // read viewModel.account.value.isEmpty()
                    viewModelAccountValueIsEmpty = viewModelAccountValue != null && viewModelAccountValue.isEmpty();
                    // A null value counts as not empty. The branch bits record which side of
                    // isEmpty || !accountFocus is needed: empty sets 0x100000; otherwise 0x80000
                    // is set, which later causes accountFocus to be read. An account of ""
                    // therefore never reads the focus flag.
                    if ((dirtyFlags & 0x1901L) != 0) {
                        if (viewModelAccountValueIsEmpty) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                    // This starts the account && password && code chain. A non-empty or null
                    // account sets 0x40000000, so the password is read further down; an empty
                    // account sets 0x20000000 and the chain stops there.
                    if ((dirtyFlags & 0x1889L) != 0) {
                        // read !viewModel.account.value.isEmpty()
                        viewModelAccountValueNotEmpty = !viewModelAccountValueIsEmpty;
                        if (viewModelAccountValueNotEmpty) {
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000L;
                        }
                    } else {
                        viewModelAccountValueNotEmpty = false;
                    }
                } else {
                    viewModelAccountValue = null;
                    viewModelAccountValueIsEmpty = false;
                    viewModelAccountValueNotEmpty = false;
                }
                // 0x1806 is loading 0x4 and sendCodeEnabled 0x2 plus the top bits. Loading is read
                // first because it guards the && with sendCodeEnabled.
                if ((dirtyFlags & 0x1806L) != 0) {
                    BooleanLiveData viewModelLoading = null;
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    updateLiveDataRegistration(2, viewModelLoading);

                    // read !viewModel.loading.value.booleanValue()
                    viewModelLoadingNot = !ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                    // safeUnbox turns a null LiveData or value into false, so a missing loading
                    // flag counts as not loading. Not loading sets 0x400000000, which lets
                    // sendCodeEnabled be read below; while loading, that read is skipped.
                    if (viewModelLoadingNot) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                } else {
                    viewModelLoadingNot = false;
                }
                // 0x1828 is verifyCode 0x8 and codeEnabled 0x20. The value feeds the verify-code
                // clear view.
                if ((dirtyFlags & 0x1828L) != 0) {
                    viewModelVerifyCode = null;
                    if (viewModel != null) {
                        // read viewModel.verifyCode
                        viewModelVerifyCode = viewModel.getVerifyCode();
                    }
                    updateLiveDataRegistration(3, viewModelVerifyCode);

                    viewModelVerifyCodeValue = null;
                    if (viewModelVerifyCode != null) {
                        // read viewModel.verifyCode.value
                        viewModelVerifyCodeValue = viewModelVerifyCode.getValue();
                    }

                    // read viewModel.verifyCode.value.isEmpty()
                    viewModelVerifyCodeValueIsEmpty = viewModelVerifyCodeValue != null && viewModelVerifyCodeValue.isEmpty();
                    // A non-empty or null code sets 0x20000, so codeEnabled is read for the clear
                    // view. An empty code sets 0x40000 and hides the view without that read.
                    if (viewModelVerifyCodeValueIsEmpty) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                } else {
                    viewModelVerifyCode = null;
                    viewModelVerifyCodeValue = null;
                    viewModelVerifyCodeValueIsEmpty = false;
                }
                // 0x1810 is sendCodeText 0x10. With no model or LiveData, the text passed on stays
                // null.
                if ((dirtyFlags & 0x1810L) != 0) {
                    StringLiveData viewModelSendCodeText = null;
                    if (viewModel != null) {
                        // read viewModel.sendCodeText
                        viewModelSendCodeText = viewModel.getSendCodeText();
                    }
                    updateLiveDataRegistration(4, viewModelSendCodeText);

                    viewModelSendCodeTextValue = null;
                    if (viewModelSendCodeText != null) {
                        // read viewModel.sendCodeText.value
                        viewModelSendCodeTextValue = viewModelSendCodeText.getValue();
                    }
                } else {
                    viewModelSendCodeTextValue = null;
                }
                // 0x18c0 is password 0x80 and passwordVisible 0x40; both feed the password clear
                // view.
                if ((dirtyFlags & 0x18c0L) != 0) {
                    viewModelPassword = null;
                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateLiveDataRegistration(7, viewModelPassword);

                    viewModelPasswordValue = null;
                    if (viewModelPassword != null) {
                        // read viewModel.password.value
                        viewModelPasswordValue = viewModelPassword.getValue();
                    }

                    // read viewModel.password.value.isEmpty()
                    viewModelPasswordValueIsEmpty = viewModelPasswordValue != null && viewModelPasswordValue.isEmpty();
                    // A non-empty or null password sets 0x80000000, which makes passwordVisible be
                    // read for the password clear view.
                    if (viewModelPasswordValueIsEmpty) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                } else {
                    viewModelPassword = null;
                    viewModelPasswordValue = null;
                    viewModelPasswordValueIsEmpty = false;
                }
                // 0x1a00 is useEmail 0x200. A null value unboxes to false and selects the mobile
                // variants below.
                if ((dirtyFlags & 0x1a00L) != 0) {
                    BooleanLiveData viewModelUseEmail = null;
                    if (viewModel != null) {
                        // read viewModel.useEmail
                        viewModelUseEmail = viewModel.getUseEmail();
                    }
                    updateLiveDataRegistration(9, viewModelUseEmail);

                    // read viewModel.useEmail.value.booleanValue()
                    boolean viewModelUseEmailValue = ViewDataBinding.safeUnbox(viewModelUseEmail != null ? viewModelUseEmail.getValue() : null);
                    if (viewModelUseEmailValue) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x8000000L;
                    }

                    // texts and icon that depend on viewModel.useEmail
                    accountInputHint = etAccount.getResources().getString(viewModelUseEmailValue ? R.string.hint_input_email : R.string.hint_input_mobile);
                    // Each string or drawable is fetched through the context of the view it is set
                    // on.
                    privacyTextString = privacyText.getResources().getString(viewModelUseEmailValue ? R.string.register_by_email : R.string.register_by_mobile);
                    passwordToggleDrawable = viewModelUseEmailValue ? AppCompatResources.getDrawable(passwordToggle.getContext(), R.drawable.ic_register_email)
                            : AppCompatResources.getDrawable(passwordToggle.getContext(), R.drawable.ic_register_mobile);
                    // termsText gets the opposite string of privacyText. With useEmail true,
                    // privacyText shows register_by_email and termsText shows register_by_mobile;
                    // with useEmail false, the two swap.
                    termsTextString = termsText.getResources().getString(viewModelUseEmailValue ? R.string.register_by_mobile : R.string.register_by_email);
                } else {
                    passwordToggleDrawable = null;
                    termsTextString = null;
                    accountInputHint = null;
                    privacyTextString = null;
                }
                // 0x1c00 is agreedToTerms 0x400. A null value unboxes to false, leaving the box
                // unchecked.
                if ((dirtyFlags & 0x1c00L) != 0) {
                    BooleanLiveData viewModelAgreedToTerms = null;
                    if (viewModel != null) {
                        // read viewModel.agreedToTerms
                        viewModelAgreedToTerms = viewModel.getAgreedToTerms();
                    }
                    updateLiveDataRegistration(10, viewModelAgreedToTerms);

                    // read viewModel.agreedToTerms.value.booleanValue()
                    viewModelAgreedToTermsValue = ViewDataBinding.safeUnbox(viewModelAgreedToTerms != null ? viewModelAgreedToTerms.getValue() : null);
                } else {
                    viewModelAgreedToTermsValue = false;
                }
        } else {
            // None of bits 0 to 12 changed, so every value keeps its default and no view write
            // below passes its mask.
            passwordToggleDrawable = null;
            termsTextString = null;
            viewModelAccountValue = null;
            viewModelAccountValueIsEmpty = false;
            viewModelSendCodeTextValue = null;
            accountInputHint = null;
            viewModelLoadingNot = false;
            viewModelPassword = null;
            viewModelAgreedToTermsValue = false;
            privacyTextString = null;
            viewModelVerifyCode = null;
            viewModelAccountValueNotEmpty = false;
            viewModelVerifyCodeValue = null;
            viewModelVerifyCodeValueIsEmpty = false;
            viewModelPasswordValue = null;
            viewModelPasswordValueIsEmpty = false;
        }

        boolean viewModelSendCodeEnabledValue;
        // Second stage of !loading && sendCodeEnabled. The sendCodeEnabled read and the slot-1
        // registration happen only when the bit set for loading being false is present.
        if ((dirtyFlags & 0x400000000L) != 0) {
            BooleanLiveData viewModelSendCodeEnabled = null;
            if (viewModel != null) {
                // read viewModel.sendCodeEnabled
                viewModelSendCodeEnabled = viewModel.getSendCodeEnabled();
            }
            updateLiveDataRegistration(1, viewModelSendCodeEnabled);
            viewModelSendCodeEnabledValue = ViewDataBinding.safeUnbox(viewModelSendCodeEnabled != null ? viewModelSendCodeEnabled.getValue() : null);
        } else {
            viewModelSendCodeEnabledValue = false;
        }

        boolean accountAndPasswordFilled;
        // Second stage of the account && password chain, reached only for a non-empty account. If
        // only account bits changed, the password block above did not run, so the password is
        // fetched and registered here.
        if ((dirtyFlags & 0x40000000L) != 0) {
            if (viewModel != null) {
                // read viewModel.password
                viewModelPassword = viewModel.getPassword();
            }
            updateLiveDataRegistration(7, viewModelPassword);
            if (viewModelPassword != null) {
                viewModelPasswordValue = viewModelPassword.getValue();
            }
            // For a null value, the empty flag keeps false from the earlier block or its default,
            // so a null password counts as filled.
            if (viewModelPasswordValue != null) {
                viewModelPasswordValueIsEmpty = viewModelPasswordValue.isEmpty();
            }
            if ((dirtyFlags & 0x18c0L) != 0) {
                if (viewModelPasswordValueIsEmpty) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            accountAndPasswordFilled = !viewModelPasswordValueIsEmpty;
        } else {
            accountAndPasswordFilled = false;
        }

        boolean hideClearAccount;
        // Reached only for a non-empty account. Here !accountFocus decides the clear view; for
        // example, account "ab" without focus gives true.
        if ((dirtyFlags & 0x80000L) != 0) {
            BooleanLiveData viewModelAccountFocus = null;
            if (viewModel != null) {
                // read viewModel.accountFocus
                viewModelAccountFocus = viewModel.getAccountFocus();
            }
            updateLiveDataRegistration(8, viewModelAccountFocus);
            hideClearAccount = !ViewDataBinding.safeUnbox(viewModelAccountFocus != null ? viewModelAccountFocus.getValue() : null);
        } else {
            hideClearAccount = false;
        }
        // viewModel.account.value.isEmpty() || !viewModel.accountFocus.value
        if ((dirtyFlags & 0x1901L) != 0) {
            // An empty account forces true whatever the focus is. When 0x1901 is clear, the value
            // is not used, because the view write below is skipped.
            if (viewModelAccountValueIsEmpty) {
                hideClearAccount = true;
            }
        } else {
            hideClearAccount = false;
        }

        // !viewModel.account.value.isEmpty() && !viewModel.password.value.isEmpty()
        if ((dirtyFlags & 0x1889L) != 0) {
            // An empty account makes the chain false even though the password stage never ran. A
            // true result sets 0x4000, so the verify code is read next.
            if (!viewModelAccountValueNotEmpty) {
                accountAndPasswordFilled = false;
            }
            if (accountAndPasswordFilled) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        } else {
            accountAndPasswordFilled = false;
        }

        int sendCodeTextColor;
        // !viewModel.loading.value && viewModel.sendCodeEnabled.value
        if ((dirtyFlags & 0x1806L) != 0) {
            // Worked case: loading false and sendCodeEnabled true give true and the main_color
            // resource. Loading true forces false and the other colour, whatever sendCodeEnabled
            // holds.
            if (!viewModelLoadingNot) {
                viewModelSendCodeEnabledValue = false;
            }
            dirtyFlags |= viewModelSendCodeEnabledValue ? 0x4000000L : 0x2000000L;
            sendCodeTextColor = getColorFromResource(sendCodeText, viewModelSendCodeEnabledValue ? R.color.main_color : R.color.color_333333);
        } else {
            sendCodeTextColor = 0;
            viewModelSendCodeEnabledValue = false;
        }

        boolean verifyCodeFilled;
        // Third stage, entered only when both account and password are filled. As with the
        // password, the code is fetched again here because the block above may not have run.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (viewModel != null) {
                // read viewModel.verifyCode
                viewModelVerifyCode = viewModel.getVerifyCode();
            }
            updateLiveDataRegistration(3, viewModelVerifyCode);
            if (viewModelVerifyCode != null) {
                viewModelVerifyCodeValue = viewModelVerifyCode.getValue();
            }
            if (viewModelVerifyCodeValue != null) {
                viewModelVerifyCodeValueIsEmpty = viewModelVerifyCodeValue.isEmpty();
            }
            if ((dirtyFlags & 0x1828L) != 0) {
                if (viewModelVerifyCodeValueIsEmpty) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            verifyCodeFilled = !viewModelVerifyCodeValueIsEmpty;
        } else {
            verifyCodeFilled = false;
        }

        boolean viewModelPasswordVisibleNot;
        // Entered only for a non-empty password. Here !passwordVisible decides the password clear
        // view.
        if ((dirtyFlags & 0x80000000L) != 0) {
            BooleanLiveData viewModelPasswordVisible = null;
            if (viewModel != null) {
                // read viewModel.passwordVisible
                viewModelPasswordVisible = viewModel.getPasswordVisible();
            }
            updateLiveDataRegistration(6, viewModelPasswordVisible);
            viewModelPasswordVisibleNot = !ViewDataBinding.safeUnbox(viewModelPasswordVisible != null ? viewModelPasswordVisible.getValue() : null);
        } else {
            viewModelPasswordVisibleNot = false;
        }

        // account, password and verify code are all filled in
        long allFilledFlags = dirtyFlags & 0x1889L;
        boolean allFilled;
        // sendCodeButton is enabled only if all three inputs are non-empty. For example, account
        // "a", password "b" and code "" give false.
        if (allFilledFlags != 0) {
            allFilled = accountAndPasswordFilled && verifyCodeFilled;
        } else {
            allFilled = false;
        }

        // viewModel.password.value.isEmpty() || !viewModel.passwordVisible.value
        long clearPasswordFlags = dirtyFlags & 0x18c0L;
        boolean hideClearPassword;
        // Password "x" with passwordVisible false gives true. An empty password gives true without
        // reading passwordVisible.
        if (clearPasswordFlags != 0) {
            hideClearPassword = viewModelPasswordValueIsEmpty || viewModelPasswordVisibleNot;
        } else {
            hideClearPassword = false;
        }

        boolean hideClearVerifyCode;
        // Entered only for a non-empty verify code. Here !codeEnabled decides the clear view.
        if ((dirtyFlags & 0x20000L) != 0) {
            BooleanLiveData viewModelCodeEnabled = null;
            if (viewModel != null) {
                // read viewModel.codeEnabled
                viewModelCodeEnabled = viewModel.getCodeEnabled();
            }
            updateLiveDataRegistration(5, viewModelCodeEnabled);
            hideClearVerifyCode = !ViewDataBinding.safeUnbox(viewModelCodeEnabled != null ? viewModelCodeEnabled.getValue() : null);
        } else {
            hideClearVerifyCode = false;
        }
        // viewModel.verifyCode.value.isEmpty() || !viewModel.codeEnabled.value
        long clearVerifyCodeFlags = dirtyFlags & 0x1828L;
        // An empty code forces true, in the same way as an empty account.
        if (clearVerifyCodeFlags != 0) {
            if (viewModelVerifyCodeValueIsEmpty) {
                hideClearVerifyCode = true;
            }
        } else {
            hideClearVerifyCode = false;
        }

        // batch finished
        if ((dirtyFlags & 0x1c00L) != 0) {
            // setChecked leaves the box alone when it already matches, so the write-back from
            // checkedChangeListener does not bounce.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelAgreedToTermsValue);
        }
        // Wiring happens only on a full rebind (bit 0x1000). Replacing the view model does not
        // rewire, because the listeners read mViewModel at the time they fire.
        if ((dirtyFlags & 0x1000L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, (InverseBindingListener)checkedChangeListener);
            TextViewBindingAdapter.setTextWatcher(this.etAccount, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)firstTextListener);
            TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)secondTextListener);
            TextViewBindingAdapter.setTextWatcher(this.verifyCodeInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)thirdTextListener);
            this.clearAllButton.setOnClickListener(mCallback34);
            this.clearAccountButton.setOnClickListener(mCallback31);
            this.clearPasswordButton.setOnClickListener(mCallback33);
            this.clearVerifyCodeButton.setOnClickListener(mCallback32);
        }
        // The hint, the toggle icon and both texts are redone only when useEmail or a top bit
        // changed.
        if ((dirtyFlags & 0x1a00L) != 0) {
            this.etAccount.setHint(accountInputHint);
            ImageViewBindingAdapter.setImageDrawable(this.passwordToggle, passwordToggleDrawable);
            TextViewBindingAdapter.setText(this.termsText, termsTextString);
            TextViewBindingAdapter.setText(this.privacyText, privacyTextString);
        }
        // Each input's text is written only when its own LiveData, the model or the full-rebind
        // bit changed. A change elsewhere therefore never overwrites what the user is typing.
        if ((dirtyFlags & 0x1801L) != 0) {
            TextViewBindingAdapter.setText(this.etAccount, viewModelAccountValue);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordValue);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            TextViewBindingAdapter.setText(this.verifyCodeInput, viewModelVerifyCodeValue);
        }
        // Each clear-view write uses the same mask its value was computed under, so no write ever
        // receives an uncomputed default.
        if ((dirtyFlags & 0x1901L) != 0) {
            ViewBindingAdapter.setGoneIf(this.clearAccountButton, hideClearAccount);
        }
        if (clearPasswordFlags != 0) {
            ViewBindingAdapter.setGoneIf(this.clearPasswordButton, hideClearPassword);
        }
        if (clearVerifyCodeFlags != 0) {
            ViewBindingAdapter.setGoneIf(this.clearVerifyCodeButton, hideClearVerifyCode);
        }
        // Uses the same mask as allFilled, so the button state is written only when the account,
        // password or code may have changed.
        if (allFilledFlags != 0) {
            this.sendCodeButton.setEnabled(allFilled);
        }
        // The enabled state and the colour come from the same !loading && sendCodeEnabled result,
        // so they change together.
        if ((dirtyFlags & 0x1806L) != 0) {
            this.sendCodeText.setEnabled(viewModelSendCodeEnabledValue);
            this.sendCodeText.setTextColor(sendCodeTextColor);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            TextViewBindingAdapter.setText(this.sendCodeText, viewModelSendCodeTextValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel
        VerifyCodeViewModel viewModel = mViewModel;

        // The ids match those given to the ClickListener instances in the constructor. With no
        // view model bound, a click does nothing.
        switch(sourceId) {
            case 1: {
                if (viewModel != null) {
                    viewModel.clearAccount();
                }
            }
            break;
            case 2: {
                if (viewModel != null) {
                    viewModel.clearVerifyCode();
                }
            }
            break;
            case 3: {
                if (viewModel != null) {
                    viewModel.clearPassword();
                }
            }
            break;
            case 4: {
                if (viewModel != null) {
                    viewModel.clearInputs();
                }
            }
            break;
        }
    }
}
