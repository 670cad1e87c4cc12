/*
 * Drives a password-reset screen: the user enters an account, requests a verification code behind
 * a captcha, and submits a new password through PasswordResetViewModel. The code request is a
 * callback chain: the send-code tap starts the captcha flow, its button callback asks the view
 * model for captcha settings, onCaptchaConfigReceived hands them to the captcha library, and the
 * dialog result passes three captcha fields to sendVerifyCode. Results return through LiveData
 * observers tied to the view lifecycle, while focus and text changes write flags into the view
 * model for the data-bound layout. Each button's listener drops repeat taps within 500 ms.
 */
package com.cn.quatarel.ui.login

import android.os.Bundle
import android.text.InputFilter
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import account.NavDirectionsHolder
import account.PasswordResetViewModel
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import app.core.Resource
import app.databinding.AppFragmentForgetPasswordBinding
import app.util.InputFilterFactory
import app.util.CrashReporter
import app.util.NumberUtils
import app.util.ToastUtils
import com.geetest.sdk.GT3ConfigBean
import com.geetest.sdk.GT3ErrorBean
import com.geetest.sdk.GT3GeetestUtils
import com.geetest.sdk.GT3Listener
import com.google.gson.Gson
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.json.JSONException
import org.json.JSONObject

class ForgetPasswordFragment :
    BaseTrackedFragment<AppFragmentForgetPasswordBinding, PasswordResetViewModel>() {

    /**
     * Built in initGeetest; onCaptchaConfigReceived later fills in the server settings before each
     * captcha run.
     */
    private lateinit var gt3Config: GT3ConfigBean
    /**
     * Assigned only when initGeetest finds a host activity, which is why onDestroy checks
     * isInitialized before releasing it.
     */
    private lateinit var gt3GeetestUtils: GT3GeetestUtils

    // Create viewModel
    override val viewModel: PasswordResetViewModel by viewModels()

    /**
     * These observers use the view lifecycle owner, like the captcha observers below, so they are
     * removed when the view is destroyed.
     */
    override fun observeViewModel() {
        observeCaptchaEvents()
        viewModel.run {
            // Observe changes in account and update validity accordingly
            username.observe(viewLifecycleOwner, ::onAccountTextChanged)
            getChangePasswordResultLive().observe(viewLifecycleOwner, ::onResetResult)
        }
    }

    private fun observeCaptchaEvents() {
        viewModel.run {
            getGtStatusResultLive().observe(viewLifecycleOwner, ::onCaptchaConfigReceived)
            getSendCodeResultLive().observe(viewLifecycleOwner, ::onCaptchaVerifyResult)
        }
    }

    override fun loadData() {
        // Posting defers the focus request and keyboard to a later main-thread pass, after the
        // view is attached to the window.
        binding.etAccount.post {
            requestAccountFocus()
        }
    }

    override val layoutId: Int = R.layout.app_fragment_forget_password

    override fun initView(savedInstanceState: Bundle?) {

        binding.viewModel = viewModel

        initGeetest()
        bindFocusListeners()
        bindClickListeners()
    }

    override fun onDestroy() {
        // Covers the case where initGeetest had no host activity and never assigned the helper;
        // otherwise the captcha helper is released before the fragment goes away.
        if (::gt3GeetestUtils.isInitialized) {
            gt3GeetestUtils.destory()
        }
        super.onDestroy()
    }

    private fun bindClickListeners() {
        binding.backView
            .setOnClickListener { onBackClick(it) }

        // Starts the captcha flow rather than sending the code directly; the code is requested
        // only after the captcha dialog returns a result.
        binding.tvSendVerifyCode
            .setOnClickListener(SendCodeClickListener(500, binding.tvSendVerifyCode, this))

        binding.ivBtnEye
            .setOnClickListener(PasswordToggleClickListener(500, binding.ivBtnEye, this))

        binding.tvConfirm
            .setOnClickListener(ConfirmClickListener(500, binding.tvConfirm, this))
    }

    private fun bindFocusListeners() {
        with(binding) {
            etAccount.setOnFocusChangeListener(::onAccountFocusChange)
            passwordView.setOnFocusChangeListener(::onNewPasswordFocusChange)
            codeView.setOnFocusChangeListener(::onVerifyCodeFocusChange)
            // The factory filter is applied first, then input is capped at six characters;
            // assigning filters replaces any set in the layout.
            codeView.filters = arrayOf(
                InputFilterFactory.createAsciiFilter(),
                InputFilter.LengthFilter(6)
            )
            passwordView.setOnEditorActionListener(::onEditorAction)
        }
    }

    /* Bind onclick For avoiding quick click */
    class SendCodeClickListener constructor(
        private val interval: Long,
        private val v: View,
        private val fragment: ForgetPasswordFragment
    ) : View.OnClickListener {

        /**
         * Starts at 0, so the first tap always passes the interval check.
         */
        private var lastClickTime: Long = 0

        @SensorsDataInstrumented
        override fun onClick(v: View) {
            val currentTime = System.currentTimeMillis()
            // Worked example with interval 500: taps at 1000 and 1300 ms differ by 300, so the
            // second is ignored and lastClickTime stays 1000; a tap at 1600 differs by 600 and
            // runs. The comparison is strict, so a gap of exactly 500 is ignored.
            if ((currentTime - lastClickTime) > interval) {
                lastClickTime = currentTime
                // This call reaches sendVerifyCode through the captcha listener's onButtonClick,
                // onCaptchaConfigReceived and onDialogResult.
                fragment.gt3GeetestUtils.startCustomFlow()
            }
            // Analytics tracking runs for every tap, including ones dropped by the interval check.
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /* Bind onclick For avoiding quick click */
    class PasswordToggleClickListener constructor(
        private val interval: Long,
        private val v: View,
        private val fragment: ForgetPasswordFragment
    ) : View.OnClickListener {

        private var lastClickTime: Long = 0

        @SensorsDataInstrumented
        override fun onClick(v: View) {

            val currentTime = System.currentTimeMillis()
            if ((currentTime - lastClickTime) > interval) {
                lastClickTime = currentTime
                // In this listener gtVerified holds whether the new password is shown in plain
                // text: true selects the open-eye icon and HideReturnsTransformationMethod, false
                // the closed icon and masking.
                fragment.viewModel.gtVerified = !fragment.viewModel.gtVerified
                if (fragment.viewModel.gtVerified) {
                    fragment.binding.ivBtnEye.setImageResource(R.drawable.pwd_eye_open)
                    fragment.binding.passwordView.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                } else {
                    fragment.binding.ivBtnEye.setImageResource(R.drawable.pwd_eye_closed)
                    fragment.binding.passwordView.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                }
                // Moves the cursor to the end after the display change; skipped when the field is
                // empty.
                if (fragment.binding.passwordView.length() > 0) {
                    fragment.binding.passwordView.setSelection(fragment.binding.passwordView.length())
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /* Bind onclick For avoiding quick click */
    class ConfirmClickListener constructor(
        private val interval: Long,
        private val v: View,
        private val fragment: ForgetPasswordFragment
    ) : View.OnClickListener {

        private var lastClickTime: Long = 0

        @SensorsDataInstrumented
        override fun onClick(v: View) {
            val currentTime = System.currentTimeMillis()
            if ((currentTime - lastClickTime) > interval) {
                lastClickTime = currentTime
                // Same action as the keyboard's done key in onEditorAction, which calls it without
                // this interval gate.
                fragment.viewModel.changePassword()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    companion object {
        /**
         * A null controller makes this a no-op.
         */
        fun navigateToForgetPassword(controller: NavController?) {
            val action = NavDirectionsHolder.toForgetPassword()
            controller?.navigate(action)
        }
    }

    @SensorsDataInstrumented
    private fun onBackClick(view: View) {
        navController()?.popBackStack()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Returns true only for IME_ACTION_DONE, consuming that action; other actions return false so
     * the default handling still runs.
     */
    private fun onEditorAction(view: TextView, actionId: Int, keyEvent: KeyEvent?) =
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            viewModel.changePassword()
            true
        } else {
            false
        }

    private fun onAccountFocusChange(v: View, hasFocus: Boolean) {
        // postValue queues the update for the main thread, so observers see the flag after this
        // callback returns.
        viewModel.passwordClearVisible.postValue(hasFocus)
    }

    private fun onNewPasswordFocusChange(v: View, hasFocus: Boolean) {
        viewModel.passwordVisible.postValue(hasFocus)
    }

    private fun onVerifyCodeFocusChange(v: View, hasFocus: Boolean) {
        viewModel.verifyCodeVisible.postValue(hasFocus)
    }

    private fun onAccountTextChanged(text: String) {
        // Spaces are stripped before validation, so an account typed with spaces is checked
        // without them.
        val newText = text.replace(" ", "")
        viewModel.verifyButtonEnabled.value = NumberUtils.isValidEmail(newText) || NumberUtils.isMobile(
            newText
        )
        // Anything not recognized as a mobile number, including empty or invalid text, sets
        // emailMode to true.
        viewModel.emailMode.value = !NumberUtils.isMobile(newText)
    }

    /**
     * Only success is handled here: a toast, then the screen is popped; other results do nothing
     * in this fragment.
     */
    private fun onResetResult(result: Resource<Any>) {
        if (result.isSuccess()) {
            ToastUtils.show("修改密码成功")
            navController()?.popBackStack()
        }
    }

    private fun onCaptchaConfigReceived(result: Resource<*>) {
        // Ignores results that are not both finished and successful, so the captcha starts only
        // once settings arrive.
        if (result.isFinished && result.isSuccess()) {
            try {
                // The data is serialized by Gson and reparsed as a JSONObject; if it is not a JSON
                // object the constructor throws JSONException.
                gt3Config.setApi1Json(JSONObject(Gson().toJson(result.data)))
            } catch (e: JSONException) {
                e.printStackTrace()
                CrashReporter
                    .logException("极验api1Json错误:" + Gson().toJson(result.data), e)
                // On a parse failure the error and payload are reported, the settings are cleared,
                // and getGeetest below still runs.
                gt3Config.setApi1Json(null)
            }
            gt3GeetestUtils.getGeetest()
        }
    }

    private fun onCaptchaVerifyResult(result: Resource<Any>) {
        // Any result that is not both finished and successful shows the failed dialog.
        if (result.isFinished && result.isSuccess()) {
            gt3GeetestUtils.showSuccessDialog()
        } else {
            gt3GeetestUtils.showFailedDialog()
        }
    }

    private fun requestAccountFocus() {
        binding.etAccount.requestFocusFromTouch()
        ToastUtils.showKeyboard(binding.etAccount)
    }

    private fun initGeetest() {
        // Initialize Geetest
        gt3Config = GT3ConfigBean().apply {
            setPattern(1)

            setListener(object : GT3Listener() {
                override fun onStatistics(s: String?) {
                    "onStatistics：$s"
                }

                override fun onClosed(i: Int) {
                    "onClosed：$i"
                }

                override fun onFailed(error: GT3ErrorBean?) {
                    "onFailed：$error"
                }

                override fun onReceiveCaptchaCode(i: Int) {
                }

                override fun onButtonClick() {
                    // Second step of the chain: the captcha button asks the view model for
                    // settings, which arrive in onCaptchaConfigReceived.
                    viewModel.loadGtStatus()
                }

                override fun onDialogReady(s: String?) {
                    "onDialogReady：$s"
                }

                override fun onDialogResult(s: String?) {
                    "onDialogResult：$s"
                    // A null result sends nothing; otherwise the three fields are read with
                    // optString, which yields an empty string for a missing key.
                    if (s != null) {
                        val result = JSONObject(s)
                        viewModel.sendVerifyCode(
                            result.optString("geetest_seccode"),
                            result.optString("geetest_validate"),
                            result.optString("geetest_challenge")
                        )
                    }
                }

                override fun onSuccess(s: String?) {
                    "onSuccess验证成功回调：$s"
                }
            })
        }

        // Without a host activity the helper is neither created nor initialized.
        hostActivity()?.let {
            gt3GeetestUtils = GT3GeetestUtils(it)
            gt3GeetestUtils.init(gt3Config)
        }
    }
}
