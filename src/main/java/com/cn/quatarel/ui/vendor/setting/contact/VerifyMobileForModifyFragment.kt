/*
 * Runs the check of the user's current mobile number before it can be changed, using a Geetest
 * captcha to guard the SMS request. Tapping send starts the captcha flow, and its button callback
 * asks the view model for Geetest parameters. Those parameters arrive through gtLiveData, are
 * loaded into the config, and the dialog opens. The dialog's result fields go to sendSmsCode, and
 * sendCodeLiveData then shows the success or failure dialog. Confirm submits the code, and a
 * successful verifyLiveData moves on to ModifyMobileFragment, while handledGt and handledVerify
 * stop one Resource from being acted on twice.
 */
package com.cn.quatarel.ui.vendor.setting.contact

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import com.geetest.sdk.GT3ConfigBean
import com.geetest.sdk.GT3ErrorBean
import com.geetest.sdk.GT3GeetestUtils
import com.geetest.sdk.GT3Listener
import com.google.gson.Gson
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.databinding.AppFragmentVerifyMobileForModifyBinding
import app.util.InputFilterFactory
import org.json.JSONException
import org.json.JSONObject
import app.core.Resource
import app.settings.SettingsDirections
import app.util.CrashReporter
import app.util.NavigationUtils
import app.util.NumberUtils
import app.util.ToastUtils
import app.account.verify.VerifyCodeViewModel
import app.account.verify.VerifyMobileForModifyFragmentArgs

class VerifyMobileForModifyFragment : BaseTrackedFragment<AppFragmentVerifyMobileForModifyBinding, VerifyCodeViewModel>() {

    override val viewModel by viewModels<VerifyCodeViewModel>()

    val args: VerifyMobileForModifyFragmentArgs by navArgs()

    override val layoutId: Int = R.layout.app_fragment_verify_mobile_for_modify

    override fun observeViewModel() {
        observeCaptchaState()
        // This is tied to the view's lifecycle. Only a successful result navigates.
        viewModel.verifyLiveData.observe(viewLifecycleOwner) {
            navigateToModify(this, it)
        }
    }

    private fun observeCaptchaState() {
        viewModel.gtLiveData.observe(viewLifecycleOwner) {
            startGeetestCaptcha(this, it)
        }
        viewModel.sendCodeLiveData.observe(viewLifecycleOwner) {
            handleCaptchaState(this, it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copied here, before initView runs, so the masked-number display and the view model's SMS
        // calls see the number passed in the navigation arguments.
        viewModel.mobile = args.mobile
    }

    override fun onDestroy() {
        // geetestUtils is only assigned when hostActivity() returns non-null, so the lateinit
        // check keeps this from throwing.
        if (this::geetestUtils.isInitialized) {
            geetestUtils.destory()
        }
        super.onDestroy()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        setupGeetest()
        setInputFilters()
        bindClickListeners()
        // Only an 11-character number is masked and shown with the +86 prefix; any other length
        // leaves tvMobile as the layout set it.
        if (viewModel.mobile?.length == 11) {
            binding.tvMobile.text = "+86 ${NumberUtils.maskMobile(viewModel.mobile)}"
        }
    }

    // Both listeners ignore repeated clicks within 500 ms
    fun bindClickListeners() {
        binding.tvSendVerifyCode.setOnClickListener(object : View.OnClickListener {
            var lastClickTime = 0L

            @SensorsDataInstrumented
            override fun onClick(v: View) {
                // Each listener object keeps its own lastClickTime, so with clicks at 1000 ms and
                // 1400 ms the second is dropped (400 is not over 500), but one at 1600 ms passes;
                // the tracking call runs for every click either way.
                System.currentTimeMillis().run {
                    if (this - lastClickTime > 500L) {
                        lastClickTime = this
                        geetestUtils.startCustomFlow()
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
        binding.tvConfirm.setOnClickListener(object : View.OnClickListener {
            var lastClickTime = 0L

            @SensorsDataInstrumented
            override fun onClick(v: View) {
                System.currentTimeMillis().run {
                    if (this - lastClickTime > 500L) {
                        lastClickTime = this
                        viewModel.submitVerifyCode()
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
    }

    fun setInputFilters() {
        // Filters run in array order, so input first passes the ASCII filter and is then cut to at
        // most 6 characters.
        binding.etVerifyCode.filters = arrayOf(
                InputFilterFactory.createAsciiFilter(),
                InputFilter.LengthFilter(6)
        )
    }

    private lateinit var geetestUtils: GT3GeetestUtils
    private lateinit var gt3Config: GT3ConfigBean
    /**
     * Results already acted on, compared by identity, so the same Resource redelivered to a new
     * observer after the view is recreated does not navigate or reopen the captcha again.
     */
    private var handledVerify: Resource<*>? = null
    private var handledGt: Resource<*>? = null

    fun setupGeetest() {
        gt3Config = GT3ConfigBean().also {
            it.setPattern(1)
            it.setListener(object : GT3Listener() {
                override fun onStatistics(statistics: String?) {
                    "onStatistics：$statistics"
                }

                override fun onClosed(num: Int) {
                    "onClosed：$num"
                }

                override fun onFailed(error: GT3ErrorBean) {
                    "onFailed：$error"
                }

                override fun onButtonClick() {
                    // The reply comes back through gtLiveData and is handled by
                    // startGeetestCaptcha.
                    viewModel.requestGtStatus()
                }

                override fun onDialogReady(result: String?) {
                    "onDialogReady：$result"
                }

                override fun onDialogResult(result: String?) {
                    "onDialogResult：$result"
                    // With a null result nothing is sent; optString yields an empty string for a
                    // missing key, so sendSmsCode is still called when a field is absent.
                    if (result != null) {
                        val resultObj = JSONObject(result)
                        viewModel.sendSmsCode(
                            resultObj.optString("geetest_seccode"),
                            resultObj.optString("geetest_validate"),
                            resultObj.optString("geetest_challenge")
                        )
                    }
                }

                override fun onSuccess(result: String?) {
                    "onSuccess验证成功回调：$result"
                }

                override fun onReceiveCaptchaCode(num: Int) {
                }
            })
        }
        // initView can run again when the view is recreated, so any earlier Geetest instance is
        // destroyed before a new one replaces it.
        if (this::geetestUtils.isInitialized) {
            geetestUtils.destory()
        }
        hostActivity()?.run {
            geetestUtils = GT3GeetestUtils(this)
            geetestUtils.init(gt3Config)
        }
    }

    private fun navigateToModify(fragment: VerifyMobileForModifyFragment, it: Resource<*>) {
        // Loading and failed results are ignored here; only a new successful Resource navigates.
        if (it.isSuccess() && it !== fragment.handledVerify) {
            fragment.handledVerify = it
            ModifyMobileFragment.navigate(fragment.navController())
        }
    }

    private fun startGeetestCaptcha(fragment: VerifyMobileForModifyFragment, it: Resource<*>) {
        // it.data is turned into JSON text with Gson and then parsed into a JSONObject, which is
        // the form setApi1Json takes.
        if (it.isFinished && it.isSuccess() && it !== fragment.handledGt) {
            fragment.handledGt = it
            try {
                fragment.gt3Config.setApi1Json(JSONObject(Gson().toJson(it.data)))
            } catch (e: JSONException) {
                e.printStackTrace()
                CrashReporter.logException("极验api1Json错误:${Gson().toJson(it.data)}", e)
                // When parsing fails, the error is reported and the config is cleared, but
                // getGeetest below is still called.
                fragment.gt3Config.setApi1Json(null)
            }
            fragment.geetestUtils.getGeetest()
        }
    }

    private fun handleCaptchaState(fragment: VerifyMobileForModifyFragment, it: Resource<*>) {
        // Unfinished states such as loading do nothing; a success also focuses the code field and
        // opens the keyboard so the user can type the SMS code.
        if (it.isFinished) {
            if (it.isSuccess()) {
                fragment.geetestUtils.showSuccessDialog()
                fragment.binding.etVerifyCode.requestFocusFromTouch()
                ToastUtils.showKeyboard(fragment.binding.etVerifyCode)
            } else {
                fragment.geetestUtils.showFailedDialog()
            }
        }
    }

    companion object Navigator {
        /**
         * Does nothing when navController is null; otherwise it navigates through the settings
         * action that carries the mobile number as an argument.
         */
        fun navigate(navController: NavController?, mobile: String) {
            navController?.run {
                NavigationUtils.navigate(this, SettingsDirections.actionToVerifyMobile(mobile))
            }
        }
    }
}
