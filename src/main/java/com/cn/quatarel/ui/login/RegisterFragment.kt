/*
 * Drives a registration screen where the user enters a phone number or email, a password and a
 * verification code, then continues to vendor creation. Tapping the send-code text starts the
 * Geetest custom flow. Its listener asks the view model for captcha config, which comes back
 * through captchaResult and is fed to the SDK. The solved captcha's fields go back through
 * sendVerifyCode, whose outcome arrives on verifyResult. The submit button and the keyboard's done
 * action both call submitReset, and a successful resetResult hands the entered credentials to
 * CreateVendorFragment. The useEmail flag switches both the account field's input rules and the
 * check that enables sending a code.
 */
package com.cn.quatarel.ui.login

import account.NavDirectionsHolder
import account.VerifyCodeViewModel
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import app.base.BaseTrackedFragment
import utils.showCancelConfirmDialog
import app.core.AppContextHolder
import app.databinding.EditBaseBinding
import app.core.Resource
import app.shortcut.MainViewModel
import app.util.InputFilterFactory
import app.util.CrashReporter
import app.util.NavigationUtils
import app.util.NumberUtils
import app.util.ToastUtils
import com.cn.quatarel.R
import com.cn.quatarel.ui.common.WebActivity
import com.geetest.sdk.GT3ConfigBean
import com.geetest.sdk.GT3ErrorBean
import com.geetest.sdk.GT3GeetestUtils
import com.geetest.sdk.GT3Listener
import com.google.gson.Gson
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.json.JSONException
import org.json.JSONObject

/**
 * Binds EditBaseBinding to a fragment-scoped VerifyCodeViewModel; all LiveData observers use
 * viewLifecycleOwner, so they stop when the view is destroyed even if the fragment instance
 * survives.
 */
class RegisterFragment : BaseTrackedFragment<EditBaseBinding, VerifyCodeViewModel>() {

    /**
     * Assigned only in initGeetest and only when a host activity exists; the send-code click
     * depends on it having been assigned.
     */
    private lateinit var gt3GeetestUtils: GT3GeetestUtils
    private lateinit var gt3Config: GT3ConfigBean
    /**
     * Holds the last resetResult instance already acted on, so a redelivered value does not
     * navigate a second time.
     */
    private var handledResetResult: Resource<Any>? = null

    override val viewModel: VerifyCodeViewModel by viewModels()

    override val layoutId: Int
        get() = R.layout.app_fragment_register

    /**
     * initGeetest runs before the click listeners are set, since the send-code click calls into
     * gt3GeetestUtils.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        initGeetest()
        initFocusListeners()
        initClickListeners()
    }

    override fun observeViewModel() {
        observeViewModelsAfterLayout()
        // These two observers are bound to viewLifecycleOwner, like the rest.
        viewModel.account.observe(viewLifecycleOwner) { text ->
            onAccountTextChanged(text)
        }
        // LiveData hands its latest value to each new observer, so after the view is recreated the
        // same success would be seen again; the identity check (!==) lets only a new Resource
        // object through.
        viewModel.resetResult.observe(viewLifecycleOwner) { result ->
            if (result !== handledResetResult) {
                handledResetResult = result
                navigateToCreateVendor(result)
            }
        }
    }

    private fun observeViewModelsAfterLayout() {
        // Posting defers the activity-scoped observer until the current message on the UI thread
        // has finished, after the view hierarchy from initView is in place.
        binding.root.post {
            observeActivityViewModel()
        }

        viewModel.useEmail.observe(viewLifecycleOwner) { useEmail ->
            applyInputMode(useEmail)
        }

        viewModel.captchaResult.observe(viewLifecycleOwner) { response ->
            handleCaptchaConfig(response)
        }

        viewModel.verifyResult.observe(viewLifecycleOwner) { response ->
            handleCaptchaResult(response)
        }
    }

    private fun initClickListeners() {
        binding.ivBack.clickWithTrigger {
            navController()?.popBackStack()
        }

        binding.sendCodeText.clickWithTrigger {
            // Starts the captcha flow; the SDK then calls the listener's onButtonClick, which
            // begins the config fetch.
            gt3GeetestUtils.startCustomFlow()
        }

        // 密码可见性
        binding.passwordToggle.clickWithTrigger {
            // This flag is reused here as the password visibility state: true shows the text in
            // plain form, false masks it.
            viewModel.canResend = !viewModel.canResend
            if (viewModel.canResend) {
                binding.passwordToggle.setImageResource(R.drawable.visibility_icon_24)
                binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()

            } else {
                binding.passwordToggle.setImageResource(R.drawable.visibility_off_icon_24)
                binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Swapping the transformation method can move the cursor, so it is put back at the
            // end; the guard skips this for an empty field.
            if (binding.etPassword.length() > 0) {
                binding.etPassword.setSelection(binding.etPassword.length())
            }
        }

        // Without LinkMovementMethod the ClickableSpans below would draw but never receive taps.
        binding.privacyImage.movementMethod = LinkMovementMethod.getInstance()
        val spannableString = SpannableString("我已阅读并同意《示例商家入驻协议》和《隐私政策》")
        // Offsets index into the 24-character string: 7 is the first 《 and the end 17 is
        // exclusive, so the span covers the first bracketed title, 《 through 》 (indices 7–16).
        spannableString.setSpan(
            object : ClickableSpan() {
                @SensorsDataInstrumented
                override fun onClick(widget: View) {
                    WebActivity.start(activity, "示例商家入驻协议",
                        "https://mgr.merchant.example/appvendor/index.php?app=webview&mod=help_detail&id=78")
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.setColor(-442296)
                }
            },
            7,
            17,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Covers indices 18–23, the second bracketed title including both brackets; 17, the 和
        // between the titles, is left unclickable.
        spannableString.setSpan(
            object : ClickableSpan() {
                @SensorsDataInstrumented
                override fun onClick(widget: View) {
                    WebActivity.start(activity, "隐私政策",
                        "https://mgr.merchant.example/appvendor/index.php?app=webview&mod=help_detail&id=99&hid_title=yes")
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.setColor(-442296)
                }
            },
            18,
            24,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.privacyImage.text = spannableString;

        // 注册
        binding.sendCodeButton.clickWithTrigger {
            viewModel.submitReset()
        }
    }

    private fun initFocusListeners() {
        binding.etAccount.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus -> onAccountFocusChanged(view, hasFocus) }

        binding.etPassword.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus -> onPasswordFocusChanged(view, hasFocus) }

        binding.verifyCodeInput.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus -> onCodeFocusChanged(view, hasFocus) }

        // The code field accepts only what the ASCII filter lets through, capped at 6 characters.
        binding.verifyCodeInput.filters = arrayOf<InputFilter?>(
            InputFilterFactory.createAsciiFilter(),
            InputFilter.LengthFilter(6)
        )
        // The done action submits like the register button; returning true consumes the action,
        // and any other action falls through to default handling.
        binding.etPassword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.submitReset()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        };
    }

    /**
     * postValue hands the value to the main thread asynchronously, so observers see it after this
     * callback returns.
     */
    private fun onAccountFocusChanged(view: View, hasFocus: Boolean) {
        viewModel.accountFocus.postValue(hasFocus)
    }

    private fun onPasswordFocusChanged(view: View, hasFocus: Boolean) {
        viewModel.passwordVisible.postValue(hasFocus)
    }

    private fun onCodeFocusChanged(view: View, hasFocus: Boolean) {
        viewModel.codeEnabled.postValue(hasFocus)
    }

    /**
     * Recomputes whether sending a code is allowed on every account change; in phone mode spaces
     * are removed first, so "138 0013 8000" is checked as "13800138000".
     */
    private fun onAccountTextChanged(phone: String) {
        if (viewModel.useEmail.value == true) {
            viewModel.sendCodeEnabled.value = NumberUtils.isValidEmail(phone)
        } else {
            viewModel.sendCodeEnabled.value =
                NumberUtils.isMobile(phone.replace(" ", ""))
        }
    }

    /**
     * Acts only on success; the account text goes into the email slot or the mobile slot according
     * to useEmail, the other slot gets "", and a null account also becomes "".
     */
    private fun navigateToCreateVendor(result: Resource<Any>) {
        if (result.isSuccess()) {
            CreateVendorFragment.navigateWithCredentials(
                navController(),
                email = if (viewModel.useEmail.value == true) viewModel.account.value ?: "" else "",
                mobile = if (viewModel.useEmail.value == true) "" else viewModel.account.value ?: "",
                password = viewModel.password.value,
                verifyCode = viewModel.verifyCode.value
            )
        }
    }

    /**
     * MainViewModel is scoped to the host activity, so it is shared with other screens; its
     * eventTrigger may be null, in which case nothing is observed.
     */
    private fun observeActivityViewModel() {
        hostActivity()?.let { activity ->
            val mainViewModel = ViewModelProvider(
                activity,
                SavedStateViewModelFactory(AppContextHolder.context, activity)
            )[MainViewModel::class.java]
            mainViewModel.eventTrigger?.observe(viewLifecycleOwner) { bottomMargin ->
                applyBottomMargin(bottomMargin)
            }
        }
    }

    /**
     * Reassigning layoutParams after changing the margin makes the scroll view lay out again with
     * the new bottom margin.
     */
    private fun applyBottomMargin(bottomMargin: Int) {
        val view = binding.scrollView
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = bottomMargin
        view.layoutParams = params
    }

    /**
     * Email mode drops all filters and asks for an email keyboard; phone mode limits input to what
     * the ASCII filter allows, up to 11 characters, on a phone keypad.
     */
    private fun applyInputMode(isEmail: Boolean) {
        if (isEmail) {
            binding.etAccount.setFilters(arrayOf<InputFilter?>())
            binding.etAccount.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        } else {
            binding.etAccount.setFilters(
                arrayOf<InputFilter?>(
                    InputFilterFactory.createAsciiFilter(),
                    InputFilter.LengthFilter(11)
                )
            )
            binding.etAccount.setInputType(InputType.TYPE_CLASS_PHONE)
        }
    }

    /**
     * Gson turns the response data into a JSON string, then JSONObject parses it for the SDK; if
     * that parse fails the error is logged, null is set, and getGeetest is still called.
     */
    private fun handleCaptchaConfig(response: Resource<*>) {
        if (response.isFinished && response.isSuccess()) {
            try {
                gt3Config.setApi1Json(JSONObject(Gson().toJson(response.data)))
            } catch (e: JSONException) {
                e.printStackTrace()
                CrashReporter.logException("极验api1Json错误:${Gson().toJson(response.data)}", e)
                gt3Config.setApi1Json(null)
            }
            gt3GeetestUtils.getGeetest()
        }
    }

    /**
     * Unfinished responses are ignored; on failure the SDK's failed dialog is shown, and for the
     * two listed codes a dialog also offers a confirm that sends TAG_EXIT_FROM_REGISTER = true to
     * the caller and leaves this screen.
     */
    private fun handleCaptchaResult(response: Resource<Any>) {
        if (response.isFinished) {
            if(response.isSuccess()) {
                gt3GeetestUtils.showSuccessDialog()
            } else {
                gt3GeetestUtils.showFailedDialog()
                if (response.code == "6518" || response.code == "6517") {
                    showCancelConfirmDialog(
                        confirmText = "立即登录",
                        content = response.message ?: "",
                        onConfirm = { _, _ ->
                            sendResult("TAG_EXIT_FROM_REGISTER", true)
                            navController()?.popBackStack()
                        },
                    ).show(childFragmentManager)
                }
            }
        }
    }

    private fun showAccountKeyboard() {
        ToastUtils.showKeyboard(binding.etAccount)
    }

    /**
     * Builds a new config and listener each time; only onButtonClick and onDialogResult act on the
     * view model, and the other callbacks have no effect here.
     */
    private fun initGeetest() {
        gt3Config = GT3ConfigBean()
        gt3Config.setPattern(1)
        gt3Config.setListener(object : GT3Listener() {
            override fun onButtonClick() {
                viewModel.fetchCaptcha()
            }

            override fun onSuccess(result: String?) {
                "onSuccess验证成功回调：$result"
            }

            override fun onDialogResult(result: String?) {
                "onDialogResult：$result"
                // A null result is ignored; optString yields "" for any of the three keys that is
                // absent, so sendVerifyCode always gets non-null strings.
                if (result != null) {
                    val jsonObject = JSONObject(result)
                    viewModel.sendVerifyCode(
                        jsonObject.optString("geetest_seccode"),
                        jsonObject.optString("geetest_validate"),
                        jsonObject.optString("geetest_challenge"),
                    )
                }
            }

            override fun onDialogReady(duration: String?) {
                "onDialogReady：${duration}"
            }

            override fun onFailed(error: GT3ErrorBean?) {
                "onFailed：${error}"
            }

            override fun onStatistics(statistics: String?) {
                "onStatistics：${statistics}"
            }

            override fun onClosed(code: Int) {
                "onClosed：${code}"
            }

            override fun onReceiveCaptchaCode(code: Int) {

            }
        })

        // initView can run again on the same fragment instance, so any previous SDK instance is
        // released before a new one is created for the current activity.
        hostActivity()?.let { activity ->
            if (::gt3GeetestUtils.isInitialized)
                gt3GeetestUtils.destory()
            gt3GeetestUtils = GT3GeetestUtils(activity)
            gt3GeetestUtils.init(gt3Config)
        }
    }

    /**
     * Releases the SDK instance when the fragment itself is destroyed, which covers the one left
     * over from the last initView.
     */
    override fun onDestroy() {
        if (::gt3GeetestUtils.isInitialized)
            gt3GeetestUtils.destory()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The keyboard is requested 100 ms after every resume, giving the field time to be ready
        // to take focus.
        binding.etAccount.postDelayed({ showAccountKeyboard() }, 100)
    }

    companion object {
        /**
         * A null controller makes this a no-op.
         */
        fun navigateToRegister(controller: NavController?) {
            controller?.let {
                val directions = NavDirectionsHolder.toRegister()
                NavigationUtils.navigate(it, directions)
            }
        }
    }
}

// Runs [block] on click, ignoring clicks that come within [delay] ms of the last accepted one.
private inline fun View.clickWithTrigger(delay: Long = 500L, crossinline block: () -> Unit) {
    // lastClickTime belongs to this listener and starts at 0, so the first click always passes;
    // with the default delay of 500, clicks at t and t+300 run the block once, and a click at
    // t+600 runs it again. The tracking call runs for every click, including ignored ones.
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime = 0L

        @SensorsDataInstrumented
        override fun onClick(view: View) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > delay) {
                lastClickTime = currentTimeMillis
                block()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    })
}
