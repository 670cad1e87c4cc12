/*
 * Screen for changing the mobile number, gated by a Geetest captcha. The send-code button starts
 * the captcha's custom flow, and the captcha button callback calls fetchGtServerStatus. A
 * finished, successful entityResult is converted to JSON, set as the config's API1 JSON, and then
 * getGeetest runs. The captcha dialog result is split into seccode, validate and challenge for
 * sendVerifyCode, and verifyResult shows a success or failure dialog. Confirm calls changeMobile,
 * and a successful sendCodeResult shows a toast and pops back to MainFragment.
 */
package com.cn.quatarel.ui.vendor.setting.contact

import android.os.Bundle
import android.text.InputFilter
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import app.base.BaseTrackedFragment
import com.cn.quatarel.R
import com.geetest.sdk.GT3ConfigBean
import com.geetest.sdk.GT3ErrorBean
import com.geetest.sdk.GT3GeetestUtils
import com.geetest.sdk.GT3Listener
import com.google.gson.Gson
import app.databinding.ProfileBinding
import app.util.InputFilterFactory
import org.json.JSONException
import org.json.JSONObject
import app.util.CrashReporter
import app.util.NavigationUtils
import app.util.NumberUtils
import app.util.ToastUtils
import app.account.verify.VerifyMobileForModifyFragmentDirections
import app.account.verify.VerifyMobileForModifyViewModel

class ModifyMobileFragment : BaseTrackedFragment<ProfileBinding, VerifyMobileForModifyViewModel>() {

    companion object {
        /**
         * Does nothing when the controller is null.
         */
        fun navigate(controller: NavController?) {
            controller?.let {
                NavigationUtils.navigate(it, VerifyMobileForModifyFragmentDirections.actionToModifyMobile())
            }
        }
    }

    override val layoutId: Int
        get() = R.layout.app_fragment_modify_mobile

    override val viewModel: VerifyMobileForModifyViewModel by viewModels()

    /**
     * Read by SendCodeClickListener and assigned only in initGeetestView, and only when
     * hostActivity() returns non-null; otherwise it stays uninitialized.
     */
    internal lateinit var geetestUtils: GT3GeetestUtils
        private set
    private lateinit var geetestConfigBean: GT3ConfigBean


    override fun initView(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        initGeetestView()
        initInputFilters()
        initOnClickListener()
    }

    override fun observeViewModel() {
        observeResults()
        onPostInit()
        viewModel.mobile.observe(this, {
            // The agreement flag follows whether the current text passes NumberUtils.isMobile, so
            // it turns false again as soon as the text stops matching.
            viewModel.agreementChecked.value = NumberUtils.isMobile(it)
        })
        viewModel.sendCodeResult.observe(this, {
            if (it.isSuccess()) {
                ToastUtils.show("保存成功")
                // With inclusive set to false, MainFragment itself stays on the back stack and
                // becomes the visible screen.
                navController()?.popBackStack(R.id.MainFragment, false)
            }
        })
    }

    private fun observeResults() {
        viewModel.entityResult.observe(viewLifecycleOwner) {
            if (it.isFinished && it.isSuccess()) {
                try {
                    // Round-trips the data through Gson so it becomes an org.json JSONObject,
                    // which is the type setApi1Json takes.
                    val bodyJsonBean = JSONObject(Gson().toJson(it.data))
                    geetestConfigBean.setApi1Json(bodyJsonBean)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    CrashReporter.logException(
                        "极验api1Json错误:${Gson().toJson(it.data)}", e
                    )
                    geetestConfigBean.setApi1Json(null)
                }
                geetestUtils.getGeetest()
            }
        }
        viewModel.verifyResult.observe(viewLifecycleOwner, {
            if (it.isFinished) {
                if (it.isSuccess()) {
                    //二次验证成功
                    geetestUtils.showSuccessDialog()
                    // The ?. skips focusing the code field when bindingOrNull returns null.
                    bindingOrNull?.secondInput?.apply {
                        requestFocusFromTouch()
                        ToastUtils.showKeyboard(this)
                    }
                } else {
                    //二次验证失败
                    geetestUtils.showFailedDialog()
                }
            }
        })
    }

    private fun onPostInit() {
        // Posted to the view's message queue so focus and the keyboard are requested after the
        // current UI work finishes.
        binding.etMobile.post {
            binding.etMobile.apply {
                requestFocusFromTouch()
                ToastUtils.showKeyboard(this)
            }
        }
    }

    private fun initOnClickListener(){
        // Both buttons use anonymous subclasses with a 500 ms debounce window.
        binding.tvSendVerifyCode.setOnClickListener(object : SendCodeClickListener(500, binding.tvSendVerifyCode, this@ModifyMobileFragment) {

        })

        binding.tvConfirm.setOnClickListener(object : ConfirmClickListener(500, binding.tvConfirm, this@ModifyMobileFragment) {

        })
    }

    private fun initInputFilters(){
        binding.etMobile.apply {
            // Limits the mobile field to ASCII characters, at most 11 of them.
            filters = arrayOf(
                InputFilterFactory.createAsciiFilter(),
                InputFilter.LengthFilter(11)
            )
            setOnFocusChangeListener { v, hasFocus ->
                viewModel.sendLoading.postValue(hasFocus)
            }
        }
        binding.secondInput.apply {
            setOnFocusChangeListener { v, hasFocus ->
                viewModel.submitLoading.postValue(hasFocus)
            }
            // Limits the verification code field to at most 6 ASCII characters.
            filters = arrayOf(
                InputFilterFactory.createAsciiFilter(),
                InputFilter.LengthFilter(6)
            )
        }
    }

    private fun initGeetestView() {
        //极验验证构造
        geetestConfigBean = GT3ConfigBean()
        geetestConfigBean.apply {
            setPattern(1)
            setListener(object : GT3Listener() {
                override fun onStatistics(statistics: String?) {
                    "onStatistics：" + statistics
                }

                override fun onClosed(code: Int) {
                    "onClosed：" + code
                }

                override fun onFailed(errorBean: GT3ErrorBean?) {
                    "onFailed：" + errorBean
                }

                override fun onReceiveCaptchaCode(code: Int) {
                }

                override fun onButtonClick() {
                    // The captcha widget's button starts the server-status request; its
                    // entityResult is handled in observeResults.
                    viewModel.fetchGtServerStatus()
                }

                override fun onDialogReady(message: String?) {
                    "onDialogReady：" + message
                }

                override fun onDialogResult(dialogResult: String?) {
                    "onDialogResult：" + dialogResult

                    dialogResult?.let {
                        // Malformed text makes this constructor throw JSONException, which is not
                        // caught here; missing keys become empty strings through optString.
                        val result = JSONObject(dialogResult)
                        viewModel.sendVerifyCode(
                            result.optString("geetest_seccode"),
                            result.optString("geetest_validate"),
                            result.optString("geetest_challenge"));
                    }

                }

                override fun onSuccess(message: String?) {
                    "onSuccess验证成功回调：" + message
                }
            })
        }
        //创建验证初始化
        hostActivity()?.let {
            // When there is no host activity, this block is skipped and geetestUtils is never
            // assigned.
            geetestUtils = GT3GeetestUtils(it)
            // 配置bean文件

            geetestUtils.init(geetestConfigBean)
        }

    }


    override fun onDestroy() {
        // Checking isInitialized stops destory from being called on a property that was never set.
        if (::geetestUtils.isInitialized) {
            geetestUtils.destory()
        }
        super.onDestroy()
    }
}
