package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract half of FormBinding4: holds the views it passes in, in the same order.
 */
public abstract class FormBinding4Base extends ViewDataBinding {
    @Bindable
    protected app.addbankcard.BankCardVerifyViewModel mViewModel;
    @NonNull
    public final android.widget.LinearLayout blockVerifyCode;
    @NonNull
    public final android.view.View dividerH;
    @NonNull
    public final android.view.View dividerV;
    @NonNull
    public final com.cn.quatarel.widget.NoEmojiEditText codeInput;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvConfirm;
    @NonNull
    public final android.widget.TextView dialogMessageText;
    @NonNull
    public final android.widget.TextView codeButton;
    @NonNull
    public final android.widget.TextView agreementTextView;
    @NonNull
    public final android.widget.TextView dialogTitleText;

    public FormBinding4Base(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout blockVerifyCode
        , android.view.View dividerH
        , android.view.View dividerV
        , com.cn.quatarel.widget.NoEmojiEditText codeInput
        , android.widget.TextView tvCancel
        , android.widget.TextView tvConfirm
        , android.widget.TextView dialogMessageText
        , android.widget.TextView codeButton
        , android.widget.TextView agreementTextView
        , android.widget.TextView dialogTitleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blockVerifyCode = blockVerifyCode;
        this.dividerH = dividerH;
        this.dividerV = dividerV;
        this.codeInput = codeInput;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.dialogMessageText = dialogMessageText;
        this.codeButton = codeButton;
        this.agreementTextView = agreementTextView;
        this.dialogTitleText = dialogTitleText;
    }

    public abstract void setViewModel(@Nullable app.addbankcard.BankCardVerifyViewModel viewModel);

    @Nullable
    public app.addbankcard.BankCardVerifyViewModel getViewModel() {
        return mViewModel;
    }
}
