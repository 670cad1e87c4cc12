/*
 * Exposes the views of an edit screen bound to a VerifyCodeViewModel: a toolbar, a NoEmojiEditText
 * for the nickname, and two text views for sending a verification code and closing. The
 * constructor passes the base values to ViewDataBinding and stores all four views. viewModel is
 * Bindable and is meant to be set through the abstract setViewModel, because a direct field write
 * raises no change notification.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.verifycode.VerifyCodeViewModel;

import com.cn.quatarel.widget.NToolbar;
import com.cn.quatarel.widget.NoEmojiEditText;

public abstract class NicknameEditBinding extends ViewDataBinding {
    @Bindable
    public VerifyCodeViewModel viewModel;
    @NonNull
    public final NToolbar toolbar;
    @NonNull
    public final NoEmojiEditText nicknameEdit;
    @NonNull
    public final TextView tvSendVerifyCode;
    @NonNull
    public final TextView tvVendorClose;

    /**
     * The two trailing TextViews share a type, so their order decides which becomes
     * tvSendVerifyCode and which becomes tvVendorClose.
     */
    public NicknameEditBinding(Object _bindingComponent, View _root, int _localFieldCount
            , @NonNull com.cn.quatarel.widget.NToolbar toolbar
            , @NonNull com.cn.quatarel.widget.NoEmojiEditText nicknameEdit
            , @NonNull android.widget.TextView tvSendVerifyCode
            , @NonNull android.widget.TextView tvVendorClose
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.nicknameEdit = nicknameEdit;
        this.tvSendVerifyCode = tvSendVerifyCode;
        this.tvVendorClose = tvVendorClose;
    }

    public abstract void setViewModel(@Nullable VerifyCodeViewModel viewModel);
}
