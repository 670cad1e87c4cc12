/*
 * Runs the change-email screen, which verifies a new address with a Geetest captcha and an emailed
 * code before saving. Tapping the send button calls startCustomFlow, and the listener's
 * onButtonClick then asks the view model for server status. That status returns through
 * entityResult and becomes the captcha's api1 JSON before getGeetest runs. The dialog's result
 * fields go to sendVerifyCode, and verifyResult then shows the success or failure dialog. Submit
 * calls changeEmail, and a successful sendCodeResult shows a toast and pops back. initView must
 * run initGeetest first, because the click listeners and observers use gt3Config and
 * gt3GeetestUtils without checks.
 */
package com.cn.quatarel.ui.vendor.setting.contact

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import app.base.BaseTrackedFragment
import com.geetest.sdk.GT3ConfigBean
import com.geetest.sdk.GT3ErrorBean
import com.geetest.sdk.GT3GeetestUtils
import com.geetest.sdk.GT3Listener
import com.google.gson.Gson
import app.core.Resource
import app.databinding.EditFormBase
import app.util.InputFilterFactory
import org.json.JSONException
import org.json.JSONObject
import app.settings.SettingsDirections
import app.util.CrashReporter
import app.util.NavigationUtils
import app.util.ToastUtils
import app.util.isValidEmail
import app.account.verify.VerifyEmailForModifyViewModel
import com.cn.quatarel.R

class ModifyEmailFragment :
    BaseTrackedFragment<EditFormBase, VerifyEmailForModifyViewModel>() {
    companion object {
        /**
         * Does nothing when navController is null.
         */
        fun navigateToModifyEmail(navController: NavController?) {
            navController?.run {
                NavigationUtils.navigate(this, SettingsDirections.toModifyEmail())
            }
        }
    }

    override val viewModel: VerifyEmailForModifyViewModel by viewModels()
    override val layoutId: Int = R.layout.app_fragment_modify_email

    private lateinit var gt3Config: GT3ConfigBean
    /**
     * Assigned in initGeetest only when hostActivity() is non-null.
     */
    private lateinit var gt3GeetestUtils: GT3GeetestUtils

    /**
     * Focus on the code input is mirrored into submitLoading through postValue, so the LiveData
     * updates on a later main-thread pass, not during this callback.
     */
    private fun onVerifyCodeFocusChanged(v: View, hasFocus: Boolean) {
        viewModel.submitLoading.postValue(hasFocus)
    }

    private fun onEmailFocusChanged(v: View, hasFocus: Boolean) {
        viewModel.sendLoading.postValue(hasFocus)
    }

    /**
     * Every email edit recomputes agreementChecked from isValidEmail on the current text.
     */
    private fun onEmailChanged(s: String?) {
        viewModel.agreementChecked.value = s.isValidEmail()
    }

    /**
     * Fed by sendCodeResult; a non-success resource leaves the screen as it is.
     */
    private fun onEmailSaved(it: Resource<*>) {
        if (it.isSuccess()) {
            ToastUtils.show("保存成功")

            navController()?.popBackStack()
        }
    }

    private fun onVerifyCodeChanged(s: String?) {
        // Because LengthFilter(6) caps input, a length of 6 means the code is complete. Clearing
        // focus then triggers onVerifyCodeFocusChanged, which posts false to submitLoading.
        if (s?.length == 6) {
            ToastUtils.hideKeyboard(binding.verifyCodeInput)
            binding.verifyCodeInput.clearFocus()
        }
    }

    private fun onCaptchaConfigReceived(it: Resource<*>) {
        if (it.isFinished && it.isSuccess()) {
            try {
                // it.data is serialized to a JSON string with Gson and parsed again, so
                // GT3ConfigBean gets a JSONObject whatever type the resource holds.
                val jsonObject = JSONObject(Gson().toJson(it.data))
                gt3Config.setApi1Json(jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
                CrashReporter.logException("极验api1Json错误:${Gson().toJson(it.data)}", e)
                // Even after a parse error, setApi1Json gets null and getGeetest below still runs.
                gt3Config.setApi1Json(null)
            }
            gt3GeetestUtils.getGeetest()
        }
    }

    private fun onCaptchaStateChanged(it: Resource<*>) {
        // Unfinished resources are ignored, so a loading state shows neither dialog.
        if (it.isFinished) {
            if (it.isSuccess()) {
                gt3GeetestUtils.showSuccessDialog()

                // On success, focus moves to the code field so the user can type the emailed code.
                binding.verifyCodeInput.requestFocusFromTouch()
                ToastUtils.showKeyboard(binding.verifyCodeInput)
            } else {
                gt3GeetestUtils.showFailedDialog()
            }
        }
    }

    private fun showEmailKeyboard() {
        ToastUtils.showKeyboard(binding.emailInput)
    }

    private fun focusEmailInput() {
        binding.emailInput.requestFocusFromTouch()
        ToastUtils.showKeyboard(binding.emailInput)
    }

    override fun observeViewModel() {
        observeVerifyState()
        // Posting defers focus until the input is attached and laid out, when
        // requestFocusFromTouch and the keyboard can take effect.
        constructAbsoluteEmailFocusRunnable()
        // These two use the fragment as lifecycle owner, while observeVerifyState uses
        // viewLifecycleOwner.
        viewModel.email.observe(this, Observer(::onEmailChanged))
        viewModel.sendCodeResult.observe(this, Observer(::onEmailSaved))
    }

    private fun observeVerifyState() {
        viewModel.verifyCode.observe(viewLifecycleOwner, Observer(::onVerifyCodeChanged))
        viewModel.entityResult.observe(viewLifecycleOwner, Observer(::onCaptchaConfigReceived))
        viewModel.verifyResult.observe(viewLifecycleOwner, Observer(::onCaptchaStateChanged))
    }

    private fun constructAbsoluteEmailFocusRunnable() {
        binding.emailInput.post {
            focusEmailInput()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel

        initGeetest()
        setupInputs()
        setupClickListeners()

        binding.emailInput.post {
            showEmailKeyboard()
        }
    }

    private fun setupClickListeners() {
        // Clicks within 500 ms of the last handled one are ignored
        binding.sendCodeButton.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                val currentTimeMillis = System.currentTimeMillis()
                // For example, a handled click at t=1000 sets lastClickTime. A click at 1400 gives
                // 400, which is not above 500, so it is dropped, while a click at 1600 gives 600
                // and passes.
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    gt3GeetestUtils.startCustomFlow()
                }
            }
        })
        binding.submitButton.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                val currentTimeMillis = System.currentTimeMillis()
                // Same 500 ms guard as the send button, kept in its own lastClickTime so taps on
                // one button never block the other.
                if (currentTimeMillis - lastClickTime > 500L) {
                    lastClickTime = currentTimeMillis
                    viewModel.changeEmail()
                }
            }
        })
    }

    private fun setupInputs() {
        binding.emailInput.onFocusChangeListener = View.OnFocusChangeListener(::onEmailFocusChanged)
        binding.verifyCodeInput.onFocusChangeListener =
            View.OnFocusChangeListener(::onVerifyCodeFocusChanged)

        // ASCII-only input capped at 6 characters, the length onVerifyCodeChanged treats as
        // complete.
        binding.verifyCodeInput.filters = arrayOf(
            InputFilterFactory.createAsciiFilter(),
            InputFilter.LengthFilter(6)
        )
    }

    private fun initGeetest() {
        gt3Config = GT3ConfigBean()
        gt3Config.setPattern(1)
        gt3Config.setListener(object : GT3Listener() {
            override fun onButtonClick() {
                // Starts the status fetch whose result reaches onCaptchaConfigReceived through
                // entityResult.
                viewModel.fetchGtServerStatus()
            }

            override fun onDialogReady(s: String?) {
                "onDialogReady：$s"
            }

            override fun onDialogResult(s: String?) {
                "onDialogResult：$s"
                if (s != null) {
                    // optString returns an empty string for a missing key, so sendVerifyCode
                    // always receives three non-null strings.
                    val jsonObject = JSONObject(s)
                    viewModel.sendVerifyCode(
                        jsonObject.optString("geetest_seccode"),
                        jsonObject.optString("geetest_validate"),
                        jsonObject.optString("geetest_challenge")
                    )
                }
            }

            override fun onStatistics(s: String?) {
                "onStatistics：$s"
            }

            override fun onClosed(i: Int) {
                "onClosed：$i"
            }

            override fun onSuccess(s: String?) {
                "onSuccess验证成功回调：$s"
            }

            override fun onFailed(gt3ErrorBean: GT3ErrorBean?) {
                "onFailed：$gt3ErrorBean"
            }

            override fun onReceiveCaptchaCode(i: Int) {

            }
        })
        // Without a host activity, gt3GeetestUtils stays unassigned, which onDestroy checks for.
        if (hostActivity() != null) {
            gt3GeetestUtils = GT3GeetestUtils(hostActivity())
            gt3GeetestUtils.init(gt3Config)
        }
    }

    override fun onDestroy() {
        // gt3GeetestUtils is assigned only when hostActivity() was non-null in initGeetest, so
        // this check keeps teardown from throwing UninitializedPropertyAccessException.
        if (::gt3GeetestUtils.isInitialized) {
            // Releases the Geetest helper before the superclass finishes destroying the fragment.
            gt3GeetestUtils.destory()
        }
        super.onDestroy()
    }
}
