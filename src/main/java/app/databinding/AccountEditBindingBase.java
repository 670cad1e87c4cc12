/*
 * Holds the enterprise verification form's views and its MerchantVerifyViewModel for the binding
 * subclass. The constructor takes the binding component, root view and local field count and
 * passes those three to ViewDataBinding. It then stores each view in a final field, in parameter
 * order. The subclass supplies setViewModel. getViewModel returns the protected viewModel field as
 * it stands, so it is null until something assigns it.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Enterprise verification form (app_fragment_enterprise_verify): the views and view model of AccountEditBinding.
 */
public abstract class AccountEditBindingBase extends ViewDataBinding {

    @NonNull
    public final com.cn.quatarel.widget.NToolbar appToolbar;
    @NonNull
    public final android.widget.FrameLayout numberValidUntilLayout;
    @NonNull
    public final android.widget.FrameLayout btnSelectBusinessAddress;
    @NonNull
    public final android.widget.FrameLayout licenseValidUntilLayout;
    /**
     * phoneInput and verifyCodeEdit use the app's NoEmojiEditText, while creditCodeEdit is a plain
     * EditText.
     */
    @NonNull
    public final com.cn.quatarel.widget.NoEmojiEditText phoneInput;
    @NonNull
    public final com.cn.quatarel.widget.NoEmojiEditText verifyCodeEdit;
    @NonNull
    public final android.widget.EditText creditCodeEdit;
    @NonNull
    public final android.widget.FrameLayout flBottom;
    /**
     * The click views run first, then third, then (after the four ImageViews) fourth and second.
     * The constructor parameters follow the same order, so a caller must pass views by position;
     * swapping two RoundImageViews still compiles.
     */
    @NonNull
    public final com.tanis.baselib.widget.RoundImageView firstClickView;
    @NonNull
    public final com.tanis.baselib.widget.RoundImageView thirdClickView;
    @NonNull
    public final android.widget.ImageView portraitImage;
    @NonNull
    public final android.widget.ImageView emblemImage;
    @NonNull
    public final android.widget.ImageView idCardByHandImage;
    @NonNull
    public final android.widget.ImageView businessLicenseImage;
    @NonNull
    public final com.tanis.baselib.widget.RoundImageView fourthClickView;
    @NonNull
    public final com.tanis.baselib.widget.RoundImageView secondClickView;
    /**
     * ivBusinessLicense, ivPortrait, ivEmblem and ivIdCardByHand are RoundImageViews, separate
     * from the plain ImageViews of the same subjects above.
     */
    @NonNull
    public final com.tanis.baselib.widget.RoundImageView ivBusinessLicense;
    @NonNull
    public final com.tanis.baselib.widget.RoundImageView ivPortrait;
    @NonNull
    public final com.tanis.baselib.widget.RoundImageView ivEmblem;
    @NonNull
    public final com.tanis.baselib.widget.RoundImageView ivIdCardByHand;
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

    @Bindable
    protected app.verify.MerchantVerifyViewModel viewModel;

    /**
     * Protected, so only subclasses and this package can call it. The parameters after
     * _localFieldCount must match the field order. _localFieldCount is the number of observable
     * fields the subclass tracks.
     */
    protected AccountEditBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , com.cn.quatarel.widget.NToolbar appToolbar
            , android.widget.FrameLayout numberValidUntilLayout
            , android.widget.FrameLayout btnSelectBusinessAddress
            , android.widget.FrameLayout licenseValidUntilLayout
            , com.cn.quatarel.widget.NoEmojiEditText phoneInput
            , com.cn.quatarel.widget.NoEmojiEditText verifyCodeEdit
            , android.widget.EditText creditCodeEdit
            , android.widget.FrameLayout flBottom
            , com.tanis.baselib.widget.RoundImageView firstClickView
            , com.tanis.baselib.widget.RoundImageView thirdClickView
            , android.widget.ImageView portraitImage
            , android.widget.ImageView emblemImage
            , android.widget.ImageView idCardByHandImage
            , android.widget.ImageView businessLicenseImage
            , com.tanis.baselib.widget.RoundImageView fourthClickView
            , com.tanis.baselib.widget.RoundImageView secondClickView
            , com.tanis.baselib.widget.RoundImageView ivBusinessLicense
            , com.tanis.baselib.widget.RoundImageView ivPortrait
            , com.tanis.baselib.widget.RoundImageView ivEmblem
            , com.tanis.baselib.widget.RoundImageView ivIdCardByHand
            , android.widget.ScrollView scrollView
            , android.widget.TextView cityText
            , android.widget.TextView areaText
            , android.widget.TextView sendCodeButton
            , android.widget.TextView tvSubmit
    ) {
        // super runs first, as Java requires. Each final field is then assigned exactly once, and
        // each view passed in should be non-null to match its @NonNull annotation.
        super(_bindingComponent, _root, _localFieldCount);
        this.appToolbar = appToolbar;
        this.numberValidUntilLayout = numberValidUntilLayout;
        this.btnSelectBusinessAddress = btnSelectBusinessAddress;
        this.licenseValidUntilLayout = licenseValidUntilLayout;
        this.phoneInput = phoneInput;
        this.verifyCodeEdit = verifyCodeEdit;
        this.creditCodeEdit = creditCodeEdit;
        this.flBottom = flBottom;
        this.firstClickView = firstClickView;
        this.thirdClickView = thirdClickView;
        this.portraitImage = portraitImage;
        this.emblemImage = emblemImage;
        this.idCardByHandImage = idCardByHandImage;
        this.businessLicenseImage = businessLicenseImage;
        this.fourthClickView = fourthClickView;
        this.secondClickView = secondClickView;
        this.ivBusinessLicense = ivBusinessLicense;
        this.ivPortrait = ivPortrait;
        this.ivEmblem = ivEmblem;
        this.ivIdCardByHand = ivIdCardByHand;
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
