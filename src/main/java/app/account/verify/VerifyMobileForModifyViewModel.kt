/*
 * Drives a mobile-number change screen. It keeps the input fields and button state in LiveData,
 * fetches a server status flag, requests a verification code for the number, and then rebinds the
 * number with that code. The flag from fetchGtServerStatus is sent along with sendVerifyCode, so
 * the status call should complete first; otherwise "0" is sent. When the code request succeeds, a
 * 60-second countdown updates verifyCodeText once a second and clears codeSendEnabled when it
 * ends. The ViewModel exposes every result through read-only LiveData backed by private mutable
 * fields.
 */
package app.account.verify

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.ApiResult
import app.core.BooleanLiveData
import app.core.StringLiveData
import app.core.map
import app.util.ToastUtils
import com.cn.quatarel.App
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.GTApi1Entity

/**
 * 修改手机号时的手机号验证ViewModel
 */
class VerifyMobileForModifyViewModel(state: SavedStateHandle) : BaseViewModel(state) {

    /**
     * Set only when a code request succeeds, and cancelled and cleared in onCleared.
     */
    private var timer: CountDownTimer? = null

    val verifyCode = StringLiveData()   //验证码
    val mobile = StringLiveData()
    val submitLoading = BooleanLiveData()   //是否显示提交按钮转圈圈
    val sendLoading = BooleanLiveData()
    val verifyCodeText = StringLiveData(App.instance.getString(R.string.app_get_verify_code))  //倒计时按钮的文字
    val agreementChecked = BooleanLiveData(false)
    val codeSendEnabled = BooleanLiveData() //倒计时是否进行中，默认为false
    var gtServerStatus = "0"    //极验验证是否已经可用

    //获取gtServerStatus的结果
    private val _entityResult = MutableLiveData<ApiResult<GTApi1Entity>>()
    val entityResult: LiveData<ApiResult<GTApi1Entity>> get() = _entityResult
    private val _verifyResult = MutableLiveData<ApiResult<Any>>()
    val verifyResult: LiveData<ApiResult<Any>> get() = _verifyResult
    private val _sendCodeResult = MutableLiveData<ApiResult<Any>>()
    val sendCodeResult: LiveData<ApiResult<Any>> get() = _sendCodeResult

    //短信验证码倒计时
    private fun createCountDownTimer(): CountDownTimer {
        // Counts down 60 seconds with a tick each second, driving the text of the resend button.
        return object : CountDownTimer(1000 * 60L, 1000) {
            override fun onFinish() {
                codeSendEnabled.postValue(false)
                verifyCodeText.postValue(App.instance.getString(R.string.task_complete_05))
            }

            override fun onTick(millisUntilFinished: Long) {
                // The seconds shown are millisUntilFinished divided by 1,000 and rounded down, so
                // 9,999 ms shows 9.
                verifyCodeText.postValue(String.format(App.instance.getString(R.string.app_verify_code_count_down), millisUntilFinished / 1000))
            }
        }
    }

    /**
     * 获取gtServerStatus的接口
     */
    fun fetchGtServerStatus() {
        launch {
            val apiCall = ApiProvider.apiService.callFirstApi(
                mapOf(
                    "clientType" to "native"
                )
            )
            val result = request(apiCall)
            if (result.isSuccess()) {
                // A success with a null body or field leaves an empty string here, not the default
                // "0".
                gtServerStatus = result.data?.gtServerStatus ?: ""
            }
            _entityResult.postValue(result)
        }
    }

    /**
     * 修改手机号
     */
    fun changeMobile() {
        // The verification code is captured on the caller's thread before the coroutine starts;
        // the mobile value is read later, inside it.
        val vericode = verifyCode.value
        launch {
            showLoading("正在修改")
            val apiCall = ApiProvider.apiService.rebindVendor(
                mapOf(
                    "mobile" to mobile.value,
                    "verifyCode" to vericode
                )
            )
            val result = request(apiCall)
            hideLoading()
            _sendCodeResult.postValue(result.map(Any()))
        }
    }

    /**
     * 获取修改手机号验证码接口
     */
    fun sendVerifyCode(secCode: String, validate: String, challenge: String) {
        launch {
            showLoading("正在获取验证码")
            // The values are nullable so that a missing mobile can be filtered out below instead
            // of being sent as null.
            val map = mutableMapOf<String, Any?>()
            map["type"] = 4
            map["secCode"] = secCode
            map["validate"] = validate
            map["challenge"] = challenge
            map["gtServerStatus"] = gtServerStatus
            map["mobile"] = mobile.value
            // filterValues drops null entries, so with no mobile the request has no mobile key at
            // all; the cast gives the non-null map type the call takes.
            val apiCall = ApiProvider.apiService.submitSecondApiCode(map.filterValues { it != null } as Map<String, Any>)
            val result = request(apiCall)
            hideLoading()
            // The countdown starts only after the server confirms the code was sent, which keeps
            // the button active after a failed attempt.
            if (result.isSuccess()) {
                ToastUtils.show("验证码发送成功")
                timer = createCountDownTimer()
                timer?.start()
                codeSendEnabled.postValue(true)
            }
            _verifyResult.postValue(result.map(Any()))
        }
    }

    //取消倒计时
    override fun onCleared() {
        // Cancelling stops further onTick and onFinish posts once the ViewModel is cleared.
        timer?.cancel()
        timer = null
    }

    fun clearMobile() {
        mobile.setValue("")
    }

    fun clearVerifyCode() {
        verifyCode.setValue("")
    }

}
