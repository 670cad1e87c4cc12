/*
 * Drives a verification-code screen: it loads a hint text on creation, runs a two-step captcha
 * exchange, and checks the code the user entered. fetchGtStatus stores the server's status and
 * publishes the result in verifyResult. submitCaptcha then sends the captcha answers together with
 * that stored status. On success it starts a one-minute countdown that rewrites buttonText every
 * second and keeps loading true until it ends. checkVerifyCode sends verifyCode to closeVendor,
 * and on success it flags the app store for a refresh.
 */
package app.verifycode

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.BooleanLiveData
import app.core.Resource
import app.core.ResultMapper
import app.core.StringLiveData
import app.util.ToastUtils
import com.cn.quatarel.App
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.GTApi1Entity

class VerifyCodeViewModel(state: SavedStateHandle) : BaseViewModel(state) {

    /**
     * Held here so onCleared can cancel it; each successful send replaces it.
     */
    private var timer: CountDownTimer? = null

    val hint = StringLiveData()
    val buttonText = StringLiveData(App.instance.getString(R.string.app_get_verify_code))
    val loading = BooleanLiveData()
    val verifyCode = StringLiveData()
    /**
     * Written only by a successful fetchGtStatus and read by submitCaptcha, so it holds whatever
     * status that last success stored.
     */
    var gtServerStatus = ""
    private val _sendResult = MutableLiveData<Resource<Any>>()
    val sendResult: LiveData<Resource<Any>>
        get() = _sendResult
    /**
     * 极验服务状态请求结果
     */
    private val _verifyResult = MutableLiveData<Resource<GTApi1Entity>>()
    val verifyResult: LiveData<Resource<GTApi1Entity>>
        get() = _verifyResult

    init {
        fetchHint()
    }

    /**
     * 获取提示文字
     */
    fun fetchHint() {
        launch {
            val response = ApiProvider.apiService.getClosedCodeTip()
            val result = request(response)
            if (result.isSuccess()) {
                hint.value = result.data ?: ""
            }
        }
    }

    fun fetchGtStatus() {
        launch {
            val response = ApiProvider.apiService.callFirstApi(
                mapOf("clientType" to "native")
            )
            val result = request(response)
            if (result.isSuccess()) {
                gtServerStatus = result.data?.gtServerStatus ?: ""
            }
            // Posted even when the request fails, so observers also receive the error result.
            _verifyResult.postValue(result)
        }
    }

    fun submitCaptcha(secCode: String, validate: String, challenge: String) {
        launch {
            showLoading("正在获取验证码")
            val params = mutableMapOf(
                "type" to 7,
                "secCode" to secCode,
                "validate" to validate,
                "challenge" to challenge,
                "gtServerStatus" to gtServerStatus
            )
            val response = ApiProvider.apiService.submitSecondApiCode(params)
            val resultId = request(response)
            hideLoading()
            if (resultId.isSuccess()) {
                ToastUtils.show("验证码发送成功")
                timer = newTimer()
                timer?.start()
                // Stays true for the whole countdown and becomes false only in onFinish, not when
                // the request ends.
                loading.postValue(true)
            }
            // Posted whether or not the send succeeded.
            _sendResult.postValue(ResultMapper.map(resultId, Any()))
        }
    }

    override fun onCleared() {
        timer?.cancel()
        timer = null
    }

    private fun newTimer(): CountDownTimer {
        // The countdown runs 60 000 ms and ticks every 1 000 ms; integer division shows whole
        // seconds, so 59 999 ms left displays 59.
        return object : CountDownTimer(60 * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                buttonText.postValue(
                    String.format(
                        App.instance.getString(R.string.wallet_resend_count_down),
                        millisUntilFinished / 1000
                    )
                )
            }

            override fun onFinish() {
                loading.postValue(false)
                buttonText.postValue(App.instance.getString(R.string.wallet_resend))
            }
        }
    }

    /**
     * Suspends until closeVendor answers; verifyCode.value can be null and goes into the map
     * unchanged.
     */
    suspend fun checkVerifyCode(): Boolean {
        val parames = mapOf(
            "verifyCode" to verifyCode.value
        )
        val result = request(ApiProvider.apiService.closeVendor(parames))
        // the shop's status has changed: its details load afresh when the tabs show again
        if (result.isSuccess()) store.AppStore.setNeedRefresh(true)
        return result.isSuccess()
    }
}
