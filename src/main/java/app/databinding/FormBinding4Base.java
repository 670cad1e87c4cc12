/*
 * Keeps references to a dialog's views: a code input, title and message texts, a code button, an
 * agreement text, and cancel and confirm buttons. A BankCardVerifyViewModel is the bound model.
 * The protected constructor takes the views in an order that differs from the field declarations
 * and copies the stored ones into public final fields. getViewModel returns the model field as
 * stored.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Bank-card verification dialog (app_dialog_bank_card_verify): the views and view model of FormBinding4.
 */
public abstract class FormBinding4Base extends ViewDataBinding {

    @NonNull
    public final com.cn.quatarel.widget.NoEmojiEditText codeInput;
    @NonNull
    public final android.widget.TextView dialogMessageText;
    @NonNull
    public final android.widget.TextView codeButton;
    @NonNull
    public final android.widget.TextView agreementTextView;
    @NonNull
    public final android.widget.TextView dialogTitleText;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvConfirm;

    /**
     * Declared after the view fields. getViewModel returns it unchanged, so it is null until
     * assigned.
     */
    @Bindable
    protected app.addbankcard.BankCardVerifyViewModel mViewModel;

    /**
     * Protected, so only subclasses can build it. The parameter list puts tvCancel and tvConfirm
     * straight after codeInput, ahead of the other TextViews. All six TextView arguments can be
     * swapped without a compile error, so callers must follow this list rather than the field
     * order above.
     */
    protected FormBinding4Base(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout view0
            , android.view.View view1
            , android.view.View view2
            , com.cn.quatarel.widget.NoEmojiEditText codeInput
            , android.widget.TextView tvCancel
            , android.widget.TextView tvConfirm
            , android.widget.TextView dialogMessageText
            , android.widget.TextView codeButton
            , android.widget.TextView agreementTextView
            , android.widget.TextView dialogTitleText
    ) {
        // The base class takes the component, root and local field count before any field is
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.codeInput = codeInput;
        this.dialogMessageText = dialogMessageText;
        this.codeButton = codeButton;
        this.agreementTextView = agreementTextView;
        this.dialogTitleText = dialogTitleText;
    }

    /**
     * The subclass implements storage and binding of the model; null is allowed.
     */
    public abstract void setViewModel(@Nullable app.addbankcard.BankCardVerifyViewModel viewModel);

    @Nullable
    public app.addbankcard.BankCardVerifyViewModel getViewModel() {
        return mViewModel;
    }
}
