/*
 * Drives the password login screen: it binds the form to LoginViewModel, gates each login with a
 * Geetest captcha, and moves on to vendor selection when login succeeds. A login tap or the Done
 * key starts the SDK's custom flow. The listener's onButtonClick asks the view model for Geetest
 * status, and onGeetestResult feeds that data into the SDK config and opens the challenge.
 * onDialogResult then passes the three Geetest fields to loginWithCaptcha, and the outcome arrives
 * through loginResult in onCaptchaResult. Across pause and resume, the focused field's id is kept
 * in the view model's countdown so the keyboard can reopen there.
 */
package com.cn.quatarel.ui.login

import account.LoginViewModel
import account.NavDirectionsHolder
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import app.analytics.trackButtonClick
import app.base.BaseTrackedFragment
import app.core.Resource
import app.databinding.AppFragmentLoginBinding
import app.util.CrashReporter
import app.util.NavigationUtils
import app.util.ToastUtils
import com.cn.quatarel.R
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
 * 登录的fragment
 */
class LoginFragment : BaseTrackedFragment<AppFragmentLoginBinding, LoginViewModel>() {
    /**
     * Created in initGeetest only when a host activity exists; onDestroy checks isInitialized
     * before releasing it.
     */
    private lateinit var gt3GeetestUtils: GT3GeetestUtils
    private lateinit var gt3Config: GT3ConfigBean

    /**
     * Scoped to this fragment's own ViewModelStore, not the activity's.
     */
    private val viewModelLazy = createViewModelLazy(
        LoginViewModel::class,
        { this.viewModelStore })

    private fun bindClickListeners() {
        binding.ivBack.setOnClickListener { v: View? ->
            onBackClick(v)
        }
        binding.tvLogin.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0
            @SensorsDataInstrumented
            override fun onClick(v: View) {
                val time = System.currentTimeMillis()
                // Taps within 500 ms of the last accepted tap are dropped. Because lastClickTime
                // starts at 0, the first tap passes. Taps at 10,000 and then 10,300 ms pass and
                // fail, since 300 is not above 500. The analytics call below still runs for
                // dropped taps.
                if (time - lastClickTime > 500L) {
                    lastClickTime = time

                    trackButtonClick(binding.tvLogin, binding.tvLogin.text)
                    startGeetestVerify()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        })

        binding.ivBtnEye.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0

            @SensorsDataInstrumented
            override fun onClick(v: View) {
                val time = System.currentTimeMillis()
                if (time - lastClickTime > 500L) {
                    lastClickTime = time
                    // viewModel.agreed holds whether the password is shown in plain text. It is
                    // flipped first, and the icon and transformation follow its new value.
                    viewModel.agreed = !viewModel.agreed

                    if (viewModel.agreed) {
                        binding.ivBtnEye.setImageResource(R.drawable.icon_login_password_eye_show)
                        binding.etPassword.transformationMethod =
                            HideReturnsTransformationMethod.getInstance()
                    } else {
                        binding.ivBtnEye.setImageResource(R.drawable.icon_login_password_eye_hide)
                        binding.etPassword.transformationMethod =
                            PasswordTransformationMethod.getInstance()
                    }

                    // Places the caret after the last character once the transformation changes;
                    // the guard skips empty input.
                    if (binding.etPassword.length() > 0) {
                        binding.etPassword.setSelection(binding.etPassword.length())
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        })
        binding.tvForgetPassword.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0

            @SensorsDataInstrumented
            override fun onClick(v: View) {
                val time = System.currentTimeMillis()
                if (time - lastClickTime > 500L) {
                    lastClickTime = time
                    ForgetPasswordFragment.navigateToForgetPassword(navController())
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        })
    }

    private fun bindFocusListeners() {
        binding.etAccount.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            onAccountFocusChanged(
                v,
                hasFocus
            )
        }
        binding.etPassword.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            onPasswordFocusChanged(
                v,
                hasFocus
            )
        }
        binding.etPassword.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            onPasswordEditorAction(
                v,
                actionId,
                event
            )
        }
    }

    override val layoutId: Int get() {
        return R.layout.app_fragment_login
    }

    override val viewModel: LoginViewModel get() {
        return viewModelLazy.value
    }

    override fun observeViewModel() {
        // Both observers are tied to viewLifecycleOwner, so delivery stops once the fragment's
        // view is destroyed.
        viewModel.gtResult.observe(viewLifecycleOwner, Observer { result ->
            onGeetestResult(result)
        })
        viewModel.loginResult.observe(viewLifecycleOwner, Observer { result ->
            onCaptchaResult(result)
        })
    }

    override fun loadData() {
        binding.setViewModel(viewModel)
        // Runs before the click listeners are bound, so the config and SDK exist before a tap can
        // reach startCustomFlow.
        initGeetest()
        bindFocusListeners()
        bindClickListeners()
    }

    /*
 * 初始化极验
 */
    private fun initGeetest() {
        // 创建GT3ConfigBean、并配置参数
        gt3Config = GT3ConfigBean()
        gt3Config.setPattern(1)
        // Only onDialogResult and onButtonClick act on the view model; the other callbacks make no
        // calls.
        gt3Config.setListener(object : GT3Listener() {
            override fun onStatistics(result: String?) {
                "onStatistics：" + result
            }

            override fun onClosed(i: Int) {
                "onClosed：" + i
            }

            override fun onSuccess(result: String?) {
                "onSuccess验证成功回调：" + result
            }

            override fun onFailed(error: GT3ErrorBean?) {
                "onFailed：" + error
            }

            override fun onReceiveCaptchaCode(i: Int) {
            }

            override fun onDialogReady(result: String?) {
                "onDialogReady：" + result
            }

            override fun onDialogResult(result: String?) {
                "onDialogResult：" + result
                // A null result does nothing. A non-null one must be valid JSON, since JSONObject
                // throws JSONException otherwise. optString does not throw for a missing key.
                if (result != null) {
                    val jsonObject = JSONObject(result)
                    viewModel.loginWithCaptcha(
                        jsonObject.optString("geetest_seccode"),
                        jsonObject.optString("geetest_validate"),
                        jsonObject.optString("geetest_challenge")
                    )
                }
            }

            override fun onButtonClick() {
                // Starts the status request whose answer comes back to onGeetestResult through
                // gtResult.
                viewModel.fetchGtStatus()
            }
        })
        // 初始化极验
        hostActivity()?.let { hostContext ->
            gt3GeetestUtils = GT3GeetestUtils(hostContext)
            gt3GeetestUtils.init(gt3Config) // 调用初始化方法
        }
    }

    override fun onDestroy() {
        // 销毁SDK方法
        if (this::gt3GeetestUtils.isInitialized) {
            gt3GeetestUtils.destory()
        }
        super.onDestroy()
    }

    override fun onPause() {
        // Saves the id of whichever view holds focus, or null if none does, for refocusInput to
        // use on resume.
        viewModel.countdown = binding.root.findFocus()?.id //记录获取焦点的view
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Posted to the root view's queue, so it runs after onResume has returned.
        binding.root.post(Runnable { refocusInput() })
    }

    /**
     * 开启极验验证
     */
    private fun startGeetestVerify() {
        // Without a network the flow is not started and only a toast is shown.
        if (ToastUtils.isNetworkAvailable()) {
            gt3GeetestUtils.startCustomFlow()
        } else {
            ToastUtils.show("貌似网络不太稳定，请稍后重试")
        }
    }

    //-----------------------------------------------
    //  I N T E R A C T I O N  W I T H  U S E R
    //-----------------------------------------------
    fun onBackClick(v: View?) {
        // navController() may return null, in which case nothing is popped.
        navController()?.popBackStack()
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * posts whether the account field has focus
     */
    fun onAccountFocusChanged(v: View?, hasFocus: Boolean) {
        // postValue hands the flag to the main thread, so observers see it after this listener
        // returns.
        viewModel.usernameFlag.postValue(hasFocus)
    }

    /**
     * posts whether the password field has focus
     */
    fun onPasswordFocusChanged(v: View?, hasFocus: Boolean) {
        viewModel.passwordFlag.postValue(hasFocus)
    }

    /**
     * press "Done" key to start verification
     */
    fun onPasswordEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Returns true, consuming the action, only for Done with both fields non-empty. Otherwise
        // false lets default editor handling proceed. Both LiveData values must be non-null here
        // because of the !! reads.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (!viewModel.username.value!!.isEmpty()
                && !viewModel.password.value!!.isEmpty()
            ) {
                startGeetestVerify()
                return true
            }
        }
        return false
    }

    fun onGeetestResult(result: Resource<*>) {
        // Results that are not yet finished and finished failures are both ignored.
        if (result.isFinished) {
            if (result.isSuccess()) {
                try {
                    // result.data is serialized with Gson and parsed back as the SDK's api1 data.
                    // If that parse fails, the error is reported, the api1 data is cleared, and
                    // getGeetest still runs.
                    gt3Config.setApi1Json(JSONObject(Gson().toJson(result.data)))
                } catch (e1: JSONException) {
                    e1.printStackTrace()
                    CrashReporter
                        .logException("极验api1Json错误:" + Gson().toJson(result.data), e1)
                    gt3Config.setApi1Json(null)
                }
                gt3GeetestUtils.getGeetest()
            }
        }
    }

    fun onCaptchaResult(result: Resource<*>) {
        // The dialog is closed on every finished result, success or failure. Only success clears
        // the password and moves on to vendor selection.
        if (result.isFinished) {
            //隐藏极验验证浮窗
            gt3GeetestUtils.dismissGeetestDialog()

            if (result.isSuccess()) {
                viewModel.password.postValue("")
                ChooseVendorFragment.navigateToChooseVendorFromLogin(navController())
            }
        }
    }

    /**
     * 恢复之前获取焦点的输入框并弹出键盘
     */
    private fun refocusInput() {
        val focusedViewId = viewModel.countdown
        // Only a saved id equal to the password field's restores the password field. null or any
        // other id, such as the account field or a button, falls back to the account field.
        if (focusedViewId == null || focusedViewId != binding.etPassword.id) {
            ToastUtils.showKeyboard(binding.etAccount)
        } else {
            ToastUtils.showKeyboard(binding.etPassword)
        }
    }

    companion object Navigator {
        fun navigateToForgetPassword(navController: NavController?) {
            if (navController != null) {
                NavigationUtils.navigate(
                    navController,
                    NavDirectionsHolder.toForgetPassword()
                )
            }
        }
    }
}
