package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract half of AccountEditBinding: holds the views it passes in, in the same order.
 */
public abstract class AccountEditBindingBase extends ViewDataBinding {
    @Bindable
    protected app.verify.MerchantVerifyViewModel viewModel;
    @NonNull
    public final com.cn.quatarel.widget.NToolbar appToolbar;
    @NonNull
    public final android.widget.FrameLayout licenseValidUntilLayout;
    @NonNull
    public final android.widget.FrameLayout btnSelectBusinessAddress;
    @NonNull
    public final android.widget.FrameLayout numberValidUntilLayout;
    @NonNull
    public final com.cn.quatarel.widget.NoEmojiEditText creditCodeEdit;
    @NonNull
    public final com.cn.quatarel.widget.NoEmojiEditText phoneInput;
    @NonNull
    public final android.widget.EditText verifyCodeEdit;
    @NonNull
    public final android.widget.FrameLayout flBottom;
    @NonNull
    public final com.tanis.baselib.widget.RoundImageView portraitImage;
    @NonNull
    public final com.tanis.baselib.widget.RoundImageView ivBusinessLicenseExample;
    @NonNull
    public final android.widget.ImageView firstClickView;
    @NonNull
    public final android.widget.ImageView thirdClickView;
    @NonNull
    public final android.widget.ImageView fourthClickView;
    @NonNull
    public final android.widget.ImageView secondClickView;
    @NonNull
    public final com.tanis.baselib.widget.RoundImageView emblemImage;
    @NonNull
    public final com.tanis.baselib.widget.RoundImageView ivEmblemExample;
    @NonNull
    public final com.tanis.baselib.widget.RoundImageView idCardByHandImage;
    @NonNull
    public final com.tanis.baselib.widget.RoundImageView ivIdCardByHandExample;
    @NonNull
    public final com.tanis.baselib.widget.RoundImageView businessLicenseImage;
    @NonNull
    public final com.tanis.baselib.widget.RoundImageView ivPortraitExample;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.widget.TextView cityText;
    @NonNull
    public final android.widget.TextView areaText;
    @NonNull
    public final android.widget.TextView sendCodeButton;
    @NonNull
    public final android.widget.TextView tvSubmit;

    public AccountEditBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.cn.quatarel.widget.NToolbar appToolbar
        , android.widget.FrameLayout licenseValidUntilLayout
        , android.widget.FrameLayout btnSelectBusinessAddress
        , android.widget.FrameLayout numberValidUntilLayout
        , com.cn.quatarel.widget.NoEmojiEditText creditCodeEdit
        , com.cn.quatarel.widget.NoEmojiEditText phoneInput
        , android.widget.EditText verifyCodeEdit
        , android.widget.FrameLayout flBottom
        , com.tanis.baselib.widget.RoundImageView portraitImage
        , com.tanis.baselib.widget.RoundImageView ivBusinessLicenseExample
        , android.widget.ImageView firstClickView
        , android.widget.ImageView thirdClickView
        , android.widget.ImageView fourthClickView
        , android.widget.ImageView secondClickView
        , com.tanis.baselib.widget.RoundImageView emblemImage
        , com.tanis.baselib.widget.RoundImageView ivEmblemExample
        , com.tanis.baselib.widget.RoundImageView idCardByHandImage
        , com.tanis.baselib.widget.RoundImageView ivIdCardByHandExample
        , com.tanis.baselib.widget.RoundImageView businessLicenseImage
        , com.tanis.baselib.widget.RoundImageView ivPortraitExample
        , android.widget.ScrollView scrollView
        , android.widget.TextView cityText
        , android.widget.TextView areaText
        , android.widget.TextView sendCodeButton
        , android.widget.TextView tvSubmit
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appToolbar = appToolbar;
        this.licenseValidUntilLayout = licenseValidUntilLayout;
        this.btnSelectBusinessAddress = btnSelectBusinessAddress;
        this.numberValidUntilLayout = numberValidUntilLayout;
        this.creditCodeEdit = creditCodeEdit;
        this.phoneInput = phoneInput;
        this.verifyCodeEdit = verifyCodeEdit;
        this.flBottom = flBottom;
        this.portraitImage = portraitImage;
        this.ivBusinessLicenseExample = ivBusinessLicenseExample;
        this.firstClickView = firstClickView;
        this.thirdClickView = thirdClickView;
        this.fourthClickView = fourthClickView;
        this.secondClickView = secondClickView;
        this.emblemImage = emblemImage;
        this.ivEmblemExample = ivEmblemExample;
        this.idCardByHandImage = idCardByHandImage;
        this.ivIdCardByHandExample = ivIdCardByHandExample;
        this.businessLicenseImage = businessLicenseImage;
        this.ivPortraitExample = ivPortraitExample;
        this.scrollView = scrollView;
        this.cityText = cityText;
        this.areaText = areaText;
        this.sendCodeButton = sendCodeButton;
        this.tvSubmit = tvSubmit;
    }

    public abstract void setViewModel(@Nullable app.verify.MerchantVerifyViewModel viewModel);

    @Nullable
    public app.verify.MerchantVerifyViewModel getViewModel() {
        return viewModel;
    }
}
