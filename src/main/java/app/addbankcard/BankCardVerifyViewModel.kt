/*
 * Holds the state behind the bank card verification dialog: actionType sets the dialog title and
 * message, and each server step runs through ApiProvider.apiService inside the base class's launch
 * and request helpers. loadGtServerStatus records gtServerStatus and publishes gtResult.
 * sendVerifyCodeWithCaptcha then sends that status together with the captcha values and
 * actionType, and on success it starts a 60-second countdown and shows the code input.
 * verifyAndBindBankCard reads the entered code from codeText, while the other suspend checks take
 * their code as a parameter. onCleared resets the code fields and stops the countdown.
 */
package app.addbankcard

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.BooleanLiveData
import app.core.Resource
import app.core.StringLiveData
import app.core.map
import app.util.ToastUtils
import com.cn.quatarel.App
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.BankCardEntity
import com.cn.quatarel.repository.entity.GTApi1Entity
import com.cn.quatarel.repository.entity.VendorAuthInfoEntity

class BankCardVerifyViewModel(state: SavedStateHandle) : BaseViewModel(state) {

    // 页面类型
    var actionType = 0
        set(value) {
            field = value
            // Only 8 to 11 are mapped; any other value is stored but leaves the previous title and
            // message in place. The same number is sent as "type" when a code is requested.
            when (value) {
                8 -> {
                    dialogTitle.value = "添加银行账号"
                    dialogMessage.value = "为保障你的账户安全，需要进行验证"
                }
                9 -> {
                    dialogTitle.value = "设为默认"
                    dialogMessage.value = "您确认将该银行卡设为默认提现账号吗？"
                }
                10 -> {
                    dialogTitle.value = "删除银行账号"
                    dialogMessage.value = "删除后该银行账号将不可用于提现"
                }
                11 -> {
                    dialogTitle.value = "查看银行账号"
                    dialogMessage.value = "为保障你的账户安全，需要进行验证"
                }
            }
        }

    // 银行卡实名认证信息
    var vendorAuthInfo = VendorAuthInfoEntity()

    // 验证码提示
    val tipText = StringLiveData()

    // 验证码
    val codeText = StringLiveData()

    // 隐私协议
    val agreementText = StringLiveData()

    // 获取验证码
    val codeButtonText = StringLiveData(App.instance.getString(R.string.app_get_verify_code))

    // 提示标题
    val dialogTitle = StringLiveData()

    // 提示内容
    val dialogMessage = StringLiveData()

    // 要绑定的银行卡信息
    var selectedBankCard = BankCardEntity()

    // 是否显示验证码框
    val codeSent = BooleanLiveData()

    // 极验服务状态
    var gtServerStatus = "0"

    // 银行卡列表
    private val bankCards = MutableLiveData<Resource<List<BankCardEntity>>>()

    // 发送验证码结果
    private val codeResult = MutableLiveData<Resource<Any>>()

    // 极验验证结果
    private val gtResult = MutableLiveData<Resource<GTApi1Entity>>()

    fun getBankCards(): LiveData<Resource<List<BankCardEntity>>> = bankCards

    fun getCodeResult(): LiveData<Resource<Any>> = codeResult

    fun getGtResult(): LiveData<Resource<GTApi1Entity>> = gtResult

    private var timer: CountDownTimer? = null

    /**
     * Counts 60000 ms in 1000 ms steps, and each tick shows the whole seconds left; for example,
     * 42500 ms becomes 42.
     */
    private fun createCountDownTimer() = object : CountDownTimer(60000, 1000) {
        // When the countdown ends, the code box is hidden again and the button switches to a
        // different resource string.
        override fun onFinish() {
            codeSent.postValue(false)
            codeButtonText.postValue(App.instance.getString(R.string.app_createcountdowntimer_2))
        }

        override fun onTick(millisUntilFinished: Long) {
            codeButtonText.postValue(
                String.format(App.instance.getString(R.string.app_verify_code_count_down), millisUntilFinished / 1000)
            )
        }
    }

    /**
     * Runs at construction, so the agreement text is requested once per view model.
     */
    init {
        // 加载隐私政策协议
        loadAgreementText()
    }

    // 验证并绑定银行卡
    suspend fun verifyAndBindBankCard(id: String): Boolean {
        val res = request(
            ApiProvider.apiService.getBankCardInfo(
                mapOf(
                    "id" to id,
                    "verifyCode" to codeText.value
                )
            )
        )
        // Only a successful response replaces selectedBankCard, and only when that response
        // carries data.
        if (res.isSuccess()) {
            // 保存银行卡数据
            res.data?.let { selectedBankCard = it }
        }
        // Loading is hidden after both success and failure.
        hideLoading()
        return res.isSuccess()
    }

    // 加载银行卡列表
    fun loadBankCards() {
        launch {
            bankCards.postValue(request(ApiProvider.apiService.listBankCards()))
        }
    }

    // 验证验证码
    suspend fun verifyIdentityCode(id: String, verifyCode: String): Boolean {
        // Posts the card id and the given code to the set-default endpoint; the result is reduced
        // to success or failure.
        val res = request(
            ApiProvider.apiService.setDefaultBankCard(mapOf("id" to id, "verifyCode" to verifyCode))
        )
        return res.isSuccess()
    }

    // 验证验证码
    suspend fun verifyCodeByType(verifyCode: String): Boolean {
        // verifyType is always 8 here, whatever actionType holds.
        val res = request(
            ApiProvider.apiService.checkBankCardVerifyCode(
                mapOf("verifyCode" to verifyCode, "verifyType" to 8)
            )
        )
        return res.isSuccess()
    }

    // 加载隐私协议内容
    private fun loadAgreementText() {
        launch {
            val res = request(ApiProvider.apiService.getTipByCode(mapOf("code" to "seller_add_bank_card")))
            // On failure, agreementText keeps its earlier value; a success without a message sets
            // it to empty.
            if (res.isSuccess()) {
                agreementText.value = res.data?.msg ?: ""
            }
        }
    }

    // 验证银行卡验证码
    suspend fun verifyBankCardCode(mobile: String, verifyCode: String): Boolean {
        // The mobile argument is sent under the key "id" to the delete endpoint.
        val res = request(
            ApiProvider.apiService.deleteBankCard(
                mapOf(
                    "id" to mobile, "verifyCode" to verifyCode
                )
            )
        )
        return res.isSuccess()
    }

    // 获取极验服务状态
    fun loadGtServerStatus() {
        launch {
            val res = request(
                ApiProvider.apiService.callFirstApi(
                    mapOf("clientType" to "native")
                )
            )
            // A failed call leaves gtServerStatus unchanged (it starts at "0"), and a success with
            // no data sets it to empty. gtResult is posted in both cases.
            if (res.isSuccess()) {
                gtServerStatus = res.data?.gtServerStatus ?: ""
            }
            gtResult.postValue(res)
        }
    }

    // 发送验证码
    fun sendVerifyCodeWithCaptcha(secCode: String, validate: String, challenge: String) {
        launch {
            showLoading("正在获取验证码")

            // gtServerStatus here is the value last stored by loadGtServerStatus, or "0" if no
            // call has succeeded.
            val map = mutableMapOf<String, Any>(
                "type" to actionType,
                "secCode" to secCode,
                "validate" to validate,
                "challenge" to challenge,
                "gtServerStatus" to gtServerStatus
            )
            val res = request(ApiProvider.apiService.submitSecondApiCode(map))
            hideLoading()
            if (res.isSuccess()) {
                ToastUtils.show("验证码发送成功")
                // 启动倒计时
                timer = createCountDownTimer()
                timer?.start()
                // 显示填写验证码布局
                codeSent.postValue(true)
            }
            // codeResult is posted after both outcomes, so observers also see failures.
            codeResult.postValue(res.map(Any()))
        }
    }

    /**
     * Resets the code input, button text and code box, and cancels the countdown so its callbacks
     * stop posting.
     */
    public override fun onCleared() {
        codeText.postValue("")
        codeButtonText.postValue(App.instance.getString(R.string.app_get_verify_code))
        codeSent.postValue(false)
        timer?.cancel()
        timer = null
    }
}
