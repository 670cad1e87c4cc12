/*
 * Runs the screen where a vendor closes their shop after passing a Geetest captcha and then
 * confirming a verification code. Tapping the send-code view starts the SDK flow, whose button
 * callback asks the view model for captcha status. That status arrives through verifyResult, which
 * configures the SDK and opens the captcha. The solved captcha goes back through submitCaptcha,
 * and sendResult picks the success or failure dialog. initView must call initGeetest before any
 * click, because both listeners and both handlers use the lateinit SDK fields.
 */
package com.cn.quatarel.ui.vendor.status

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import com.cn.quatarel.ui.main.MainFragment
import com.geetest.sdk.GT3ConfigBean
import com.geetest.sdk.GT3ErrorBean
import com.geetest.sdk.GT3GeetestUtils
import com.geetest.sdk.GT3Listener
import com.google.gson.Gson
import app.databinding.NicknameEditBinding
import app.util.NoEmojiInputFilter
import kotlinx.coroutines.launch
import app.core.Resource
import app.navigation.AppNavDirections
import org.json.JSONException
import org.json.JSONObject
import app.util.CrashReporter
import app.util.NavigationUtils
import app.util.ToastUtils
import app.verifycode.VerifyCodeViewModel

class VendorCloseFragment :
    BaseTrackedFragment<NicknameEditBinding, VerifyCodeViewModel>() {

    override val viewModel: VerifyCodeViewModel by viewModels()

    override val layoutId: Int
        get() = R.layout.app_fragment_vendor_close

    private lateinit var geetestUtils: GT3GeetestUtils
    private lateinit var gt3Config: GT3ConfigBean

    /**
     * Both observers use viewLifecycleOwner, so results stop arriving once the view is destroyed,
     * even if the fragment itself lives on.
     */
    override fun observeViewModel() {
        viewModel.verifyResult.observe(viewLifecycleOwner) { result ->
            handleVerifyRequest(result)
        }
        viewModel.sendResult.observe(viewLifecycleOwner) { result ->
            handleVerifyResponse(result)
        }
    }

    /**
     * The Gson round trip turns data of any type into a JSONObject the SDK accepts. If parsing
     * fails, the error is logged and null is passed. getGeetest still runs in both cases. A failed
     * or empty result does nothing, so the captcha never opens.
     */
    private fun handleVerifyRequest(result: Resource<*>) {
        if (result.isSuccess() && result.hasData) {
            try {
                val jObject =
                    JSONObject(Gson().toJson(result.data))
                gt3Config.setApi1Json(jObject)
            } catch (e: JSONException) {
                e.printStackTrace()
                CrashReporter.logException(
                    "极验api1Json错误:" + Gson().toJson(result.data),
                    e
                )
                gt3Config.setApi1Json(null)
            }
            geetestUtils.getGeetest()
        }
    }

    /**
     * Any result that is not a success carrying data shows the failure dialog, including a success
     * with no data.
     */
    private fun handleVerifyResponse(result: Resource<*>) {
        if (result.isSuccess() && result.hasData) {
            geetestUtils.showSuccessDialog()
        } else {
            geetestUtils.showFailedDialog()
        }
    }

    fun initGeetest() {
        gt3Config = GT3ConfigBean()
        gt3Config.setPattern(1)
        gt3Config.setListener(object : GT3Listener() {
            // The SDK calls this after startCustomFlow. Fetching status here starts the chain that
            // ends in handleVerifyRequest.
            override fun onButtonClick() {
                viewModel.fetchGtStatus()
            }

            override fun onDialogReady(s: String?) {
                "onDialogReady：$s"
            }

            override fun onDialogResult(result: String?) {
                "onDialogResult：$result"
                if (result != null) {
                    // The JSONObject constructor throws on text that is not JSON. A missing key
                    // only yields optString's default value.
                    val jsonResult = JSONObject(result)
                    viewModel.submitCaptcha(
                        jsonResult.optString("geetest_seccode"),
                        jsonResult.optString("geetest_validate"),
                        jsonResult.optString("geetest_challenge")
                    )
                }
            }

            override fun onReceiveCaptchaCode(i: Int) {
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

            override fun onStatistics(s: String?) {
                "onStatistics：$s"
            }
        })
        // With no host activity, geetestUtils stays unassigned while gt3Config is still built.
        hostActivity()?.let {
            geetestUtils = GT3GeetestUtils(it)
            geetestUtils.init(gt3Config)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.elevation = 0f
        binding.setViewModel(viewModel)

        initGeetest()

        // Emoji are stripped and input is capped at 6 characters.
        binding.nicknameEdit.filters =
            arrayOf(NoEmojiInputFilter, InputFilter.LengthFilter(6))
        // Clicks within 500 ms of the last handled click are ignored
        binding.tvSendVerifyCode.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val currentTime = System.currentTimeMillis()
                // The first click always passes, since lastClickTime starts at 0. Clicks at 1000
                // and 1400 ms: the second is dropped because 400 is not over 500. A click at 1501
                // ms passes.
                if (currentTime - lastClickTime > 500L) {
                    lastClickTime = currentTime
                    geetestUtils.startCustomFlow()
                }
            }
        })
        binding.tvVendorClose.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 500L) {
                    lastClickTime = currentTime
                    // checkVerifyCode suspends inside lifecycleScope, so the check is cancelled if
                    // the fragment is destroyed. A false result shows nothing from here.
                    lifecycleScope.launch {
                        if (viewModel.checkVerifyCode()) {
                            ToastUtils.show("打烊成功")
                            MainFragment.navigateToPage(navController())
                        }
                    }
                }
            }
        })
    }

    companion object {
        /**
         * A null controller makes this a silent no-op.
         */
        fun navigate(NavigationController: NavController?) {
            NavigationController?.let {
                NavigationUtils.navigate(it, AppNavDirections.vendorClose())
            }
        }
    }

    override fun onDestroy() {
        // geetestUtils is assigned only when hostActivity() is non-null, so it can still be
        // uninitialized here. Reading it unchecked would throw
        // UninitializedPropertyAccessException.
        if (::geetestUtils.isInitialized) {
            geetestUtils.destory()
        }
        // The SDK is released before the base class finishes its own teardown.
        super.onDestroy()
    }

}
