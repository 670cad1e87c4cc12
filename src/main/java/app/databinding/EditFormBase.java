/*
 * Keeps references to a form's views for data binding: a toolbar, email and code inputs with clear
 * icons, two dividers, an email label, and send-code and submit buttons. It also holds a
 * VerifyEmailForModifyViewModel as the bound model. A subclass passes the views to the constructor
 * in declared order, and they are stored once in public final fields. setViewModel is left
 * abstract here, and getViewModel returns whatever the model field holds.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract half of EditFormBinding: holds the views it passes in, in the same order.
 */
public abstract class EditFormBase extends ViewDataBinding {
    /**
     * Named viewModel without an m prefix. getViewModel returns it directly, so it is null until
     * assigned.
     */
    @Bindable
    protected app.account.verify.VerifyEmailForModifyViewModel viewModel;
    @NonNull
    public final com.cn.quatarel.widget.NToolbar appToolbar;
    @NonNull
    public final android.view.View dividerUnderEmail;
    @NonNull
    public final android.view.View dividerUnderVerifyCode;
    @NonNull
    public final android.widget.EditText emailInput;
    @NonNull
    public final android.widget.EditText verifyCodeInput;
    @NonNull
    public final android.widget.ImageView emailClear;
    @NonNull
    public final android.widget.ImageView verifyCodeClear;
    @NonNull
    public final android.widget.TextView tvEmail;
    @NonNull
    public final android.widget.TextView submitButton;
    @NonNull
    public final android.widget.TextView sendCodeButton;

    /**
     * Two View, two EditText, two ImageView and three TextView parameters sit next to same-typed
     * neighbours. A swapped argument compiles but binds the wrong view, so only position pairs
     * each field with its view.
     */
    public EditFormBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.cn.quatarel.widget.NToolbar appToolbar
        , android.view.View dividerUnderEmail
        , android.view.View dividerUnderVerifyCode
        , android.widget.EditText emailInput
        , android.widget.EditText verifyCodeInput
        , android.widget.ImageView emailClear
        , android.widget.ImageView verifyCodeClear
        , android.widget.TextView tvEmail
        , android.widget.TextView submitButton
        , android.widget.TextView sendCodeButton
        ) {
        // Base initialisation must come before the stores; the lines after it just copy each
        // argument into its field.
        super(_bindingComponent, _root, _localFieldCount);
        this.appToolbar = appToolbar;
        this.dividerUnderEmail = dividerUnderEmail;
        this.dividerUnderVerifyCode = dividerUnderVerifyCode;
        this.emailInput = emailInput;
        this.verifyCodeInput = verifyCodeInput;
        this.emailClear = emailClear;
        this.verifyCodeClear = verifyCodeClear;
        this.tvEmail = tvEmail;
        this.submitButton = submitButton;
        this.sendCodeButton = sendCodeButton;
    }

    /**
     * The subclass decides how the model is stored and bound; a null argument is allowed.
     */
    public abstract void setViewModel(@Nullable app.account.verify.VerifyEmailForModifyViewModel viewModel);

    @Nullable
    public app.account.verify.VerifyEmailForModifyViewModel getViewModel() {
        return viewModel;
    }
}
