/*
 * Backs a password-reset screen: form fields and UI flags are LiveData the view binds to, and
 * three network calls run through the base class's launch and request helpers. loadGtStatus stores
 * gtServerStatus from the server, and sendVerifyCode later sends it with the captcha values and
 * the username as email or mobile. changePassword then submits username, new password and code.
 * Each call's result is posted to a private MutableLiveData exposed read-only. A successful code
 * send restarts a 60-second countdown that drives codeHint and resendEnabled, and onCleared stops
 * it.
 */
package account

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.cashout.model.isValidPassword
import app.core.BooleanLiveData
import app.core.Resource
import app.core.ResultMapper
import app.core.StringLiveData
import app.util.ToastUtils
import com.cn.quatarel.App
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.GTApi1Entity

/**
 * 忘记密码 ViewModel
 */
class PasswordResetViewModel(state: SavedStateHandle) : BaseViewModel(state) {

    var gtVerified = false

    /**
     * Kept so that a new send can cancel the running countdown before starting another, and so
     * onCleared can stop it; null until the first successful send.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Each tick shows whole seconds left by integer division, e.g. 42,300 ms remaining formats as
     * 42.
     */
    private fun newCountDownTimer() = object : CountDownTimer(60 * 1000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            val text = String.format(
                App.instance.getString(R.string.app_verify_code_count_down),
                millisUntilFinished / 1000
            )
            codeHint.postValue(text)
        }

        // When the minute runs out, resendEnabled is posted false and the hint switches to the
        // resend text.
        override fun onFinish() {
            resendEnabled.postValue(false)
            codeHint.postValue(App.instance.getString(R.string.app_resend_verify_code))
        }
    }

    val username = StringLiveData()
    val password = StringLiveData()
    val verifyCode = StringLiveData()

    val passwordVisible = BooleanLiveData()
    val verifyCodeVisible = BooleanLiveData()

    val passwordClearVisible = BooleanLiveData()
    /**
     * Decides whether sendVerifyCode puts the username under the email key or the mobile key; null
     * counts as mobile.
     */
    val emailMode = BooleanLiveData(false)//是否是邮箱

    val codeHint = StringLiveData(App.instance.getString(R.string.app_get_verify_code))
    val verifyButtonEnabled = BooleanLiveData(false)
    val resendEnabled = BooleanLiveData()

    private val gtStatusResultLive = MutableLiveData<Resource<GTApi1Entity>>()
    /**
     * Starts as "0" and is sent with every code request; a successful loadGtStatus replaces it,
     * with an empty string if the response has no status.
     */
    var gtServerStatus: String = "0"

    private val sendCodeResultLive = MutableLiveData<Resource<Any>>()

    private val changePasswordResultLive = MutableLiveData<Resource<Any>>()

    override fun onCleared() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    fun getGtStatusResultLive(): LiveData<Resource<GTApi1Entity>> = gtStatusResultLive

    fun getSendCodeResultLive(): LiveData<Resource<Any>> = sendCodeResultLive

    fun getChangePasswordResultLive(): LiveData<Resource<Any>> = changePasswordResultLive

    /**
     * 发送验证码能力协商
     */
    fun loadGtStatus() {
        launch {
            val params = mapOf("clientType" to "native")
            val result = request(ApiProvider.apiService.callFirstApi(params))
            if (result.isSuccess()) {
                // On failure the previous gtServerStatus is kept, but the result is still posted
                // so observers see the error.
                gtServerStatus = result.data?.gtServerStatus ?: ""
            }
            gtStatusResultLive.postValue(result)
        }
    }

    /**
     * 修改密码
     */
    fun changePassword() {
        val passwordVal = password.value
        val verifyCodeVal = verifyCode.value
        // Validation happens before any network call; an invalid password only shows a toast,
        // posts no result and sends nothing.
        if (!isValidPassword(passwordVal)) {
            ToastUtils.show("密码格式不正确，请重新输入")
            return
        }
        launch {
            showLoading("正在修改密码")
            val params = mapOf(
                "username" to username.value,
                "password" to passwordVal,
                "verifyCode" to verifyCodeVal
            )
            val result = request(ApiProvider.apiService.resetPassword(params))
            hideLoading()
            changePasswordResultLive.postValue(ResultMapper.map(result, Any()))
        }
    }

    /**
     * 获取验证码
     */
    fun sendVerifyCode(secCode: String, validate: String, challenge: String) {
        launch {
            showLoading("正在获取验证码")
            // A mutable map is needed because exactly one of the email or mobile keys is added
            // after construction.
            val params = mutableMapOf(
                "type" to 2,
                "secCode" to secCode,
                "validate" to validate,
                "challenge" to challenge,
                "gtServerStatus" to gtServerStatus
            )
            if (emailMode.value == true) {
                params["email"] = username.value
            } else {
                params["mobile"] = username.value
            }
            val result = request(ApiProvider.apiService.submitSecondApiCode(params))
            hideLoading()
            if (result.isSuccess()) {
                ToastUtils.show("验证码发送成功")
                // The old timer is cancelled before a new one starts, so two countdowns never post
                // to codeHint at once; a failed send leaves any running countdown alone.
                countDownTimer?.cancel()
                countDownTimer = newCountDownTimer()
                countDownTimer?.start()
                resendEnabled.postValue(true)
            }
            sendCodeResultLive.postValue(ResultMapper.map(result, Any()))
        }
    }

    /**
     * The clear helpers assign value directly rather than posting it as the network paths do.
     */
    fun clearUsername() {
        username.value = ""
    }

    fun clearPassword() {
        password.value = ""
    }

    fun clearVerifyCode() {
        verifyCode.value = ""
    }

}
