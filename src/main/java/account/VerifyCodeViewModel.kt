/*
 * Drives a form where the user enters a phone number or email, requests a verification code, then
 * submits a password together with that code. sendVerifyCode sends whatever gtServerStatus
 * fetchCaptcha last stored, or "0" if no fetch has succeeded. A successful send starts a 60-second
 * countdown that rewrites the button text. submitReset checks the inputs locally before calling
 * the server. Each network result reaches the screen through its own LiveData, and useEmail
 * decides whether the account goes out under the email key or the mobile key.
 */
package account

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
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

class VerifyCodeViewModel(state: SavedStateHandle) : BaseViewModel(state) {
    val account = StringLiveData()  // 手机号或邮箱
    val password = StringLiveData()  // 密码
    val verifyCode = StringLiveData()  // 验证码
    val accountFocus = BooleanLiveData()
    val passwordVisible = BooleanLiveData()
    val codeEnabled = BooleanLiveData()

    val useEmail = BooleanLiveData(false)

    val agreedToTerms = BooleanLiveData(false)
    var canResend = false

    // 验证码按钮文本与状态
    val sendCodeText = StringLiveData(App.instance.getString(R.string.app_get_verify_code))
    val sendCodeEnabled = BooleanLiveData(false)

    private var countDownTimer: CountDownTimer? = null
    val loading = BooleanLiveData()

    /**
     * Only a successful captcha fetch overwrites this value. A success with no data stores an
     * empty string.
     */
    var gtServerStatus: String = "0"
    private val captchaLiveData = androidx.lifecycle.MutableLiveData<Resource<GTApi1Entity>>()
    val captchaResult: LiveData<Resource<GTApi1Entity>> = captchaLiveData

    private val verifyLiveData = androidx.lifecycle.MutableLiveData<Resource<Any>>()
    val verifyResult: LiveData<Resource<Any>> = verifyLiveData

    private val resetLiveData = androidx.lifecycle.MutableLiveData<Resource<Any>>()
    val resetResult: LiveData<Resource<Any>> = resetLiveData

    fun createCountDownTimer(): CountDownTimer {
        // The timer runs 60000 ms with a tick every 1000 ms, so the text starts at about 60 and
        // drops by one each second until onFinish.
        return object : CountDownTimer(60000, 1000) {
            override fun onFinish() {
                // Setting loading back to false marks the countdown as over; it was set to true
                // when the code was sent.
                loading.postValue(false)
                sendCodeText.postValue(App.instance.getString(R.string.sending_verify_code))
            }

            override fun onTick(millisUntilFinished: Long) {
                sendCodeText.postValue(
                    String.format(
                        App.instance.getString(R.string.app_verify_code_count_down),
                        millisUntilFinished / 1000
                    )
                )
            }
        }
    }

    fun clearInputs() {
        // Switches between phone and email entry and empties all three fields, so nothing typed in
        // one mode carries over to the other.
        useEmail.toggle()
        clearAccount()
        clearVerifyCode()
        clearPassword()
    }

    fun fetchCaptcha() {
        launch {
            val response = request(
                ApiProvider.apiService.callFirstApi(
                    mapOf("clientType" to "native")
                )
            )
            if (response.isSuccess()) {
                gtServerStatus = response.data?.gtServerStatus ?: ""
            }
            captchaLiveData.postValue(response)
        }
    }

    fun sendVerifyCode(
        secCode: String,
        validate: String,
        challenge: String
    ) {
        launch {
            showLoading("正在获取验证码")
            val params = mutableMapOf<String, Any>()
            params["type"] = 1
            params["secCode"] = secCode
            params["validate"] = validate
            params["challenge"] = challenge
            params["gtServerStatus"] = gtServerStatus
            // Only a value of true selects email. False or unset sends the account as mobile.
            if (useEmail.value == true) {
                params["email"] = account.value
            } else {
                params["mobile"] = account.value
            }
            val response = request(
                ApiProvider.apiService.submitSecondApiCode(
                    params
                )
            )
            hideLoading()
            if (response.isSuccess()) {
                ToastUtils.show("验证码发送成功")
                // The timer and the loading flag start only after the server accepts the request,
                // so a failed send leaves sendCodeText unchanged.
                countDownTimer = createCountDownTimer()
                countDownTimer?.start()
                loading.postValue(true)
            }
            // Posts the mapped response, with an empty Any() as payload, whether the request
            // succeeded or failed.
            verifyLiveData.postValue(ResultMapper.map(response, Any()))
        }
    }

    /**
     * The checks run in order and stop at the first failure, showing a toast: first a blank code,
     * then a password rejected by isValidPassword, then terms not accepted. The request is
     * launched only if all three pass.
     */
    fun submitReset() {
        val password = password.value
        val code = verifyCode.value
        if (code.isNullOrBlank()) {
            ToastUtils.show("请输入验证码")
            return
        }
        if (!isValidPassword(password)) {
            ToastUtils.show("密码格式不正确，请重新输入")
            return
        }
        if (agreedToTerms.value != true) {
            ToastUtils.show("请先阅读并同意《示例商家入驻协议》和《隐私政策》")
            return
        }
        launch {
            val params = mutableMapOf<String, Any>()
            // password and code are locals read before launch, so edits to the fields after this
            // point don't change the request.
            params["password"] = password
            params["verifyCode"] = code
            if (useEmail.value == true) {
                params["email"] = account.value
            } else {
                params["mobile"] = account.value
            }
            val response = request(
                ApiProvider.apiService.judgeRegisterCode(
                    params
                )
            )
            resetLiveData.postValue(ResultMapper.map(response, Any()))
        }
    }

    override fun onCleared() {
        // Cancelling stops any further ticks from posting to sendCodeText once the view model is
        // cleared.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    fun clearPassword() {
        password.value = ""
    }

    fun clearAccount() {
        account.value = ""
    }

    fun clearVerifyCode() {
        verifyCode.value = ""
    }
}
