/*
 * Holds typed references to the views of one screen, along with a VerifyCodeViewModel for data
 * binding. A subclass resolves every view and hands them to the constructor, which copies each
 * into the public final field of the same name, so screen code reads views directly instead of
 * searching the tree. setViewModel is left to the subclass, while getViewModel only reads the
 * mViewModel field they share. The constructor must finish before any field is read, and the view
 * arguments must come in exactly the declared order.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract half of ProfileEditBinding: holds the views it passes in, in the same order.
 */
public abstract class EditBaseBinding extends ViewDataBinding {
    @Bindable
    protected account.VerifyCodeViewModel mViewModel;
    @NonNull
    public final com.tanis.baselib.widget.FakeStatusBar topBar;
    @NonNull
    public final android.widget.CheckBox checkBox;
    @NonNull
    public final android.view.View accountDivider;
    @NonNull
    public final android.view.View verifyCodeDivider;
    @NonNull
    public final android.view.View passwordDivider;
    @NonNull
    public final android.widget.EditText etAccount;
    /**
     * Typed as NoEmojiEditText rather than plain EditText, so the subclass must pass that exact
     * widget class at this position.
     */
    @NonNull
    public final com.cn.quatarel.widget.NoEmojiEditText etPassword;
    @NonNull
    public final android.widget.EditText verifyCodeInput;
    @NonNull
    public final android.widget.LinearLayout clearAllButton;
    @NonNull
    public final android.widget.ImageView ivBack;
    /**
     * An ImageView, not an input; the typed code is entered through the EditText verifyCodeInput.
     */
    @NonNull
    public final android.widget.ImageView verifyCode;
    @NonNull
    public final android.widget.ImageView clearAccountButton;
    @NonNull
    public final android.widget.ImageView clearPasswordButton;
    @NonNull
    public final android.widget.ImageView clearVerifyCodeButton;
    @NonNull
    public final android.widget.ImageView passwordToggle;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView eyeText;
    @NonNull
    public final android.widget.TextView eye;
    @NonNull
    public final android.widget.TextView password;
    @NonNull
    public final android.widget.TextView sendCodeButton;
    @NonNull
    public final android.widget.TextView termsText;
    @NonNull
    public final android.widget.TextView sendCodeText;
    /**
     * Declared as TextView, so it can only be used through the TextView API without a cast.
     */
    @NonNull
    public final android.widget.TextView privacyImage;
    @NonNull
    public final android.widget.TextView privacyText;
    @NonNull
    public final android.widget.TextView accountTxt;

    /**
     * Ten TextView, six ImageView and three plain View parameters sit among same-typed neighbours.
     * Swapping two of the same type still compiles but wires each field to the wrong view, so the
     * caller's argument order must track this list exactly.
     */
    public EditBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.tanis.baselib.widget.FakeStatusBar topBar
        , android.widget.CheckBox checkBox
        , android.view.View accountDivider
        , android.view.View verifyCodeDivider
        , android.view.View passwordDivider
        , android.widget.EditText etAccount
        , com.cn.quatarel.widget.NoEmojiEditText etPassword
        , android.widget.EditText verifyCodeInput
        , android.widget.LinearLayout clearAllButton
        , android.widget.ImageView ivBack
        , android.widget.ImageView verifyCode
        , android.widget.ImageView clearAccountButton
        , android.widget.ImageView clearPasswordButton
        , android.widget.ImageView clearVerifyCodeButton
        , android.widget.ImageView passwordToggle
        , android.widget.ScrollView scrollView
        , android.widget.TextView title
        , android.widget.TextView eyeText
        , android.widget.TextView eye
        , android.widget.TextView password
        , android.widget.TextView sendCodeButton
        , android.widget.TextView termsText
        , android.widget.TextView sendCodeText
        , android.widget.TextView privacyImage
        , android.widget.TextView privacyText
        , android.widget.TextView accountTxt
        ) {
        // ViewDataBinding is initialised first, with the binding component, the root view and the
        // number of local observable fields it tracks. The assignments after it only copy
        // references, one per field.
        super(_bindingComponent, _root, _localFieldCount);
        this.topBar = topBar;
        this.checkBox = checkBox;
        this.accountDivider = accountDivider;
        this.verifyCodeDivider = verifyCodeDivider;
        this.passwordDivider = passwordDivider;
        this.etAccount = etAccount;
        this.etPassword = etPassword;
        this.verifyCodeInput = verifyCodeInput;
        this.clearAllButton = clearAllButton;
        this.ivBack = ivBack;
        this.verifyCode = verifyCode;
        this.clearAccountButton = clearAccountButton;
        this.clearPasswordButton = clearPasswordButton;
        this.clearVerifyCodeButton = clearVerifyCodeButton;
        this.passwordToggle = passwordToggle;
        this.scrollView = scrollView;
        this.title = title;
        this.eyeText = eyeText;
        this.eye = eye;
        this.password = password;
        this.sendCodeButton = sendCodeButton;
        this.termsText = termsText;
        this.sendCodeText = sendCodeText;
        this.privacyImage = privacyImage;
        this.privacyText = privacyText;
        this.accountTxt = accountTxt;
    }

    /**
     * Each subclass implements this to store and bind the model. A null model is allowed by the
     * annotation.
     */
    public abstract void setViewModel(@Nullable account.VerifyCodeViewModel viewModel);

    @Nullable
    public account.VerifyCodeViewModel getViewModel() {
        return mViewModel;
    }
}
