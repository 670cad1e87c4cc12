/*
 * Drives a merchant identity-verification form. Form fields live as LiveData and plain properties,
 * filled either by the user or by `loadVendorVerifyInfo` and `loadBusinessInfo`. `submitVerify`
 * uses the `enterprise` flag to pick one of two validation-and-submit paths; each stops at the
 * first failing check with a toast. Only when every check passes does it upload local images and
 * post the server result to `submitResult`. An SMS code, needed only when the contact mobile
 * changes, is requested by `sendVerifyCode`, which depends on `gtServerStatus` set earlier by
 * `loadGtStatus` and starts a 60-second countdown on success.
 */
package app.verify

import android.net.Uri
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.area.AreaCache
import app.base.BaseViewModel
import app.core.BooleanLiveData
import app.core.Resource
import app.core.ResultMapper
import app.core.StringLiveData
import app.image.uploadByCode
import app.util.DateUtils
import app.util.NumberUtils
import app.util.ToastUtils
import com.cn.quatarel.App
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.GTApi1Entity
import com.tanis.baselib.ui.UiStatus
import kotlinx.coroutines.delay

class MerchantVerifyViewModel(
    state: SavedStateHandle
) : BaseViewModel(state) {

    companion object {
        /**
         * Default for `verifyType`, which is sent unchanged as the "type" field of both submit
         * bodies.
         */
        const val TYPE_ENTERPRISE_PERSON = "2"
        private const val ENTERPRISE_NAME_MIN_LENGTH = 2
    }

    /**
     * Read by `submitVerify`: true runs `submitEnterpriseVerify`, false runs
     * `submitPersonalVerify`.
     */
    val enterprise = BooleanLiveData(false)
    var personal = false
    var verifyType: String = TYPE_ENTERPRISE_PERSON

    // 统一信息
    val creditCode = StringLiveData()
    val companyName = StringLiveData()
    val area = StringLiveData()
    /**
     * The three region ids are filled by the load methods and sent alongside `area` on submit;
     * nothing here clears them when `area` changes.
     */
    var provinceId: String = ""
    var cityId: String = ""
    var areaId: String = ""
    val address = StringLiveData()
    val businessScope = StringLiveData()
    /**
     * Milliseconds; -1 means never set. A negative value leaves the text untouched, 0 posts an
     * empty text, and a positive value posts the formatted date. For example, 0 clears the label
     * while -1 keeps it. The text is posted, so it updates asynchronously after this field has
     * already changed.
     */
    var businessLicenseValidUntil: Long = -1L
        set(value) {
            field = value
            if (value >= 0) {
                businessLicenseValidUntilText.postValue(if (value <= 0L) "" else DateUtils.formatDate(value))
            }
        }
    val businessLicenseValidUntilText = StringLiveData()
    val businessLicenseForever = BooleanLiveData(false)
    val businessLicenseUrl = StringLiveData()
    val portraitUrl = StringLiveData()
    val emblemUrl = StringLiveData()
    val idCardByHandUrl = StringLiveData()
    val name = StringLiveData()
    val number = StringLiveData()
    val numberValidForever = BooleanLiveData(false)
    /**
     * Same convention as `businessLicenseValidUntil`: negative leaves `numberValidUntilText`
     * alone, 0 blanks it, positive formats it.
     */
    var numberValidUntil: Long = -1L
        set(value) {
            field = value
            if (value >= 0) {
                numberValidUntilText.postValue(if (value <= 0L) "" else DateUtils.formatDate(value))
            }
        }
    val numberValidUntilText = StringLiveData()
    val contactPersonName = StringLiveData()
    /**
     * Mobile number as loaded from the server. `submitPersonalVerify` compares the edited
     * `contactPhone` against it to decide whether a verify code is required.
     */
    var contactPersonMobile = ""
    val contactPhone = StringLiveData()
    val formattedContactPhone = StringLiveData()
    val verifyCode = StringLiveData()
    val email = StringLiveData()
    var selectedIndex = -1

    // 提交
    val submitResult = MutableLiveData<Resource<Any>>()

    private var countDownTimer: CountDownTimer? = null
    /**
     * Runs for 60 s with 1 s ticks. Each tick shows whole seconds left by integer division, so 59
     * 400 ms shows 59. When it finishes, `sendEnabled` goes back to false and the label switches
     * to the resend text. `verifyCodeLabel` is only touched once the timer runs, after the whole
     * object has been constructed.
     */
    private fun createCountDownTimer() = object : CountDownTimer(60 * 1000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            verifyCodeLabel.postValue(
                String.format(
                    App.instance.getString(R.string.app_verify_code_count_down),
                    millisUntilFinished / 1000
                )
            )
        }

        override fun onFinish() {
            sendEnabled.postValue(false)
            verifyCodeLabel.postValue(App.instance.getString(R.string.app_resend_verify_code))
        }
    }

    /**
     * Cancels a running countdown so it cannot keep posting to this ViewModel's LiveData after it
     * is cleared.
     */
    override fun onCleared() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    // common
    val verifyCodeLabel = StringLiveData(App.instance.getString(R.string.app_get_verify_code))
    val checkingFlag = BooleanLiveData(false)
    val sendEnabled = BooleanLiveData(false)
    /**
     * Set by `loadGtStatus`; stays "0" until that call succeeds, and becomes "" if the success
     * response carries no data. `sendVerifyCode` sends it with each code request.
     */
    var gtServerStatus = "0"
    /**
     * Each backing MutableLiveData is private and exposed read-only through its getter, so only
     * this class posts results.
     */
    private val _gtStatusResult = MutableLiveData<Resource<GTApi1Entity>>()
    val gtStatusResult: LiveData<Resource<GTApi1Entity>> get() = _gtStatusResult
    private val _sendCodeResult = MutableLiveData<Resource<Any>>()
    val sendCodeResult: LiveData<Resource<Any>> get() = _sendCodeResult
    private val _fetchResult = MutableLiveData<Resource<Any>>()
    val fetchResult: LiveData<Resource<Any>> get() = _fetchResult
    val vendorInfoResult = MutableLiveData<Resource<Any>>()

    /**
     * On a cache hit it posts a success result at once, without loading UI or a request. Otherwise
     * it fetches the area tree and caches it only on success; null data is stored as an empty
     * list. Such an empty cache means the next call fetches again. The mapped result is posted for
     * success and failure alike.
     */
    fun loadRegionList() {
        if (AreaCache.getRegions().isNotEmpty()) {
            _fetchResult.postValue(Resource(UiStatus.SUCCESS, "", Any()))
            return
        }
        launch {
            showLoading()
            val res = request(
                ApiProvider.apiService.getChinaAreaTree()
            )
            if (res.isSuccess()) {
                AreaCache.setRegions(res.data ?: emptyList())
            }
            hideLoading()
            _fetchResult.postValue(ResultMapper.map(res, Any()))
        }
    }

    /**
     * Looks up company data by the credit code currently entered and copies it into the form.
     * Failure or null data changes nothing and posts no result. When the entity says the license
     * is permanent, only the forever flag is set; otherwise only the expiry date is assigned.
     */
    fun loadBusinessInfo() {
        launch {
            val res = request(
                ApiProvider.apiService.getBusinessInfo(mapOf("creditCode" to creditCode.value))
            )
            if (res.isSuccess()) {
                res.data?.let { entity ->
                    companyName.postValue(entity.companyName)
                    area.postValue(entity.area)
                    this@MerchantVerifyViewModel.provinceId = entity.provinceId
                    this@MerchantVerifyViewModel.cityId = entity.cityId
                    this@MerchantVerifyViewModel.areaId = entity.areaId
                    address.postValue(entity.address)
                    businessScope.postValue(entity.businessScope)
                    if (entity.businessLicenseValidForever) {
                        businessLicenseForever.postValue(true)
                    } else {
                        businessLicenseValidUntil = entity.businessLicenseValidUntilDate
                    }
                }
            }
        }
    }

    /**
     * Pre-fills every form field from the stored verification info, requested with "decrypt" set
     * to true. `contactPersonMobile` and `contactPhone` both start from the same server value, so
     * an untouched phone needs no verify code. `vendorInfoResult` is posted whether or not the
     * request succeeded.
     */
    fun loadVendorVerifyInfo() {
        launch {
            val res = request(
                ApiProvider.apiService.getIdentificationInfo(
                    mapOf("decrypt" to true)
                )
            )
            if (res.isSuccess()) {
                res.data?.let { entity ->
                    creditCode.postValue(entity.creditCode)
                    companyName.postValue(entity.companyName)
                    area.postValue(entity.area)
                    this@MerchantVerifyViewModel.provinceId = entity.provinceId
                    this@MerchantVerifyViewModel.cityId = entity.cityId
                    this@MerchantVerifyViewModel.areaId = entity.areaId
                    address.postValue(entity.address)
                    businessScope.postValue(entity.businessScope)
                    businessLicenseValidUntil =
                        NumberUtils.toLongOrDefault(entity.businessLicenseValidUntilDate)
                    businessLicenseForever.postValue(entity.businessLicenseValidForever)
                    businessLicenseUrl.postValue(entity.businessLicenseUrl)
                    portraitUrl.postValue(entity.portraitUrl)
                    emblemUrl.postValue(entity.emblemUrl)
                    idCardByHandUrl.postValue(entity.idCardByHandUrl)
                    name.postValue(entity.name)
                    number.postValue(entity.number)
                    numberValidForever.postValue(entity.numberValidForever)
                    numberValidUntil = NumberUtils.toLongOrDefault(entity.numberValidUntilDate)
                    contactPersonName.postValue(entity.contactPersonName)
                    contactPersonMobile = entity.contactPersonMobile
                    contactPhone.postValue(entity.contactPersonMobile)
                    email.postValue(entity.email)
                }
            }
            vendorInfoResult.postValue(ResultMapper.map(res, Any()))
        }
    }

    /**
     * 获取极验状态
     */
    fun loadGtStatus() {
        // The raw response is posted unchanged; `gtServerStatus` is updated only when the request
        // succeeds.
        launch {
            val res = request(
                ApiProvider.apiService.callFirstApi(mapOf("clientType" to "native"))
            )
            if (res.isSuccess()) {
                gtServerStatus = res.data?.gtServerStatus ?: ""
            }
            _gtStatusResult.postValue(res)
        }
    }

    fun submitVerify() {
        if (enterprise.value) {
            submitEnterpriseVerify()
        } else {
            submitPersonalVerify()
        }
    }

    /**
     * Checks run in a fixed order; the first failure shows a toast and returns before any upload
     * or request. Unlike the personal path, it does not check credit code, ID name or number,
     * contact person, phone, verify code or email.
     */
    private fun submitEnterpriseVerify() {
        if (companyName.value.isBlank()) {
            ToastUtils.show("请输入企业名称")
            return
        }
        // Only the minimum length is checked here; the same applies to the address and business
        // scope length checks below.
        if (companyName.value.length < ENTERPRISE_NAME_MIN_LENGTH) {
            ToastUtils.show("企业名称长度需要在2-50个字符之间")
            return
        }
        if (area.value.isBlank()) {
            ToastUtils.show("请选择注册地址")
            return
        }
        if (address.value.isBlank()) {
            ToastUtils.show("请输入详细地址")
            return
        }
        if (address.value.length < 5) {
            ToastUtils.show("详细地址长度需要在5-100个字符之间")
            return
        }
        if (businessScope.value.isBlank()) {
            ToastUtils.show("请输入经营范围")
            return
        }
        if (businessScope.value.length < 5) {
            ToastUtils.show("经营范围长度需要在5-2000个字符之间")
            return
        }
        if (!businessLicenseForever.value) {
            // A value of 0 or below means no date was chosen. A chosen date must also be strictly
            // later than now, so today's date at or before the current millisecond is rejected.
            if (businessLicenseValidUntil <= 0L) {
                ToastUtils.show("请选择营业执照的有效期")
                return
            }
            if (businessLicenseValidUntil <= System.currentTimeMillis()) {
                ToastUtils.show("营业执照有效期不能小于当前日期")
                return
            }
        }
        if (businessLicenseUrl.value.isBlank()) {
            ToastUtils.show("请上传营业执照")
            return
        }

        // These use `isEmpty`, so a whitespace-only path passes this check and goes on to the
        // upload step.
        if (portraitUrl.value.isEmpty() || emblemUrl.value.isEmpty() || idCardByHandUrl.value.isEmpty()) {
            ToastUtils.show("请上传身份证照片")
            return
        }

        if (!numberValidForever.value) {
            if (numberValidUntil <= 0L) {
                ToastUtils.show("请输入身份证有效期")
                return
            }
            if (numberValidUntil <= System.currentTimeMillis()) {
                ToastUtils.show("身份证有效期不能小于当前日期")
                return
            }
        }

        // Images are uploaded one after another, and each resulting URL is written back to its
        // field. A retry after a later failure therefore skips images that are already uploaded.
        // Any exception in an upload or the request is printed and hides the loading UI, but
        // nothing is posted to `submitResult`.
        launch {
            showLoading("正在提交")
            try {
                // Upload any image not uploaded yet
                businessLicenseUrl.value = uploadImageIfNeeded(businessLicenseUrl.value)
                portraitUrl.value = uploadImageIfNeeded(portraitUrl.value)
                emblemUrl.value = uploadImageIfNeeded(emblemUrl.value)
                idCardByHandUrl.value = uploadImageIfNeeded(idCardByHandUrl.value)
                // The map mixes String, Boolean, Long and nullable values. The cast below is
                // unchecked at runtime because of type erasure, so the map is passed exactly as
                // built.
                val body = mutableMapOf(
                    "type" to verifyType,
                    "companyName" to companyName.value,
                    "area" to area.value,
                    "provinceId" to provinceId,
                    "cityId" to cityId,
                    "areaId" to areaId,
                    "address" to address.value,
                    "businessLicenseUrl" to NumberUtils.nullIfEmpty(businessLicenseUrl.value),
                    "portraitUrl" to NumberUtils.nullIfEmpty(portraitUrl.value),
                    "emblemUrl" to NumberUtils.nullIfEmpty(emblemUrl.value),
                    "idCardByHandUrl" to NumberUtils.nullIfEmpty(idCardByHandUrl.value),

                    "numberValidForever" to numberValidForever.value,
                    "businessScope" to businessScope.value,
                    "numberValidUntilDate" to numberValidUntil,
                    "businessLicenseValidUntilDate" to businessLicenseValidUntil,
                    "businessLicenseValidForever" to businessLicenseForever.value
                )
                // Sent to the expired-info update endpoint, unlike the personal path, which uses
                // the identification submit endpoint.
                val res = request(
                    ApiProvider.apiService.updateEnterpriseIdentificationExpiredInfo(body as MutableMap<String, Any>)
                )
                submitResult.postValue(res)
                hideLoading()
            } catch (e: Exception) {
                e.printStackTrace()
                hideLoading()
            }
        }
    }

    /**
     * Same ordered, first-failure-returns validation as the enterprise path, with extra checks for
     * credit code, ID name and number, contact person, phone, verify code and email.
     */
    private fun submitPersonalVerify() {
        if (companyName.value.isBlank()) {
            ToastUtils.show("请输入企业名称")
            return
        }
        if (companyName.value.length < ENTERPRISE_NAME_MIN_LENGTH) {
            ToastUtils.show("企业名称长度需要在2-50个字符之间")
            return
        }
        if (creditCode.value.isBlank()) {
            ToastUtils.show("请输入统一社会信用代码")
            return
        }
        // Only the length is checked: 15 or 18 characters pass, so "ABC…" of length 18 is accepted
        // without any format check.
        if (creditCode.value.length != 15 && creditCode.value.length != 18) {
            ToastUtils.show("请输入正确的统一社会信用代码")
            return
        }
        if (area.value.isBlank()) {
            ToastUtils.show("请选择注册地址")
            return
        }
        if (address.value.isBlank()) {
            ToastUtils.show("请输入详细地址")
            return
        }
        if (address.value.length < 5) {
            ToastUtils.show("详细地址长度需要在5-100个字符之间")
            return
        }
        if (businessScope.value.isBlank()) {
            ToastUtils.show("请输入经营范围")
            return
        }
        if (businessScope.value.length < 5) {
            ToastUtils.show("经营范围长度需要在5-2000个字符之间")
            return
        }
        if (!businessLicenseForever.value) {
            if (businessLicenseValidUntil <= 0L) {
                ToastUtils.show("请选择营业执照的有效期")
                return
            }
            if (businessLicenseValidUntil <= System.currentTimeMillis()) {
                ToastUtils.show("营业执照有效期不能小于当前日期")
                return
            }
        }
        if (businessLicenseUrl.value.isBlank()) {
            ToastUtils.show("请上传营业执照")
            return
        }

        if (name.value.isBlank()) {
            ToastUtils.show("请输入证件姓名")
            return
        }
        // Reuses the company-name minimum of 2 characters for the ID holder name.
        if (name.value.length < ENTERPRISE_NAME_MIN_LENGTH) {
            ToastUtils.show("证件姓名长度需要在2-50个字符之间")
            return
        }
        if (portraitUrl.value.isEmpty() || emblemUrl.value.isEmpty() || idCardByHandUrl.value.isEmpty()) {
            ToastUtils.show("请上传身份证照片")
            return
        }
        if (number.value.isBlank()) {
            ToastUtils.show("请输入证件号")
            return
        }
        if (!numberValidForever.value) {
            if (numberValidUntil <= 0L) {
                ToastUtils.show("请输入身份证有效期")
                return
            }
            if (numberValidUntil <= System.currentTimeMillis()) {
                ToastUtils.show("身份证有效期不能小于当前日期")
                return
            }
        }
        if (contactPersonName.value.isBlank()) {
            ToastUtils.show("请输入联系人姓名")
            return
        }
        if (contactPersonName.value.length < 2) {
            ToastUtils.show("联系人姓名长度需要在2-50个字符之间")
            return
        }
        if (contactPhone.value.isBlank()) {
            ToastUtils.show("请输入联系人手机号")
            return
        }
        // The verify code is only required when the mobile number was changed
        if (contactPhone.value.trim() != contactPersonMobile &&
            verifyCode.value.isBlank()
        ) {
            ToastUtils.show("请输入验证码")
            return
        }
        if (email.value.isBlank()) {
            ToastUtils.show("请输入邮箱")
            return
        }
        if (!NumberUtils.isValidEmail(email.value)) {
            ToastUtils.show("请输入正确的邮箱号")
            return
        }

        // Same upload-then-submit sequence as the enterprise path. Exceptions are printed and hide
        // the loading UI without posting `submitResult`.
        launch {
            showLoading("正在提交")
            try {
                // Upload any image not uploaded yet
                businessLicenseUrl.value = uploadImageIfNeeded(businessLicenseUrl.value)
                portraitUrl.value = uploadImageIfNeeded(portraitUrl.value)
                emblemUrl.value = uploadImageIfNeeded(emblemUrl.value)
                idCardByHandUrl.value = uploadImageIfNeeded(idCardByHandUrl.value)
                // The contact name is trimmed and every space is stripped from the phone here,
                // while validation above compared only the trimmed phone.
                val body = mutableMapOf(
                    "type" to verifyType,
                    "creditCode" to creditCode.value,
                    "companyName" to companyName.value,
                    "area" to area.value,
                    "provinceId" to provinceId,
                    "cityId" to cityId,
                    "areaId" to areaId,
                    "address" to address.value,
                    "businessLicenseUrl" to NumberUtils.nullIfEmpty(businessLicenseUrl.value),
                    "portraitUrl" to NumberUtils.nullIfEmpty(portraitUrl.value),
                    "emblemUrl" to NumberUtils.nullIfEmpty(emblemUrl.value),
                    "idCardByHandUrl" to NumberUtils.nullIfEmpty(idCardByHandUrl.value),
                    "verifyCode" to verifyCode.value,
                    "numberValidForever" to numberValidForever.value,
                    "businessScope" to businessScope.value,
                    "name" to name.value,
                    "number" to number.value,
                    "numberValidUntilDate" to numberValidUntil,
                    "contactPersonName" to contactPersonName.value.trim(),
                    "contactPersonMobile" to contactPhone.value.replace(" ", ""),
                    "businessLicenseValidUntilDate" to businessLicenseValidUntil,
                    "email" to email.value,
                    "businessLicenseValidForever" to businessLicenseForever.value
                )
                val res = request(
                    ApiProvider.apiService.submitEnterpriseIdentification(body as MutableMap<String, Any>)
                )
                submitResult.postValue(res)
                hideLoading()
            } catch (e: Exception) {
                e.printStackTrace()
                hideLoading()
            }
        }
    }

    /**
     * `secCode`, `validate` and `challenge` come from the caller and are sent alongside the stored
     * `gtServerStatus`, so `loadGtStatus` should have completed first. The mobile number is sent
     * as typed, spaces included. On success a new countdown is created and started and
     * `sendEnabled` is set to true; the mapped result is posted in every case.
     */
    fun sendVerifyCode(secCode: String, validate: String, challenge: String) {
        launch {
            showLoading("正在获取验证码")
            val body = mutableMapOf(
                "type" to 6,
                "secCode" to secCode,
                "validate" to validate,
                "challenge" to challenge,
                "gtServerStatus" to gtServerStatus,
                "mobile" to contactPhone.value
            )
            val res = request(
                ApiProvider.apiService.submitSecondApiCode(body)
            )
            hideLoading()
            if (res.isSuccess()) {
                ToastUtils.show("验证码发送成功")
                countDownTimer = createCountDownTimer()
                countDownTimer?.start()
                sendEnabled.postValue(true)
            }
            _sendCodeResult.postValue(ResultMapper.map(res, Any()))
        }
    }

    /**
     * Values starting with "http", which includes "https", are treated as already uploaded and
     * returned as is. Anything else is parsed as a Uri, uploaded under the "vendor_auth_upload"
     * code, and the returned string replaces it.
     */
    suspend fun uploadImageIfNeeded(imagePath: String): String {
        if (imagePath.startsWith("http")) {
            return imagePath
        }
        val uri = Uri.parse(imagePath)
        return uploadByCode("vendor_auth_upload", uri)
    }

    /**
     * Clearing posts an empty string. The blank/empty checks in both submit paths then block
     * submission until a new image is chosen.
     */
    fun clearBusinessLicenseUrl() {
        businessLicenseUrl.postValue("")
    }

    fun clearPortraitUrl() {
        portraitUrl.postValue("")
    }

    fun clearEmblemUrl() {
        emblemUrl.postValue("")
    }

    fun clearIdCardByHandUrl() {
        idCardByHandUrl.postValue("")
    }
}
