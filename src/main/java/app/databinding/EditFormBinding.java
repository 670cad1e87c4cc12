/*
 * Binds a form with an email field, a verification code field, two clear icons, a send-code button
 * and a submit button to a VerifyEmailForModifyViewModel. A new view model or a change in one of
 * its observed live data values sets bits in dirtyFlags. requestRebind later runs executeBindings,
 * which takes and clears those bits, reads only the values those bits touch and writes them to the
 * views. Typing flows the other way: two inverse listeners write the text into the view model's
 * email and code live data. The clear icons reach the view model's clear methods through
 * _internalCallbackOnClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.cn.quatarel.widget.NToolbar;

import app.core.BooleanLiveData;
import app.core.StringLiveData;
import app.cashout.model.ViewBindingAdapter;
import app.click.ClickListener;
import app.account.verify.VerifyEmailForModifyViewModel;
import com.cn.quatarel.R;

/**
 * Bit map used throughout: live data slots 0, 1, 2 and 3 set 0x1, 0x2, 0x4 and 0x8, slots 4 and 6
 * share 0x10, and slot 5 sets 0x20. 0x40 marks a new view model and 0x80 a full invalidate. Higher
 * bits such as 0x200, 0x400, 0x2000 and 0x4000 are set only inside executeBindings, to choose
 * which dependent value to read next.
 */
public class EditFormBinding extends EditFormBase implements ClickListener.ClickHandler {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps ids of views that have no binding expression to their slot in the array filled by
     * mapBindings, here indices 7 to 10.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;
    // Writes the email input back into the view model
    public InverseBindingListener firstEditListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the current email text into the view model's email live data; with no view
            // model or no live data the text is dropped. Setting the value fires slot 5, which
            // sets 0x20 and recomputes the email-dependent views.
            final String textString = TextViewBindingAdapter.getTextString(EditFormBinding.this.emailInput);
            final VerifyEmailForModifyViewModel viewModel = EditFormBinding.this.viewModel;
            if (viewModel != null) {
                final MutableLiveData<String> email = viewModel.getEmail();
                if (email != null) {
                    email.setValue(textString);
                }
            }
        }
    };
    // Writes the verification code input back into the view model
    public InverseBindingListener secondEditListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path for the code field: the text goes into getVerifyCode, whose change arrives
            // as slot 2 and sets 0x4.
            final String textString = TextViewBindingAdapter.getTextString(EditFormBinding.this.verifyCodeInput);
            final VerifyEmailForModifyViewModel viewModel = EditFormBinding.this.viewModel;
            if (viewModel != null) {
                final MutableLiveData<String> verifyCode = viewModel.getVerifyCode();
                if (verifyCode != null) {
                    verifyCode.setValue(textString);
                }
            }
        }
    };
    // Bit set of bindings waiting to be re-evaluated
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * ClickListener with id 1, attached to emailClear; its clicks reach _internalCallbackOnClick
     * with n equal to 1.
     */
    @Nullable
    public final View.OnClickListener firstClickListener;
    /**
     * ClickListener with id 2, attached to verifyCodeClear; its clicks arrive with n equal to 2.
     */
    @Nullable
    public final View.OnClickListener secondClickListener;

    static {
        viewsWithIds = new SparseIntArray();

        // These four ids fill array indices 7 to 10, which the constructor hands to the superclass
        // along with the bound views.
        EditFormBinding.viewsWithIds.put(R.id.app_toolbar, 7);
        EditFormBinding.viewsWithIds.put(R.id.tv_email, 8);
        EditFormBinding.viewsWithIds.put(R.id.divider_under_email, 9);
        EditFormBinding.viewsWithIds.put(R.id.divider_under_verify_code, 10);
    }

    public EditFormBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 11 is the array size: index 0 is the root layout, 1 to 6 are the views whose tags are
        // cleared below, and 7 to 10 come from viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    public EditFormBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // 7 is the number of observed live data slots (0 to 6) used by updateLiveDataRegistration
        // and onFieldChange.
        super(bindingComponent, root, 7, (NToolbar) array[7], (View) array[9], (View) array[10], (EditText) array[1],
                (EditText) array[3], (ImageView) array[2], (ImageView) array[4], (TextView) array[8],
                (TextView) array[6], (TextView) array[5]);
        // Clears the binding tags that mapBindings read to locate each bound view.
        this.emailInput.setTag(null);
        this.verifyCodeInput.setTag(null);
        this.emailClear.setTag(null);
        this.verifyCodeClear.setTag(null);
        this.rootLayout = (ConstraintLayout) array[0];
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        this.sendCodeButton.setTag(null);
        // Associates this binding with the root view so the view can be mapped back to it.
        this.setRootTag(root);
        // The ids 1 and 2 given here are the n values tested in _internalCallbackOnClick.
        this.firstClickListener = new ClickListener(this, 1);
        this.secondClickListener = new ClickListener(this, 2);
        // Sets only 0x80, so the first executeBindings also attaches the text watchers and click
        // listeners.
        this.invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(final int n, final View view) {
        // n equal to 1 clears the email through the view model and n equal to 2 clears the code.
        // Any other id, or a null view model, does nothing; b only records that the view model was
        // non-null.
        boolean b = false;
        VerifyEmailForModifyViewModel verifyEmailForModifyViewModel;
        if (n != 1) {
            if (n == 2) {
                verifyEmailForModifyViewModel = this.viewModel;
                if (verifyEmailForModifyViewModel != null) {
                    b = true;
                }
                if (b) {
                    verifyEmailForModifyViewModel.clearVerifyCode();
                }
            }
        }
        else {
            verifyEmailForModifyViewModel = this.viewModel;
            if (verifyEmailForModifyViewModel != null) {
                b = true;
            }
            if (b) {
                verifyEmailForModifyViewModel.clearEmail();
            }
        }
    }

    @Override
    public void setViewModel(@Nullable final VerifyEmailForModifyViewModel vm) {
        this.viewModel = vm;
        synchronized (this) {
            // 0x40 appears in every mask of executeBindings except the one that attaches
            // listeners, so a new view model re-reads and re-registers every live data slot. 6 is
            // the variable id that setVariable also accepts.
            this.dirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    public final boolean onChangeEnabledLiveData(final BooleanLiveData booleanLiveData, final int n) {
        // Called for slot 0, the agreement live data. Only field id 0 marks the bit; any other id
        // returns false and leaves dirtyFlags untouched. The 0x1 bit feeds the send-code mask
        // 0xC3.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1;
            return true;
        }
    }

    /**
     * Slot 5, the email live data; 0x20 is part of the email text mask 0xE0, the email clear mask
     * 0xF0 and the submit mask 0xE4.
     */
    public final boolean onChangeHintLiveData(final StringLiveData stringLiveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x20;
            return true;
        }
    }

    /**
     * Marks 0x10, the bit for the clear-visible slots (4, the email's; 6, the code's).
     */
    public final boolean onChangeSwitchLiveData(final BooleanLiveData booleanLiveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x10;
            return true;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the flags under the lock, so a change arriving during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final VerifyEmailForModifyViewModel viewModel = this.viewModel;
        boolean notCountingDown;
        StringLiveData verifyCodeLiveData;
        boolean verifyCodeEmpty;
        String sendCodeText;
        String email;
        boolean emailEmpty;
        boolean emailNotEmpty;
        String verifyCode;
        // 0xFF covers every bit set from outside; when none is set, the else branch leaves all
        // derived values null or false.
        if ((dirtyFlags & 0xFFL) != 0L) {
            // 0xC3 covers invalidate, a new view model, slot 1 and slot 0, which together decide
            // the send-code button.
            final long countingDownFlags = dirtyFlags & 0xC3L;
            if (countingDownFlags != 0L) {
                BooleanLiveData countingDownLiveData;
                if (viewModel != null) {
                    countingDownLiveData = viewModel.getCodeSendEnabled();
                } else {
                    countingDownLiveData = null;
                }
                this.updateLiveDataRegistration(1, countingDownLiveData);
                // notCountingDown negates getCodeSendEnabled's value, a null value unboxing to
                // false and so giving true.
                notCountingDown = !safeUnbox(countingDownLiveData != null ? countingDownLiveData.getValue() : null);
                if (countingDownFlags != 0L) {
                    // 0x2000 asks for the agreement value below only when it can matter, since the
                    // button stays disabled whenever notCountingDown is false.
                    if (notCountingDown) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            } else {
                notCountingDown = false;
            }
            // 0xD4 covers invalidate, a new view model, slot 2 and the shared 0x10 bit, which
            // decide the code's clear icon.
            final long verifyCodeFlags = dirtyFlags & 0xD4L;
            if (verifyCodeFlags != 0L) {
                if (viewModel != null) {
                    verifyCodeLiveData = viewModel.getVerifyCode();
                } else {
                    verifyCodeLiveData = null;
                }
                this.updateLiveDataRegistration(2, verifyCodeLiveData);
                if (verifyCodeLiveData != null) {
                    verifyCode = verifyCodeLiveData.getValue();
                } else {
                    verifyCode = null;
                }
                // A null code leaves verifyCodeEmpty false, so it takes the non-empty branch.
                if (verifyCode != null) {
                    verifyCodeEmpty = verifyCode.isEmpty();
                } else {
                    verifyCodeEmpty = false;
                }
                if (verifyCodeFlags != 0L) {
                    // 0x8000 marks an empty code and 0x4000 a non-empty one; 0x4000 later triggers
                    // reading getSubmitLoading.
                    if (verifyCodeEmpty) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            } else {
                verifyCodeLiveData = null;
                verifyCode = null;
                verifyCodeEmpty = false;
            }
            // 0xC8 adds slot 3 to invalidate and view model bits; only the send-code button's text
            // depends on it.
            if ((dirtyFlags & 0xC8L) != 0L) {
                StringLiveData sendCodeTextLiveData;
                if (viewModel != null) {
                    sendCodeTextLiveData = viewModel.getVerifyCodeText();
                } else {
                    sendCodeTextLiveData = null;
                }
                this.updateLiveDataRegistration(3, sendCodeTextLiveData);
                if (sendCodeTextLiveData != null) {
                    sendCodeText = sendCodeTextLiveData.getValue();
                } else {
                    sendCodeText = null;
                }
            } else {
                sendCodeText = null;
            }
            // 0xF4 includes the code bit 0x4 because submit needs emailNotEmpty even when only the
            // code changed. For example, dirtyFlags 0x4 passes here, skips the 0xF0 test and
            // enters the 0xE4 branch.
            if ((dirtyFlags & 0xF4L) != 0L) {
                StringLiveData emailLiveData;
                if (viewModel != null) {
                    emailLiveData = viewModel.getEmail();
                } else {
                    emailLiveData = null;
                }
                this.updateLiveDataRegistration(5, emailLiveData);
                if (emailLiveData != null) {
                    email = emailLiveData.getValue();
                } else {
                    email = null;
                }
                if (email != null) {
                    emailEmpty = email.isEmpty();
                } else {
                    emailEmpty = false;
                }
                // 0x400, a non-empty email, later triggers reading getSendLoading for the email
                // clear icon; 0x800 needs nothing more.
                if ((dirtyFlags & 0xF0L) != 0L) {
                    if (emailEmpty) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // 0x200 asks for the code value needed by submit; with 0x100 submit stays disabled
                // without reading it.
                final long submitFlags = dirtyFlags & 0xE4L;
                if (submitFlags != 0L) {
                    emailNotEmpty = !emailEmpty;
                    if (submitFlags != 0L) {
                        if (emailNotEmpty) {
                            dirtyFlags |= 0x200L;
                        } else {
                            dirtyFlags |= 0x100L;
                        }
                    }
                } else {
                    emailNotEmpty = false;
                }
            } else {
                email = null;
                emailEmpty = false;
                emailNotEmpty = false;
            }
        } else {
            notCountingDown = false;
            sendCodeText = null;
            email = null;
            emailEmpty = false;
            verifyCodeLiveData = null;
            verifyCode = null;
            verifyCodeEmpty = false;
            emailNotEmpty = false;
        }
        boolean sendCodeEnabled;
        // Reached only when the button could be enabled; registers slot 0 and reads it, a null
        // value unboxing to false.
        if ((dirtyFlags & 0x2000L) != 0L) {
            BooleanLiveData sendCodeEnabledLiveData;
            if (viewModel != null) {
                sendCodeEnabledLiveData = viewModel.getAgreementChecked();
            } else {
                sendCodeEnabledLiveData = null;
            }
            this.updateLiveDataRegistration(0, sendCodeEnabledLiveData);
            sendCodeEnabled = safeUnbox(sendCodeEnabledLiveData != null ? sendCodeEnabledLiveData.getValue() : null);
        } else {
            sendCodeEnabled = false;
        }
        boolean submitEnabled;
        // Re-reads the code because the 0xD4 block may not have run. With dirtyFlags 0x20 (email
        // only), 0xD4 & 0x20 is 0 but 0xE4 & 0x20 is not, so a non-empty email sets 0x200 and the
        // code is fetched here. This can also set 0x4000 for the code's clear icon.
        if ((dirtyFlags & 0x200L) != 0L) {
            if (viewModel != null) {
                verifyCodeLiveData = viewModel.getVerifyCode();
            }
            this.updateLiveDataRegistration(2, verifyCodeLiveData);
            if (verifyCodeLiveData != null) {
                verifyCode = verifyCodeLiveData.getValue();
            }
            if (verifyCode != null) {
                verifyCodeEmpty = verifyCode.isEmpty();
            }
            if ((dirtyFlags & 0xD4L) != 0L) {
                if (verifyCodeEmpty) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            // Covers only the code half of the submit rule; the email half is applied at the next
            // check.
            submitEnabled = !verifyCodeEmpty;
        } else {
            submitEnabled = false;
        }
        BooleanLiveData clearVisibleLiveData;
        Boolean clearVisible;
        boolean clearHidden;
        // The email input's focus is only needed for a non-empty email; an empty email hides its clear
        // button regardless.
        if ((dirtyFlags & 0x400L) != 0L) {
            if (viewModel != null) {
                clearVisibleLiveData = viewModel.getSendLoading();
            } else {
                clearVisibleLiveData = null;
            }
            // Slot 4 holds getSendLoading's live data; clearHidden is its negated value, so a null
            // or false value hides the icon.
            this.updateLiveDataRegistration(4, clearVisibleLiveData);
            if (clearVisibleLiveData != null) {
                clearVisible = clearVisibleLiveData.getValue();
            } else {
                clearVisible = null;
            }
            clearHidden = !safeUnbox(clearVisible);
        } else {
            clearVisibleLiveData = null;
            clearVisible = null;
            clearHidden = false;
        }
        // Final submit rule: enabled only when the 0xE4 path ran, the email is non-empty and the
        // code counts as non-empty.
        if ((dirtyFlags & 0xE4L) == 0L || !emailNotEmpty) {
            submitEnabled = false;
        }
        // The email clear icon is invisible for an empty email, and otherwise whenever clearHidden
        // is true. For example, email a with a false getSendLoading value gives clearHidden true,
        // so the icon is hidden.
        final boolean hideEmailClear = (dirtyFlags & 0xF0L) != 0L ? emailEmpty ? true : clearHidden : false;
        final long sendCodeFlags = dirtyFlags & 0xC3L;
        int sendCodeColor;
        if (sendCodeFlags != 0L) {
            // The button ends up enabled only when getCodeSendEnabled is false and
            // getAgreementChecked is true; otherwise any value read above is overridden with
            // false.
            if (!notCountingDown) {
                sendCodeEnabled = false;
            }
            if (sendCodeFlags != 0L) {
                dirtyFlags |= sendCodeEnabled ? 0x20000L : 0x10000L;
            }
            // Color follows the same flag: main_color when enabled, color_333333 when not.
            sendCodeColor = getColorFromResource(this.sendCodeButton, sendCodeEnabled ? R.color.main_color : R.color.color_333333);
        } else {
            sendCodeColor = 0;
            sendCodeEnabled = false;
        }
        boolean hideWhenEmpty;
        // 0x4000 marks a non-empty code. Its clear button follows the code input's focus, fetched here.
        if ((dirtyFlags & 0x4000L) != 0L) {
            if (viewModel != null) {
                clearVisibleLiveData = viewModel.getSubmitLoading();
            }
            // Slot 6 holds getSubmitLoading's live data; its negated value replaces clearHidden
            // for the code's icon. A null live data falls back to clearVisible, and a null value
            // to false.
            this.updateLiveDataRegistration(6, clearVisibleLiveData);
            final boolean clearVisibleValue = safeUnbox(clearVisibleLiveData != null ? clearVisibleLiveData.getValue() : clearVisible);
            hideWhenEmpty = true;
            clearHidden = !clearVisibleValue;
        } else {
            hideWhenEmpty = true;
        }
        final long verifyCodeClearFlags = dirtyFlags & 0xD4L;
        // When 0xD4 is touched, the code's icon is hidden for an empty code (hideWhenEmpty is true
        // on both paths) and otherwise follows clearHidden.
        final boolean hideVerifyCodeClear = verifyCodeClearFlags != 0L ? !verifyCodeEmpty ? clearHidden : hideWhenEmpty : false;
        // The email text is written only under 0xE0 (invalidate, view model or email), so a
        // code-only change never rewrites it.
        if ((dirtyFlags & 0xE0L) != 0x0L) {
            TextViewBindingAdapter.setText(this.emailInput, email);
        }
        // 0x80 comes only from invalidateAll, so watchers and click listeners are attached on the
        // first pass and after each later invalidateAll, not on value changes.
        if ((dirtyFlags & 0x80L) != 0x0L) {
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.firstEditListener);
            TextViewBindingAdapter.setTextWatcher(this.verifyCodeInput, null, null, null, this.secondEditListener);
            this.emailClear.setOnClickListener(this.firstClickListener);
            this.verifyCodeClear.setOnClickListener(this.secondClickListener);
        }
        // 0xC4 writes the code text; the shared 0x10 bit in 0xD4 affects only the clear icon, not
        // the text.
        if ((dirtyFlags & 0xC4L) != 0x0L) {
            TextViewBindingAdapter.setText(this.verifyCodeInput, verifyCode);
        }
        if ((dirtyFlags & 0xF0L) != 0x0L) {
            ViewBindingAdapter.setInvisible(this.emailClear, hideEmailClear);
        }
        if (verifyCodeClearFlags != 0x0L) {
            ViewBindingAdapter.setInvisible(this.verifyCodeClear, hideVerifyCodeClear);
        }
        if ((dirtyFlags & 0xE4L) != 0x0L) {
            this.submitButton.setEnabled(submitEnabled);
        }
        // Enabled state and color share the 0xC3 mask used to compute them above.
        if ((dirtyFlags & 0xC3L) != 0x0L) {
            this.sendCodeButton.setEnabled(sendCodeEnabled);
            this.sendCodeButton.setTextColor(sendCodeColor);
        }
        // The button text comes from slot 3 and is written only when 0xC8 is touched.
        if ((dirtyFlags & 0xC8L) != 0x0L) {
            TextViewBindingAdapter.setText(this.sendCodeButton, sendCodeText);
        }
    }

    /**
     * Slot 1, getCodeSendEnabled's live data, sets 0x2 for the send-code mask 0xC3.
     */
    public final boolean onChangeCountingDownLiveData(final BooleanLiveData booleanLiveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2;
            return true;
        }
    }

    /**
     * Slot 2, the code live data, sets 0x4, which touches the code text, the code's clear icon and
     * submit.
     */
    public final boolean onChangeTextLiveData(final StringLiveData stringLiveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x4;
            return true;
        }
    }

    /**
     * Slot 3, getVerifyCodeText's live data, sets 0x8, used only by the send-code text mask 0xC8.
     */
    public final boolean onChangeContentLiveData(final StringLiveData stringLiveData, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x8;
            return true;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the 0x80 left by invalidateAll.
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the bits. 0x80 is in every mask that writes a view, so the
            // next pass recomputes everything and reattaches listeners.
            this.dirtyFlags = 128L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // Routes a change by slot number to its onChange method; unknown slots return false. Slots
        // 4 and 6 share 0x10, so a change in either one re-evaluates both clear icons.
        switch (n) {
            default: {
                return false;
            }
            case 5: {
                return this.onChangeHintLiveData((StringLiveData)o, n2);
            }
            case 6:
            case 4: {
                return this.onChangeSwitchLiveData((BooleanLiveData)o, n2);
            }
            case 3: {
                return this.onChangeContentLiveData((StringLiveData)o, n2);
            }
            case 2: {
                return this.onChangeTextLiveData((StringLiveData)o, n2);
            }
            case 1: {
                return this.onChangeCountingDownLiveData((BooleanLiveData)o, n2);
            }
            case 0: {
                return this.onChangeEnabledLiveData((BooleanLiveData)o, n2);
            }
        }
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Only variable id 6, the view model, is accepted; any other id returns false without
        // storing anything.
        if (6 == n) {
            this.setViewModel((VerifyEmailForModifyViewModel)o);
        }
        else {
            b = false;
        }
        return b;
    }

}
