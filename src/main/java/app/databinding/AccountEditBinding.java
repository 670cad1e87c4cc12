/*
 * Binds a merchant-verification view model to a form layout in both directions. executeBindings
 * copies LiveData values into edit texts, check boxes, image views and a send-code button, and the
 * InverseBindingListener fields copy user edits back into the same LiveData objects. Pending work
 * is tracked in the dirtyFlags bit set: one bit per observed LiveData slot, 0x800000 for a new
 * view model and 0x1000000 for a full rebind. onFieldChange and setViewModel only set bits and
 * request a rebind; executeBindings later takes and clears the bits under the same lock and
 * updates only the views whose mask matches. Four click callbacks route through
 * _internalCallbackOnClick to clear uploaded image URLs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.cn.quatarel.widget.NToolbar;
import com.cn.quatarel.widget.NoEmojiEditText;
import com.tanis.baselib.widget.RoundImageView;
import com.tanis.baselib.widget.edittext.MobileStyleEditText;

import app.cashout.model.ViewBindingAdapter;
import app.core.BooleanLiveData;
import app.core.StringLiveData;
import app.image.ImageLoader2;
import app.verify.MerchantVerifyViewModel;
import com.cn.quatarel.R;

/**
 * Implements ClickHandler so the four ClickListener objects built in the constructor have a
 * handler to hold. Each holds a numeric id, and _internalCallbackOnClick switches on that id, not
 * on the clicked view, to pick the view-model method.
 */
public class AccountEditBinding extends AccountEditBindingBase implements app.click.ClickListener.ClickHandler {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings receives no include
     * table.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 28 to 36 of the bindings array for views that have an id but no
     * binding expression. mapBindings uses this table to place them, and the second constructor
     * casts them back out by those same indices, for example slot 28 as the NToolbar and slot 36
     * as the submit TextView.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Every index here must stay below the 37 passed to mapBindings and must not reuse one of
        // the slots 0 to 27 that hold the bound views, or two views would land in one slot.
        sViewsWithIds.put(R.id.app_toolbar, 28);
        sViewsWithIds.put(R.id.scroll_view, 29);
        sViewsWithIds.put(R.id.btn_select_business_address, 30);
        sViewsWithIds.put(R.id.iv_business_license_example, 31);
        sViewsWithIds.put(R.id.iv_portrait_example, 32);
        sViewsWithIds.put(R.id.iv_emblem_example, 33);
        sViewsWithIds.put(R.id.iv_id_card_by_hand_example, 34);
        sViewsWithIds.put(R.id.fl_bottom, 35);
        sViewsWithIds.put(R.id.tv_submit, 36);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Shows viewModel.getName() and writes edits back through passwordTextListener; it is disabled
     * whenever the isEnterprise value is true.
     */
    @NonNull
    public final NoEmojiEditText nameEdit;
    /**
     * Shows getEmail() and writes edits back through confirmTextListener. Unlike nameEdit, it is
     * not part of the isEnterprise enable block.
     */
    @NonNull
    public final NoEmojiEditText phoneEdit;
    /**
     * Mirrors numberValidForever in both directions. The same boolean is passed to setGoneIf for
     * numberValidUntilLayout.
     */
    @NonNull
    public final AppCompatCheckBox agreeCheck;
    /**
     * Two-way with getNumber() through codeTextListener; enabled only while isEnterprise is false
     * or null.
     */
    @NonNull
    public final NoEmojiEditText codeEdit;
    /**
     * Two-way with getContactPhone() through mobileTextListener, and enabled by the same
     * isEnterprise rule as codeEdit.
     */
    @NonNull
    public final MobileStyleEditText mobileEdit;
    /**
     * Carries no text binding; only its enabled state follows isEnterprise, through the
     * bindEnabled adapter instead of setEnabled.
     */
    @NonNull
    public final FrameLayout mobileFrame;
    /**
     * Two-way with getContactPersonName() through addressTextListener; enabled by the isEnterprise
     * rule.
     */
    @NonNull
    public final NoEmojiEditText addressEdit;
    /**
     * Although typed as a plain TextView, it is bound both ways with
     * businessLicenseValidUntilText, since titleTextListener watches its text.
     */
    @NonNull
    public final TextView titleText;
    /**
     * Two-way with getAddress() through remarkTextListener; its enabled state is not bound.
     */
    @NonNull
    public final NoEmojiEditText remarkEdit;
    /**
     * Two-way with getBusinessScope() through nicknameTextListener; its enabled state is not
     * bound.
     */
    @NonNull
    public final NoEmojiEditText nicknameEdit;
    /**
     * Mirrors businessLicenseForever in both directions. The same boolean is passed to setGoneIf
     * for licenseValidUntilLayout.
     */
    @NonNull
    public final AppCompatCheckBox defaultCheck;
    // listeners
    public InverseBindingListener nameTextListener = new InverseBindingListener() {
        // Runs on every text change of creditCodeEdit once executeBindings has attached it during
        // a full rebind. It reads the current text and stores it into viewModel.getCreditCode().
        // If the view model or that LiveData is null, the edit is dropped and nothing in the view
        // model changes. setValue notifies the observer in slot 6, which sets bit 0x40 and
        // schedules a pass; that pass calls setText with the same string, which leaves the view
        // alone, so the loop ends there.
        @Override
        public void onChange() {
            // Inverse of viewModel.creditCode.getValue()
            //         is viewModel.creditCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(AccountEditBinding.this.creditCodeEdit);
            // viewModel
            MerchantVerifyViewModel viewModel = AccountEditBinding.this.viewModel;
            // viewModel.creditCode
            MutableLiveData<java.lang.String> creditCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.creditCode != null
            boolean viewModelCreditCodeJavaLangObjectNull = false;

            // The view model is read fresh from the field each time, so a view model swapped in by
            // setViewModel receives later edits without reattaching the watcher.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // The same getter that executeBindings reads into slot 6, so text written here
                // comes back to creditCodeEdit on the next pass.
                creditCode = viewModel.getCreditCode();

                viewModelCreditCodeJavaLangObjectNull = (creditCode) != (null);
                if (viewModelCreditCodeJavaLangObjectNull) {

                    // MutableLiveData.setValue must run on the main thread, which holds here
                    // because text watchers fire on the UI thread.
                    creditCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public InverseBindingListener phoneTextListener = new InverseBindingListener() {
        // Copies phoneInput's text into getCompanyName(). executeBindings reads that same LiveData
        // into slot 18 and shows it in phoneInput, so both directions go through one object.
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.getValue()
            //         is viewModel.phone.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(AccountEditBinding.this.phoneInput);
            // viewModel
            MerchantVerifyViewModel viewModel = AccountEditBinding.this.viewModel;
            // viewModel.phone
            MutableLiveData<java.lang.String> phone = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // Example: typing "A" makes getTextString return "A"; setValue("A") reaches
                // onChangeViewModelPhone, which sets 0x40000, and the next pass reruns only the
                // blocks whose mask contains 0x40000.
                phone = viewModel.getCompanyName();

                viewModelPhoneJavaLangObjectNull = (phone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {

                    phone.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public InverseBindingListener emailTextListener = new InverseBindingListener() {
        // Copies verifyCodeEdit's text into getVerifyCode(), the LiveData observed in slot 3 under
        // bit 0x8. The send button's state does not depend on this value.
        @Override
        public void onChange() {
            // Inverse of viewModel.verifyCode.getValue()
            //         is viewModel.verifyCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(AccountEditBinding.this.verifyCodeEdit);
            // viewModel
            MerchantVerifyViewModel viewModel = AccountEditBinding.this.viewModel;
            // viewModel.verifyCode
            MutableLiveData<java.lang.String> viewModelVerifyCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.verifyCode != null
            boolean viewModelVerifyCodeJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelVerifyCode = viewModel.getVerifyCode();

                viewModelVerifyCodeJavaLangObjectNull = (viewModelVerifyCode) != (null);
                if (viewModelVerifyCodeJavaLangObjectNull) {

                    viewModelVerifyCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public InverseBindingListener passwordTextListener = new InverseBindingListener() {
        // Copies nameEdit's text into getName(), the LiveData observed in slot 16 under bit
        // 0x10000.
        @Override
        public void onChange() {
            // Inverse of viewModel.name.getValue()
            //         is viewModel.name.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(AccountEditBinding.this.nameEdit);
            // viewModel
            MerchantVerifyViewModel viewModel = AccountEditBinding.this.viewModel;
            // viewModel.name
            MutableLiveData<java.lang.String> viewModelName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.name != null
            boolean viewModelNameJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelName = viewModel.getName();

                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {

                    viewModelName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public InverseBindingListener confirmTextListener = new InverseBindingListener() {
        // Copies phoneEdit's text into getEmail(). executeBindings reads the same getter into slot
        // 14 under bit 0x4000 and writes it back into phoneEdit.
        @Override
        public void onChange() {
            // Inverse of viewModel.contactPhone.getValue()
            //         is viewModel.contactPhone.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(AccountEditBinding.this.phoneEdit);
            // viewModel
            MerchantVerifyViewModel viewModel = AccountEditBinding.this.viewModel;
            // viewModel.contactPhone != null
            boolean viewModelContactPhoneJavaLangObjectNull = false;
            // viewModel.contactPhone
            MutableLiveData<java.lang.String> viewModelContactPhone = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelContactPhone = viewModel.getEmail();

                viewModelContactPhoneJavaLangObjectNull = (viewModelContactPhone) != (null);
                if (viewModelContactPhoneJavaLangObjectNull) {

                    viewModelContactPhone.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public InverseBindingListener agreeCheckListener = new InverseBindingListener() {
        // Attached through CompoundButtonBindingAdapter.setListeners, so it runs on each
        // checked-state change. The primitive isChecked result is boxed and stored in
        // getNumberValidForever(), slot 17 under bit 0x20000.
        @Override
        public void onChange() {
            // Inverse of viewModel.numberValidForever.getValue()
            //         is viewModel.numberValidForever.setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = AccountEditBinding.this.agreeCheck.isChecked();
            // viewModel.numberValidForever != null
            boolean viewModelNumberValidForeverJavaLangObjectNull = false;
            // viewModel.numberValidForever
            MutableLiveData<java.lang.Boolean> viewModelNumberValidForever = null;
            // viewModel
            MerchantVerifyViewModel viewModel = AccountEditBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // Example: ticking the box stores TRUE. The next pass unboxes it to true, passes
                // true to setGoneIf for numberValidUntilLayout and sets agreeCheck to checked
                // again, which it already is.
                viewModelNumberValidForever = viewModel.getNumberValidForever();

                viewModelNumberValidForeverJavaLangObjectNull = (viewModelNumberValidForever) != (null);
                if (viewModelNumberValidForeverJavaLangObjectNull) {

                    viewModelNumberValidForever.setValue(((java.lang.Boolean) (callbackArg_0)));
                }
            }
        }
    };
    public InverseBindingListener codeTextListener = new InverseBindingListener() {
        // Copies codeEdit's text into getNumber(), the LiveData observed in slot 21 under bit
        // 0x200000.
        @Override
        public void onChange() {
            // Inverse of viewModel.code.getValue()
            //         is viewModel.code.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(AccountEditBinding.this.codeEdit);
            // viewModel
            MerchantVerifyViewModel viewModel = AccountEditBinding.this.viewModel;
            // viewModel.code != null
            boolean viewModelCodeJavaLangObjectNull = false;
            // viewModel.code
            MutableLiveData<java.lang.String> viewModelCode = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCode = viewModel.getNumber();

                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {

                    viewModelCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public InverseBindingListener mobileTextListener = new InverseBindingListener() {
        // Copies mobileEdit's text into getContactPhone(), the LiveData observed in slot 11 under
        // bit 0x800.
        @Override
        public void onChange() {
            // Inverse of viewModel.mobile.getValue()
            //         is viewModel.mobile.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(AccountEditBinding.this.mobileEdit);
            // viewModel.mobile != null
            boolean viewModelMobileJavaLangObjectNull = false;
            // viewModel
            MerchantVerifyViewModel viewModel = AccountEditBinding.this.viewModel;
            // viewModel.mobile
            MutableLiveData<java.lang.String> viewModelMobile = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMobile = viewModel.getContactPhone();

                viewModelMobileJavaLangObjectNull = (viewModelMobile) != (null);
                if (viewModelMobileJavaLangObjectNull) {

                    viewModelMobile.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public InverseBindingListener addressTextListener = new InverseBindingListener() {
        // Copies addressEdit's text into getContactPersonName(), slot 15 under bit 0x8000.
        @Override
        public void onChange() {
            // Inverse of viewModel.contactPersonName.getValue()
            //         is viewModel.contactPersonName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(AccountEditBinding.this.addressEdit);
            // viewModel
            MerchantVerifyViewModel viewModel = AccountEditBinding.this.viewModel;
            // viewModel.contactPersonName != null
            boolean viewModelContactPersonNameJavaLangObjectNull = false;
            // viewModel.contactPersonName
            MutableLiveData<java.lang.String> viewModelContactPersonName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelContactPersonName = viewModel.getContactPersonName();

                viewModelContactPersonNameJavaLangObjectNull = (viewModelContactPersonName) != (null);
                if (viewModelContactPersonNameJavaLangObjectNull) {

                    viewModelContactPersonName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public InverseBindingListener titleTextListener = new InverseBindingListener() {
        // Copies titleText's text into getBusinessLicenseValidUntilText(), slot 0 under bit 0x1.
        // The watcher also sees text set by executeBindings itself, so a forward update writes the
        // same string back once and causes one more pass that changes nothing.
        @Override
        public void onChange() {
            // Inverse of viewModel.businessLicenseValidUntilText.getValue()
            //         is viewModel.businessLicenseValidUntilText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(AccountEditBinding.this.titleText);
            // viewModel
            MerchantVerifyViewModel viewModel = AccountEditBinding.this.viewModel;
            // viewModel.businessLicenseValidUntilText != null
            boolean viewModelBusinessLicenseValidUntilTextJavaLangObjectNull = false;
            // viewModel.businessLicenseValidUntilText
            MutableLiveData<java.lang.String> viewModelBusinessLicenseValidUntilText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelBusinessLicenseValidUntilText = viewModel.getBusinessLicenseValidUntilText();

                viewModelBusinessLicenseValidUntilTextJavaLangObjectNull = (viewModelBusinessLicenseValidUntilText) != (null);
                if (viewModelBusinessLicenseValidUntilTextJavaLangObjectNull) {

                    viewModelBusinessLicenseValidUntilText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public InverseBindingListener remarkTextListener = new InverseBindingListener() {
        // Copies remarkEdit's text into getAddress(), slot 12 under bit 0x1000.
        @Override
        public void onChange() {
            // Inverse of viewModel.address.getValue()
            //         is viewModel.address.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(AccountEditBinding.this.remarkEdit);
            // viewModel
            MerchantVerifyViewModel viewModel = AccountEditBinding.this.viewModel;
            // viewModel.address != null
            boolean viewModelAddressJavaLangObjectNull = false;
            // viewModel.address
            MutableLiveData<java.lang.String> viewModelAddress = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelAddress = viewModel.getAddress();

                viewModelAddressJavaLangObjectNull = (viewModelAddress) != (null);
                if (viewModelAddressJavaLangObjectNull) {

                    viewModelAddress.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public InverseBindingListener nicknameTextListener = new InverseBindingListener() {
        // Copies nicknameEdit's text into getBusinessScope(), slot 4 under bit 0x10.
        @Override
        public void onChange() {
            // Inverse of viewModel.businessScope.getValue()
            //         is viewModel.businessScope.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(AccountEditBinding.this.nicknameEdit);
            // viewModel
            MerchantVerifyViewModel viewModel = AccountEditBinding.this.viewModel;
            // viewModel.businessScope != null
            boolean viewModelBusinessScopeJavaLangObjectNull = false;
            // viewModel.businessScope
            MutableLiveData<java.lang.String> viewModelBusinessScope = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelBusinessScope = viewModel.getBusinessScope();

                viewModelBusinessScopeJavaLangObjectNull = (viewModelBusinessScope) != (null);
                if (viewModelBusinessScopeJavaLangObjectNull) {

                    viewModelBusinessScope.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    public InverseBindingListener defaultCheckListener = new InverseBindingListener() {
        // Stores defaultCheck's checked state into getBusinessLicenseForever(), slot 5 under bit
        // 0x20. The next pass uses that one value both to check the box and as the setGoneIf
        // argument for licenseValidUntilLayout.
        @Override
        public void onChange() {
            // Inverse of viewModel.businessLicenseForever.getValue()
            //         is viewModel.businessLicenseForever.setValue((boolean) callbackArg_0)
            boolean callbackArg_0 = AccountEditBinding.this.defaultCheck.isChecked();
            // viewModel.businessLicenseForever != null
            boolean viewModelBusinessLicenseForeverJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.businessLicenseForever
            MutableLiveData<java.lang.Boolean> viewModelBusinessLicenseForever = null;
            // viewModel
            MerchantVerifyViewModel viewModel = AccountEditBinding.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelBusinessLicenseForever = viewModel.getBusinessLicenseForever();

                viewModelBusinessLicenseForeverJavaLangObjectNull = (viewModelBusinessLicenseForever) != (null);
                if (viewModelBusinessLicenseForeverJavaLangObjectNull) {

                    viewModelBusinessLicenseForever.setValue(((java.lang.Boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Pending-change bit set shared by the change callbacks and executeBindings; every read and
     * write is inside synchronized(this). Slot n of onFieldChange owns bit 1<<n, so slot 6 is 0x40
     * and slot 22 is 0x400000. 0x800000 marks a new view model and 0x1000000 a full rebind. The
     * -1L start value is replaced by invalidateAll before the constructor returns.
     */
    public long dirtyFlags = -1L;
    /**
     * The four click listeners are created once in the constructor and attached only in the
     * full-rebind branch of executeBindings. Each carries the id that _internalCallbackOnClick
     * switches on: 1 clears the business licence URL, 2 the portrait URL, 3 the emblem URL and 4
     * the hand-held ID card URL.
     */
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;

    /**
     * Builds the 37-slot bindings array by walking root with mapBindings. Indices 0 to 36 are the
     * ones the second constructor casts from, with 28 to 36 coming from sViewsWithIds.
     */
    public AccountEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array. The 23 passed to super is the number of LiveData slots, matching
     * the localFieldId cases 0 to 22 in onFieldChange and the indices given to
     * updateLiveDataRegistration. Each cast assumes the view in that slot has the listed type; a
     * view of another type fails here with ClassCastException.
     */
    public AccountEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 23
            , (NToolbar) bindings[28]
            , (FrameLayout) bindings[6]
            , (FrameLayout) bindings[30]
            , (FrameLayout) bindings[19]
            , (NoEmojiEditText) bindings[1]
            , (NoEmojiEditText) bindings[18]
            , (EditText) bindings[25]
            , (FrameLayout) bindings[35]
            , (RoundImageView) bindings[9]
            , (RoundImageView) bindings[31]
            , (ImageView) bindings[10]
            , (ImageView) bindings[14]
            , (ImageView) bindings[16]
            , (ImageView) bindings[12]
            , (RoundImageView) bindings[13]
            , (RoundImageView) bindings[33]
            , (RoundImageView) bindings[15]
            , (RoundImageView) bindings[34]
            , (RoundImageView) bindings[11]
            , (RoundImageView) bindings[32]
            , (ScrollView) bindings[29]
            , (TextView) bindings[7]
            , (TextView) bindings[20]
            , (TextView) bindings[26]
            , (TextView) bindings[36]
            );
        // Tags are cleared once the views are mapped, since mapBindings has already used them to
        // find each view and the tag slot is then free for other uses.
        this.licenseValidUntilLayout.setTag(null);
        this.numberValidUntilLayout.setTag(null);
        this.creditCodeEdit.setTag(null);
        this.phoneInput.setTag(null);
        this.verifyCodeEdit.setTag(null);
        this.portraitImage.setTag(null);
        this.firstClickView.setTag(null);
        this.thirdClickView.setTag(null);
        this.fourthClickView.setTag(null);
        this.secondClickView.setTag(null);
        this.emblemImage.setTag(null);
        this.idCardByHandImage.setTag(null);
        this.businessLicenseImage.setTag(null);
        // The root sits at index 0; the typed fields of this class take slots 0, 2 to 5, 8, 17 and
        // 21 to 24, and 27, while the remaining numbered slots went to the super constructor.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameEdit = (NoEmojiEditText) bindings[17];
        this.nameEdit.setTag(null);
        this.phoneEdit = (NoEmojiEditText) bindings[2];
        this.phoneEdit.setTag(null);
        this.agreeCheck = (AppCompatCheckBox) bindings[21];
        this.agreeCheck.setTag(null);
        this.codeEdit = (NoEmojiEditText) bindings[22];
        this.codeEdit.setTag(null);
        this.mobileEdit = (MobileStyleEditText) bindings[23];
        this.mobileEdit.setTag(null);
        this.mobileFrame = (FrameLayout) bindings[24];
        this.mobileFrame.setTag(null);
        this.addressEdit = (NoEmojiEditText) bindings[27];
        this.addressEdit.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.remarkEdit = (NoEmojiEditText) bindings[4];
        this.remarkEdit.setTag(null);
        this.nicknameEdit = (NoEmojiEditText) bindings[5];
        this.nicknameEdit.setTag(null);
        this.defaultCheck = (AppCompatCheckBox) bindings[8];
        this.defaultCheck.setTag(null);
        this.cityText.setTag(null);
        this.areaText.setTag(null);
        this.sendCodeButton.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback2 = new app.click.ClickListener(this, 2);
        mCallback1 = new app.click.ClickListener(this, 1);
        mCallback3 = new app.click.ClickListener(this, 3);
        mCallback4 = new app.click.ClickListener(this, 4);
        // Called last so every field, listener and callback exists before the first pass, which is
        // the pass that attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of OR-ing. The full-rebind bit 0x1000000 is in every mask tested in
        // executeBindings, so this one bit reruns every block, including the listener block that
        // no other bit reaches. Other pending bits can be dropped because the full pass covers
        // them.
        synchronized(this) {
                dirtyFlags = 0x1000000L;
        }
        // Called outside the lock; it schedules executeBindings, which reads the bit on that later
        // pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from the moment any bit is set by invalidateAll, setViewModel or an onChange
        // handler until executeBindings takes the bits. There are no included child bindings to
        // ask as well.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Generic entry for setting variables by id. Only id 6 is accepted and forwarded to
        // setViewModel; any other id returns false and changes nothing. An object of the wrong
        // type under id 6 throws ClassCastException at the cast.
        boolean variableSet = true;
            if (6 == variableId) {
                setViewModel((MerchantVerifyViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MerchantVerifyViewModel ViewModel) {
        // The reference is stored before the bit is set, so a pass triggered by the bit always
        // sees the new model. Bit 0x800000 is in every per-slot mask, so that pass re-reads every
        // LiveData from the new model and moves each observer slot to it. A null model is allowed:
        // every getter is skipped, values fall back to null or false, and the slots are emptied.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x800000L;
        }
        // Notifies anything observing this binding that the variable changed, using the same id
        // that setVariable accepts.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed LiveData changes. localFieldId is the slot that executeBindings
        // gave to updateLiveDataRegistration, so these cases must stay in step with those
        // registration indices. A true return tells the caller that a rebind is needed. Slot 1
        // only delivers changes after the conditional checkingFlag block in executeBindings has
        // registered it.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBusinessLicenseValidUntilText((StringLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelCheckingFlag((BooleanLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelSendEnabled((BooleanLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelVerifyCode((StringLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelBusinessScope((StringLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelBusinessLicenseForever((BooleanLiveData) object, fieldId);
            case 6 :
                return onChangeViewModelCreditCode((StringLiveData) object, fieldId);
            case 7 :
                return onChangeViewModelArea((StringLiveData) object, fieldId);
            case 8 :
                return onChangeViewModelVerifyCodeLabel((StringLiveData) object, fieldId);
            case 9 :
                return onChangeViewModelBusinessLicenseUrl((StringLiveData) object, fieldId);
            case 10 :
                return onChangeViewModelIdCardByHandUrl((StringLiveData) object, fieldId);
            case 11 :
                return onChangeViewModelMobile((StringLiveData) object, fieldId);
            case 12 :
                return onChangeViewModelAddress((StringLiveData) object, fieldId);
            case 13 :
                return onChangeViewModelIsEnterprise((BooleanLiveData) object, fieldId);
            case 14 :
                return onChangeViewModelContactPhone((StringLiveData) object, fieldId);
            case 15 :
                return onChangeViewModelContactPersonName((StringLiveData) object, fieldId);
            case 16 :
                return onChangeViewModelName((StringLiveData) object, fieldId);
            case 17 :
                return onChangeViewModelNumberValidForever((BooleanLiveData) object, fieldId);
            case 18 :
                return onChangeViewModelPhone((StringLiveData) object, fieldId);
            case 19 :
                return onChangeViewModelCity((StringLiveData) object, fieldId);
            case 20 :
                return onChangeViewModelEmblemUrl((StringLiveData) object, fieldId);
            case 21 :
                return onChangeViewModelCode((StringLiveData) object, fieldId);
            case 22 :
                return onChangeViewModelPortraitUrl((StringLiveData) object, fieldId);
        }
        // A slot outside 0 to 22 returns false, so no rebind is requested.
        return false;
    }
    /**
     * Each handler accepts only fieldId 0, which marks a change of the whole LiveData value, and
     * then sets its slot's bit; any other fieldId returns false and marks nothing. Example: a new
     * value in slot 0 sets 0x1, and the next pass reruns only the blocks masked 0x1800001, which
     * ends in setText on titleText.
     */
    public final boolean onChangeViewModelBusinessLicenseValidUntilText(StringLiveData ViewmodelBusinessLicenseValidUntilText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 shares mask 0x1800006 with sendEnabled's 0x4, so a checkingFlag change reruns the
     * whole send-button computation, not a block of its own.
     */
    public final boolean onChangeViewModelCheckingFlag(BooleanLiveData ViewmodelCheckingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds the same send-button mask as 0x2, so enablement and color are recomputed
     * together.
     */
    public final boolean onChangeViewModelSendEnabled(BooleanLiveData ViewmodelSendEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelVerifyCode(StringLiveData ViewmodelVerifyCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelBusinessScope(StringLiveData ViewmodelBusinessScope, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelBusinessLicenseForever(BooleanLiveData ViewmodelBusinessLicenseForever, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 reruns only the creditCode read and setText on creditCodeEdit.
     */
    public final boolean onChangeViewModelCreditCode(StringLiveData ViewmodelCreditCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelArea(StringLiveData ViewmodelArea, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelVerifyCodeLabel(StringLiveData ViewmodelVerifyCodeLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 reruns both the image load into portraitImage and the setGoneIf call for
     * firstClickView.
     */
    public final boolean onChangeViewModelBusinessLicenseUrl(StringLiveData ViewmodelBusinessLicenseUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIdCardByHandUrl(StringLiveData ViewmodelIdCardByHandUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelMobile(StringLiveData ViewmodelMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelAddress(StringLiveData ViewmodelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 drives the enabled state of seven views at once.
     */
    public final boolean onChangeViewModelIsEnterprise(BooleanLiveData ViewmodelIsEnterprise, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelContactPhone(StringLiveData ViewmodelContactPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelContactPersonName(StringLiveData ViewmodelContactPersonName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelName(StringLiveData ViewmodelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelNumberValidForever(BooleanLiveData ViewmodelNumberValidForever, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPhone(StringLiveData ViewmodelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 belongs to slot 19, which executeBindings fills from getNumberValidUntilText and
     * shows in cityText.
     */
    public final boolean onChangeViewModelCity(StringLiveData ViewmodelCity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelEmblemUrl(StringLiveData ViewmodelEmblemUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200000 belongs to slot 21, read from getNumber and shown in codeEdit.
     */
    public final boolean onChangeViewModelCode(StringLiveData ViewmodelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPortraitUrl(StringLiveData ViewmodelPortraitUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // A snapshot of the bits is taken and the field cleared under the lock, so a change
        // arriving during the pass sets bits for another pass instead of being lost. The local
        // dirtyFlags shadows the field; bits above 0x1000000 that are added during the pass never
        // reach the field.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The view model is read once; a setViewModel during the pass applies on the following
        // pass, driven by its own 0x800000 bit.
        MerchantVerifyViewModel viewModel = this.viewModel;
        // Defaults used when a block is skipped or the view model is null: strings stay null,
        // booleans false and the color 0.
        java.lang.String viewmodelBusinessLicenseValidUntilTextGetValue = null;
        boolean viewmodelSendEnabledNot = false;
        java.lang.String viewmodelVerifyCodeGetValue = null;
        java.lang.String viewmodelBusinessScopeGetValue = null;
        boolean viewmodelBusinessLicenseForeverSafeUnbox = false;
        java.lang.String viewmodelCreditCodeGetValue = null;
        java.lang.String viewmodelAreaGetValue = null;
        java.lang.String viewmodelVerifyCodeLabelGetValue = null;
        java.lang.String viewmodelBusinessLicenseUrlGetValue = null;
        boolean viewmodelBusinessLicenseUrlIsEmpty = false;
        java.lang.String viewmodelIdCardByHandUrlGetValue = null;
        boolean viewmodelIdCardByHandUrlIsEmpty = false;
        java.lang.String viewmodelMobileGetValue = null;
        java.lang.String viewmodelAddressGetValue = null;
        boolean viewmodelIsEnterpriseNot = false;
        java.lang.String viewmodelContactPhoneGetValue = null;
        java.lang.String viewmodelContactPersonNameGetValue = null;
        java.lang.String viewmodelNameGetValue = null;
        boolean viewmodelNumberValidForeverSafeUnbox = false;
        java.lang.String viewmodelPhoneGetValue = null;
        java.lang.String viewmodelCityGetValue = null;
        java.lang.String viewmodelEmblemUrlGetValue = null;
        boolean viewmodelEmblemUrlIsEmpty = false;
        java.lang.String viewmodelCodeGetValue = null;
        java.lang.String viewmodelPortraitUrlGetValue = null;
        boolean viewmodelPortraitUrlIsEmpty = false;
        boolean viewmodelCheckingFlagSafeUnbox = false;
        int sendCodeButtonTextColor = 0;

        // 0x1ffffff is the union of bits 0x1 through 0x1000000. With nothing pending, all slot
        // reads are skipped, and the later blocks test their own masks.
        if ((dirtyFlags & 0x1ffffffL) != 0) {
            // Each mask pairs the slot bit with 0x800000 and 0x1000000, so a slot is re-read on
            // its own change, on a new view model or on a full rebind. Here 0x1800001 is 0x1000000
            // | 0x800000 | 0x1.
            if ((dirtyFlags & 0x1800001L) != 0) {
                    StringLiveData viewmodelBusinessLicenseValidUntilText = null;
                    if (viewModel != null) {
                        // read viewModel.businessLicenseValidUntilText
                        viewmodelBusinessLicenseValidUntilText = viewModel.getBusinessLicenseValidUntilText();
                    }
                    // Registration runs even when the getter gave null, which leaves slot 0
                    // without an observer. With a non-null LiveData, later value changes arrive as
                    // onFieldChange(0, ...).
                    updateLiveDataRegistration(0, viewmodelBusinessLicenseValidUntilText);

                    if (viewmodelBusinessLicenseValidUntilText != null) {
                        // read viewModel.businessLicenseValidUntilText.getValue()
                        viewmodelBusinessLicenseValidUntilTextGetValue = viewmodelBusinessLicenseValidUntilText.getValue();
                    }
            }
            // The send-button mask 0x1800006 covers both sendEnabled (0x4) and checkingFlag (0x2),
            // so a change in either one recomputes enablement and color.
            if ((dirtyFlags & 0x1800006L) != 0) {
                    BooleanLiveData viewmodelSendEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.sendEnabled
                        viewmodelSendEnabled = viewModel.getSendEnabled();
                    }
                    updateLiveDataRegistration(2, viewmodelSendEnabled);

                    // read !viewModel.sendEnabled.getValue()
                    viewmodelSendEnabledNot = !ViewDataBinding.safeUnbox(viewmodelSendEnabled != null ? viewmodelSendEnabled.getValue() : null);
                    // Because it repeats the enclosing test on an unchanged local copy, this
                    // always holds here; it adds one of two branch bits to the local copy.
                    if((dirtyFlags & 0x1800006L) != 0) {
                        // checkingFlag is only read (bit 0x10000000) while sendEnabled is false
                        if(viewmodelSendEnabledNot) {
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                // With sendEnabled true, 0x8000000 is set instead, so slot 1 is
                                // not re-fetched in this pass and its value stays at the false
                                // default.
                                dirtyFlags |= 0x8000000L;
                        }
                    }
            }
            if ((dirtyFlags & 0x1800008L) != 0) {
                    StringLiveData viewmodelVerifyCode = null;
                    if (viewModel != null) {
                        // read viewModel.verifyCode
                        viewmodelVerifyCode = viewModel.getVerifyCode();
                    }
                    updateLiveDataRegistration(3, viewmodelVerifyCode);

                    if (viewmodelVerifyCode != null) {
                        // read viewModel.verifyCode.getValue()
                        viewmodelVerifyCodeGetValue = viewmodelVerifyCode.getValue();
                    }
            }
            if ((dirtyFlags & 0x1800010L) != 0) {
                    StringLiveData viewmodelBusinessScope = null;
                    if (viewModel != null) {
                        // read viewModel.businessScope
                        viewmodelBusinessScope = viewModel.getBusinessScope();
                    }
                    updateLiveDataRegistration(4, viewmodelBusinessScope);

                    if (viewmodelBusinessScope != null) {
                        // read viewModel.businessScope.getValue()
                        viewmodelBusinessScopeGetValue = viewmodelBusinessScope.getValue();
                    }
            }
            // A null businessLicenseForever unboxes to false, so setGoneIf for the licence-date
            // layout receives false and defaultCheck is unchecked.
            if ((dirtyFlags & 0x1800020L) != 0) {
                    BooleanLiveData viewmodelBusinessLicenseForever = null;
                    if (viewModel != null) {
                        // read viewModel.businessLicenseForever
                        viewmodelBusinessLicenseForever = viewModel.getBusinessLicenseForever();
                    }
                    updateLiveDataRegistration(5, viewmodelBusinessLicenseForever);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.businessLicenseForever.getValue())
                    viewmodelBusinessLicenseForeverSafeUnbox = ViewDataBinding.safeUnbox(viewmodelBusinessLicenseForever != null ? viewmodelBusinessLicenseForever.getValue() : null);
            }
            if ((dirtyFlags & 0x1800040L) != 0) {
                    StringLiveData viewmodelCreditCode = null;
                    if (viewModel != null) {
                        // read viewModel.creditCode
                        viewmodelCreditCode = viewModel.getCreditCode();
                    }
                    updateLiveDataRegistration(6, viewmodelCreditCode);

                    if (viewmodelCreditCode != null) {
                        // read viewModel.creditCode.getValue()
                        viewmodelCreditCodeGetValue = viewmodelCreditCode.getValue();
                    }
            }
            // Slot 7 reads getArea, which is shown only in areaText, with no watcher writing back.
            if ((dirtyFlags & 0x1800080L) != 0) {
                    StringLiveData viewmodelArea = null;
                    if (viewModel != null) {
                        // read viewModel.area
                        viewmodelArea = viewModel.getArea();
                    }
                    updateLiveDataRegistration(7, viewmodelArea);

                    if (viewmodelArea != null) {
                        // read viewModel.area.getValue()
                        viewmodelAreaGetValue = viewmodelArea.getValue();
                    }
            }
            // Slot 8 reads getVerifyCodeLabel, which becomes the send button's text under its own
            // bit 0x100.
            if ((dirtyFlags & 0x1800100L) != 0) {
                    StringLiveData viewmodelVerifyCodeLabel = null;
                    if (viewModel != null) {
                        // read viewModel.verifyCodeLabel
                        viewmodelVerifyCodeLabel = viewModel.getVerifyCodeLabel();
                    }
                    updateLiveDataRegistration(8, viewmodelVerifyCodeLabel);

                    if (viewmodelVerifyCodeLabel != null) {
                        // read viewModel.verifyCodeLabel.getValue()
                        viewmodelVerifyCodeLabelGetValue = viewmodelVerifyCodeLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x1800200L) != 0) {
                    StringLiveData viewmodelBusinessLicenseUrl = null;
                    if (viewModel != null) {
                        // read viewModel.businessLicenseUrl
                        viewmodelBusinessLicenseUrl = viewModel.getBusinessLicenseUrl();
                    }
                    updateLiveDataRegistration(9, viewmodelBusinessLicenseUrl);

                    if (viewmodelBusinessLicenseUrl != null) {
                        // read viewModel.businessLicenseUrl.getValue()
                        viewmodelBusinessLicenseUrlGetValue = viewmodelBusinessLicenseUrl.getValue();
                    }
                    // isEmpty is computed only for a non-null value; a null URL leaves the flag
                    // false, the same as a non-empty one. Example: "" gives true, while null and
                    // "x" both give false.
                    if (viewmodelBusinessLicenseUrlGetValue != null) {
                        viewmodelBusinessLicenseUrlIsEmpty = viewmodelBusinessLicenseUrlGetValue.isEmpty();
                    }
            }
            if ((dirtyFlags & 0x1800400L) != 0) {
                    StringLiveData viewmodelIdCardByHandUrl = null;
                    if (viewModel != null) {
                        // read viewModel.idCardByHandUrl
                        viewmodelIdCardByHandUrl = viewModel.getIdCardByHandUrl();
                    }
                    updateLiveDataRegistration(10, viewmodelIdCardByHandUrl);

                    if (viewmodelIdCardByHandUrl != null) {
                        // read viewModel.idCardByHandUrl.getValue()
                        viewmodelIdCardByHandUrlGetValue = viewmodelIdCardByHandUrl.getValue();
                    }
                    if (viewmodelIdCardByHandUrlGetValue != null) {
                        viewmodelIdCardByHandUrlIsEmpty = viewmodelIdCardByHandUrlGetValue.isEmpty();
                    }
            }
            // Slot 11 is filled from getContactPhone, the same getter mobileTextListener writes,
            // so mobileEdit shows and edits one value.
            if ((dirtyFlags & 0x1800800L) != 0) {
                    StringLiveData viewmodelMobile = null;
                    if (viewModel != null) {
                        // read viewModel.mobile
                        viewmodelMobile = viewModel.getContactPhone();
                    }
                    updateLiveDataRegistration(11, viewmodelMobile);

                    if (viewmodelMobile != null) {
                        // read viewModel.mobile.getValue()
                        viewmodelMobileGetValue = viewmodelMobile.getValue();
                    }
            }
            if ((dirtyFlags & 0x1801000L) != 0) {
                    StringLiveData viewmodelAddress = null;
                    if (viewModel != null) {
                        // read viewModel.address
                        viewmodelAddress = viewModel.getAddress();
                    }
                    updateLiveDataRegistration(12, viewmodelAddress);

                    if (viewmodelAddress != null) {
                        // read viewModel.address.getValue()
                        viewmodelAddressGetValue = viewmodelAddress.getValue();
                    }
            }
            // Slot 13 reads getEnterprise; its negated value enables or disables the company
            // fields.
            if ((dirtyFlags & 0x1802000L) != 0) {
                    BooleanLiveData viewmodelIsEnterprise = null;
                    if (viewModel != null) {
                        // read viewModel.isEnterprise
                        viewmodelIsEnterprise = viewModel.getEnterprise();
                    }
                    updateLiveDataRegistration(13, viewmodelIsEnterprise);

                    // read !(viewModel.isEnterprise.getValue())
                    viewmodelIsEnterpriseNot = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(viewmodelIsEnterprise != null
                            ? viewmodelIsEnterprise.getValue() : null)));
            }
            // Slot 14 reads getEmail, whose value goes to phoneEdit.
            if ((dirtyFlags & 0x1804000L) != 0) {
                    StringLiveData viewmodelContactPhone = null;
                    if (viewModel != null) {
                        // read viewModel.contactPhone
                        viewmodelContactPhone = viewModel.getEmail();
                    }
                    updateLiveDataRegistration(14, viewmodelContactPhone);

                    if (viewmodelContactPhone != null) {
                        // read viewModel.contactPhone.getValue()
                        viewmodelContactPhoneGetValue = viewmodelContactPhone.getValue();
                    }
            }
            // Slot 15 reads getContactPersonName, whose value goes to addressEdit.
            if ((dirtyFlags & 0x1808000L) != 0) {
                    StringLiveData viewmodelContactPersonName = null;
                    if (viewModel != null) {
                        // read viewModel.contactPersonName
                        viewmodelContactPersonName = viewModel.getContactPersonName();
                    }
                    updateLiveDataRegistration(15, viewmodelContactPersonName);

                    if (viewmodelContactPersonName != null) {
                        // read viewModel.contactPersonName.getValue()
                        viewmodelContactPersonNameGetValue = viewmodelContactPersonName.getValue();
                    }
            }
            if ((dirtyFlags & 0x1810000L) != 0) {
                    StringLiveData viewmodelName = null;
                    if (viewModel != null) {
                        // read viewModel.name
                        viewmodelName = viewModel.getName();
                    }
                    updateLiveDataRegistration(16, viewmodelName);

                    if (viewmodelName != null) {
                        // read viewModel.name.getValue()
                        viewmodelNameGetValue = viewmodelName.getValue();
                    }
            }
            if ((dirtyFlags & 0x1820000L) != 0) {
                    BooleanLiveData viewmodelNumberValidForever = null;
                    if (viewModel != null) {
                        // read viewModel.numberValidForever
                        viewmodelNumberValidForever = viewModel.getNumberValidForever();
                    }
                    updateLiveDataRegistration(17, viewmodelNumberValidForever);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.numberValidForever.getValue())
                    viewmodelNumberValidForeverSafeUnbox = ViewDataBinding.safeUnbox(viewmodelNumberValidForever != null ? viewmodelNumberValidForever.getValue() : null);
            }
            // Slot 18 reads getCompanyName, whose value goes to phoneInput.
            if ((dirtyFlags & 0x1840000L) != 0) {
                    StringLiveData viewmodelPhone = null;
                    if (viewModel != null) {
                        // read viewModel.phone
                        viewmodelPhone = viewModel.getCompanyName();
                    }
                    updateLiveDataRegistration(18, viewmodelPhone);

                    if (viewmodelPhone != null) {
                        // read viewModel.phone.getValue()
                        viewmodelPhoneGetValue = viewmodelPhone.getValue();
                    }
            }
            // Slot 19 reads getNumberValidUntilText. The value is shown in cityText only, with no
            // watcher writing back.
            if ((dirtyFlags & 0x1880000L) != 0) {
                    StringLiveData viewmodelCity = null;
                    if (viewModel != null) {
                        // read viewModel.city
                        viewmodelCity = viewModel.getNumberValidUntilText();
                    }
                    updateLiveDataRegistration(19, viewmodelCity);

                    if (viewmodelCity != null) {
                        // read viewModel.city.getValue()
                        viewmodelCityGetValue = viewmodelCity.getValue();
                    }
            }
            if ((dirtyFlags & 0x1900000L) != 0) {
                    StringLiveData viewmodelEmblemUrl = null;
                    if (viewModel != null) {
                        // read viewModel.emblemUrl
                        viewmodelEmblemUrl = viewModel.getEmblemUrl();
                    }
                    updateLiveDataRegistration(20, viewmodelEmblemUrl);

                    if (viewmodelEmblemUrl != null) {
                        // read viewModel.emblemUrl.getValue()
                        viewmodelEmblemUrlGetValue = viewmodelEmblemUrl.getValue();
                    }
                    if (viewmodelEmblemUrlGetValue != null) {
                        viewmodelEmblemUrlIsEmpty = viewmodelEmblemUrlGetValue.isEmpty();
                    }
            }
            // Slot 21 reads getNumber for codeEdit.
            if ((dirtyFlags & 0x1a00000L) != 0) {
                    StringLiveData viewmodelCode = null;
                    if (viewModel != null) {
                        // read viewModel.code
                        viewmodelCode = viewModel.getNumber();
                    }
                    updateLiveDataRegistration(21, viewmodelCode);

                    if (viewmodelCode != null) {
                        // read viewModel.code.getValue()
                        viewmodelCodeGetValue = viewmodelCode.getValue();
                    }
            }
            // Slot 22 reads getPortraitUrl. Its isEmpty result is the setGoneIf argument for
            // secondClickView, and its value is loaded into businessLicenseImage.
            if ((dirtyFlags & 0x1c00000L) != 0) {
                    StringLiveData viewmodelPortraitUrl = null;
                    if (viewModel != null) {
                        // read viewModel.portraitUrl
                        viewmodelPortraitUrl = viewModel.getPortraitUrl();
                    }
                    updateLiveDataRegistration(22, viewmodelPortraitUrl);

                    if (viewmodelPortraitUrl != null) {
                        // read viewModel.portraitUrl.getValue()
                        viewmodelPortraitUrlGetValue = viewmodelPortraitUrl.getValue();
                    }
                    if (viewmodelPortraitUrlGetValue != null) {
                        viewmodelPortraitUrlIsEmpty = viewmodelPortraitUrlGetValue.isEmpty();
                    }
            }
        }

        // Bit 0x10000000 never lives in the field, only in this local copy, so this read can
        // happen only in the same pass that evaluated sendEnabled above.
        if ((dirtyFlags & 0x10000000L) != 0) {
                BooleanLiveData viewmodelCheckingFlag = null;
                if (viewModel != null) {
                    // read viewModel.checkingFlag
                    viewmodelCheckingFlag = viewModel.getCheckingFlag();
                }
                updateLiveDataRegistration(1, viewmodelCheckingFlag);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.checkingFlag.getValue())
                viewmodelCheckingFlagSafeUnbox = ViewDataBinding.safeUnbox(viewmodelCheckingFlag != null ? viewmodelCheckingFlag.getValue() : null);
        }
        // Example: with sendEnabled null and checkingFlag TRUE, viewmodelSendEnabledNot is true,
        // the flag stays true, and the button is enabled and colored main_color. With sendEnabled
        // TRUE, the flag is forced to false, giving a disabled button in color_333333 whatever
        // checkingFlag holds.
        if ((dirtyFlags & 0x1800006L) != 0) {
            // the send button is enabled only while sendEnabled is false and checkingFlag is true
            if (!viewmodelSendEnabledNot) {
                viewmodelCheckingFlagSafeUnbox = false;
            }
            if ((dirtyFlags & 0x1800006L) != 0) {
                dirtyFlags |= viewmodelCheckingFlagSafeUnbox ? 0x4000000L : 0x2000000L;
            }
            // The color is resolved here and applied together with setEnabled at the end, under
            // the same mask.
            sendCodeButtonTextColor = getColorFromResource(this.sendCodeButton, viewmodelCheckingFlagSafeUnbox ? R.color.main_color : R.color.color_333333);
        }
        else {
            // Outside the send-button mask the flag is reset, and the final button block tests the
            // same mask, so the button is left untouched.
            viewmodelCheckingFlagSafeUnbox = false;
        }
        // One boolean drives two views: licenseValidUntilLayout is passed to setGoneIf, and
        // defaultCheck is set to the same value. setChecked returns early when the state is
        // already equal, so defaultCheckListener does not fire again for a value it just wrote.
        if ((dirtyFlags & 0x1800020L) != 0) {
            ViewBindingAdapter.setGoneIf(this.licenseValidUntilLayout, viewmodelBusinessLicenseForeverSafeUnbox);
            CompoundButtonBindingAdapter.setChecked(this.defaultCheck, viewmodelBusinessLicenseForeverSafeUnbox);
        }
        // Same pairing for numberValidForever: numberValidUntilLayout through setGoneIf and
        // agreeCheck through setChecked.
        if ((dirtyFlags & 0x1820000L) != 0) {
            ViewBindingAdapter.setGoneIf(this.numberValidUntilLayout, viewmodelNumberValidForeverSafeUnbox);
            CompoundButtonBindingAdapter.setChecked(this.agreeCheck, viewmodelNumberValidForeverSafeUnbox);
        }
        // Seven views follow the negated isEnterprise. phoneEdit, verifyCodeEdit, titleText,
        // remarkEdit, nicknameEdit and both check boxes are not changed here.
        if ((dirtyFlags & 0x1802000L) != 0) {
            this.creditCodeEdit.setEnabled(viewmodelIsEnterpriseNot);
            this.phoneInput.setEnabled(viewmodelIsEnterpriseNot);
            this.nameEdit.setEnabled(viewmodelIsEnterpriseNot);
            this.codeEdit.setEnabled(viewmodelIsEnterpriseNot);
            this.mobileEdit.setEnabled(viewmodelIsEnterpriseNot);
            ViewBindingAdapter.bindEnabled(this.mobileFrame, viewmodelIsEnterpriseNot);
            this.addressEdit.setEnabled(viewmodelIsEnterpriseNot);
        }
        // setText on creditCodeEdit leaves the view alone when the text already matches, which
        // keeps the cursor where the user left it.
        if ((dirtyFlags & 0x1800040L) != 0) {
            TextViewBindingAdapter.setText(this.creditCodeEdit, viewmodelCreditCodeGetValue);
        }
        // Only the full-rebind bit enters here, so watchers and click listeners are attached once
        // per invalidateAll, not on every value change. A new view model keeps these listeners,
        // because they read this.viewModel each time they fire.
        if ((dirtyFlags & 0x1000000L) != 0) {
                // Each setTextWatcher call passes null for the before, on and after callbacks and
                // only the inverse listener, so a text change just calls that listener's onChange.
                TextViewBindingAdapter.setTextWatcher(this.creditCodeEdit, null, null, null, nameTextListener);
                TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneTextListener);
                TextViewBindingAdapter.setTextWatcher(this.verifyCodeEdit, null, null, null, emailTextListener);
                this.firstClickView.setOnClickListener(mCallback1);
                this.thirdClickView.setOnClickListener(mCallback3);
                this.fourthClickView.setOnClickListener(mCallback4);
                this.secondClickView.setOnClickListener(mCallback2);
                TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, passwordTextListener);
                TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, confirmTextListener);
                // No plain OnCheckedChangeListener is passed, so a checked-state change only runs
                // agreeCheckListener.
                CompoundButtonBindingAdapter.setListeners(this.agreeCheck, null, agreeCheckListener);
                TextViewBindingAdapter.setTextWatcher(this.codeEdit, null, null, null, codeTextListener);
                TextViewBindingAdapter.setTextWatcher(this.mobileEdit, null, null, null, mobileTextListener);
                TextViewBindingAdapter.setTextWatcher(this.addressEdit, null, null, null, addressTextListener);
                TextViewBindingAdapter.setTextWatcher(this.titleText, null, null, null, titleTextListener);
                TextViewBindingAdapter.setTextWatcher(this.remarkEdit, null, null, null, remarkTextListener);
                TextViewBindingAdapter.setTextWatcher(this.nicknameEdit, null, null, null, nicknameTextListener);
                CompoundButtonBindingAdapter.setListeners(this.defaultCheck, null, defaultCheckListener);
        }
        if ((dirtyFlags & 0x1840000L) != 0) {
            // setText leaves the view alone when the text is unchanged, so text the user just
            // typed is not re-applied and phoneTextListener is not triggered again.
            TextViewBindingAdapter.setText(this.phoneInput, viewmodelPhoneGetValue);
        }
        if ((dirtyFlags & 0x1800008L) != 0) {
            TextViewBindingAdapter.setText(this.verifyCodeEdit, viewmodelVerifyCodeGetValue);
        }
        if ((dirtyFlags & 0x1800200L) != 0) {
            // The business-licence URL is loaded into portraitImage at 190 by 140, with
            // bg_upload_business_license as the drawable argument. A null URL is passed to
            // ImageLoader2 as it is.
            ImageLoader2.load(this.portraitImage, viewmodelBusinessLicenseUrlGetValue, 190.0F, 140.0F, true,
                    AppCompatResources.getDrawable(this.portraitImage.getContext(), R.drawable.bg_upload_business_license), null);
            // Because the flag is true only for an empty string, the argument is false both for a
            // null URL and for a non-empty one. Clicking this view runs callback 1.
            ViewBindingAdapter.setGoneIf(this.firstClickView, viewmodelBusinessLicenseUrlIsEmpty);
        }
        // emblemUrl drives thirdClickView, callback 3, and the 130 by 80 load into emblemImage,
        // with the same null and empty-string rule.
        if ((dirtyFlags & 0x1900000L) != 0) {
            ViewBindingAdapter.setGoneIf(this.thirdClickView, viewmodelEmblemUrlIsEmpty);
            ImageLoader2.load(this.emblemImage, viewmodelEmblemUrlGetValue, 130.0F, 80.0F, true,
                    AppCompatResources.getDrawable(this.emblemImage.getContext(), R.drawable.bg_upload_id_card_emblem), null);
        }
        // idCardByHandUrl drives fourthClickView, callback 4, and the 130 by 80 load into
        // idCardByHandImage.
        if ((dirtyFlags & 0x1800400L) != 0) {
            ViewBindingAdapter.setGoneIf(this.fourthClickView, viewmodelIdCardByHandUrlIsEmpty);
            ImageLoader2.load(this.idCardByHandImage, viewmodelIdCardByHandUrlGetValue, 130.0F, 80.0F, true,
                    AppCompatResources.getDrawable(this.idCardByHandImage.getContext(), R.drawable.bg_upload_id_card_hand), null);
        }
        // portraitUrl drives secondClickView, callback 2, and the 130 by 80 load into
        // businessLicenseImage.
        if ((dirtyFlags & 0x1c00000L) != 0) {
            ViewBindingAdapter.setGoneIf(this.secondClickView, viewmodelPortraitUrlIsEmpty);
            ImageLoader2.load(this.businessLicenseImage, viewmodelPortraitUrlGetValue, 130.0F, 80.0F, true,
                    AppCompatResources.getDrawable(this.businessLicenseImage.getContext(), R.drawable.bg_upload_id_card_portrait), null);
        }
        if ((dirtyFlags & 0x1810000L) != 0) {
            TextViewBindingAdapter.setText(this.nameEdit, viewmodelNameGetValue);
        }
        if ((dirtyFlags & 0x1804000L) != 0) {
            TextViewBindingAdapter.setText(this.phoneEdit, viewmodelContactPhoneGetValue);
        }
        if ((dirtyFlags & 0x1a00000L) != 0) {
            TextViewBindingAdapter.setText(this.codeEdit, viewmodelCodeGetValue);
        }
        if ((dirtyFlags & 0x1800800L) != 0) {
            TextViewBindingAdapter.setText(this.mobileEdit, viewmodelMobileGetValue);
        }
        // addressEdit shows contactPersonName, while remarkEdit below shows address; each matches
        // the getter its inverse listener writes.
        if ((dirtyFlags & 0x1808000L) != 0) {
            TextViewBindingAdapter.setText(this.addressEdit, viewmodelContactPersonNameGetValue);
        }
        if ((dirtyFlags & 0x1800001L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewmodelBusinessLicenseValidUntilTextGetValue);
        }
        if ((dirtyFlags & 0x1801000L) != 0) {
            TextViewBindingAdapter.setText(this.remarkEdit, viewmodelAddressGetValue);
        }
        if ((dirtyFlags & 0x1800010L) != 0) {
            TextViewBindingAdapter.setText(this.nicknameEdit, viewmodelBusinessScopeGetValue);
        }
        // cityText and areaText are one-way: they show slots 19 and 7 and have no watcher.
        if ((dirtyFlags & 0x1880000L) != 0) {
            TextViewBindingAdapter.setText(this.cityText, viewmodelCityGetValue);
        }
        if ((dirtyFlags & 0x1800080L) != 0) {
            TextViewBindingAdapter.setText(this.areaText, viewmodelAreaGetValue);
        }
        // Enabled state and color are applied together from the same pass, so they always reflect
        // the same checkingFlag result.
        if ((dirtyFlags & 0x1800006L) != 0) {
            this.sendCodeButton.setEnabled(viewmodelCheckingFlagSafeUnbox);
            this.sendCodeButton.setTextColor(sendCodeButtonTextColor);
        }
        // The label comes from verifyCodeLabel under its own bit 0x100, so a label change does not
        // recompute enablement or color.
        if ((dirtyFlags & 0x1800100L) != 0) {
            TextViewBindingAdapter.setText(this.sendCodeButton, viewmodelVerifyCodeLabelGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        MerchantVerifyViewModel viewModel = AccountEditBinding.this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;

        // Dispatches on the id given to each ClickListener in the constructor. Each call is
        // skipped when no view model is set, and an id other than 1 to 4 does nothing.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {

                    // Changing emblemUrl sets bit 0x100000 through slot 20. If the cleared value
                    // is an empty string, the next pass passes true to setGoneIf for
                    // thirdClickView, the view that was clicked.
                    viewModel.clearEmblemUrl();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Changes portraitUrl, slot 22, which controls secondClickView and
                    // businessLicenseImage on the next pass.
                    viewModel.clearPortraitUrl();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {

                    // Changes idCardByHandUrl, slot 10, which controls fourthClickView and
                    // idCardByHandImage.
                    viewModel.clearIdCardByHandUrl();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {

                    // Changes businessLicenseUrl, slot 9, which controls firstClickView and the
                    // image in portraitImage.
                    viewModel.clearBusinessLicenseUrl();
                }
                break;
            }
        }
    }
}
