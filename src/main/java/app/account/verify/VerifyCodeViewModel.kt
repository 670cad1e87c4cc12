/*
 * Drives an SMS verification screen: it fetches a captcha server status, sends an SMS code using
 * captcha results plus that status and the mobile, then submits the typed code for checking. Each
 * request posts its Resource to a separate LiveData for the view to observe. A successful send
 * starts a 60-second countdown that rewrites the button text each second and sets loadingState
 * until it ends. mobile must be set before sending or submitting.
 */
package app.account.verify

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.BooleanLiveData
import app.core.Resource
import app.core.map
import app.core.StringLiveData
import app.util.ToastUtils
import com.cn.quatarel.App
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.GTApi1Entity

class VerifyCodeViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel(savedStateHandle) {

    var mobile = ""

    // 输入的短信验证码 LiveData
    val verifyCodeState = StringLiveData()

    val sendCodeButtonText = StringLiveData(App.instance.getString(R.string.app_get_verify_code))
    val loadingState = BooleanLiveData()
    private var countDownTimer: CountDownTimer? = null
    /**
     * Starts as "0". A successful status request replaces it with the server's value, or with ""
     * if none comes back. The SMS request sends it, so requestGtStatus should finish first.
     */
    var gtServerStatus = "0"

    private val gtResult = MutableLiveData<Resource<GTApi1Entity>>()
    val gtLiveData: LiveData<Resource<GTApi1Entity>> = gtResult

    // 发送验证码结果
    private val sendCodeResult = MutableLiveData<Resource<Any>>()
    val sendCodeLiveData: LiveData<Resource<Any>> = sendCodeResult

    // 验证验证码结果
    private val verifyResult = MutableLiveData<Resource<Any>>()
    val verifyLiveData: LiveData<Resource<Any>> = verifyResult

    /**
     * Ticks every 1000 ms for 60 s. With 42,300 ms left, the integer division shows 42.
     */
    private fun createCountDownTimer() = object : CountDownTimer(60 * 1000L, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            sendCodeButtonText.postValue(
                String.format(
                    App.instance.getString(R.string.app_verify_code_count_down),
                    millisUntilFinished / 1000
                )
            )
        }

        override fun onFinish() {
            // Resets the flag that a successful send set to true.
            loadingState.postValue(false)
            sendCodeButtonText.postValue(App.instance.getString(R.string.app_resend_verify_code))
        }
    }

    fun requestGtStatus() {
        launch {
            val params = mapOf("clientType" to "native")
            val result = request(ApiProvider.apiService.callFirstApi(params))
            if (result.isSuccess()) {
                gtServerStatus = result.data?.gtServerStatus ?: ""
            }
            // Posted whether or not the call succeeded, so observers also see failures.
            gtResult.postValue(result)
        }
    }

    /**
     * 提交验证码进行验证
     */
    fun submitVerifyCode() {
        launch {
            showLoading("正在验证")
            // If nothing was typed, verifyCodeState.value can be null and is sent as such.
            val params = mapOf("mobile" to mobile, "verifyCode" to verifyCodeState.value)
            val result = request(ApiProvider.apiService.judgeOriginalBinding(params))
            hideLoading()
            verifyResult.postValue(result.map(Any()))
        }
    }

    /**
     * 请求发送短信
     */
    fun sendSmsCode(secCode: String, validate: String, challenge: String) {
        launch {
            showLoading("正在获取验证码")
            val params = mutableMapOf<String, Any>(
                "type" to 3,
                "secCode" to secCode,
                "validate" to validate,
                "challenge" to challenge,
                "gtServerStatus" to gtServerStatus,
                "mobile" to mobile
            )
            val result = request(ApiProvider.apiService.submitSecondApiCode(params))
            hideLoading()
            if (result.isSuccess()) {
                ToastUtils.show("验证码发送成功")
                countDownTimer = createCountDownTimer()
                countDownTimer?.start()
                loadingState.postValue(true)
            }
            sendCodeResult.postValue(result.map(Any()))
        }
    }

    /**
     * 清空输入的验证码
     */
    fun clearVerifyCode() {
        // Uses setValue, so this must run on the main thread.
        verifyCodeState.value = ""
    }

    override fun onCleared() {
        // Stops ticks that would otherwise keep posting to this ViewModel's LiveData after it is
        // cleared.
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
