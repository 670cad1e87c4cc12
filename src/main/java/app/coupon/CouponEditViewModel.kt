/*
 * ViewModel for the coupon create/edit form, whose inputs live in LiveData fields bound to the
 * screen. loadCouponDetail fetches a coupon by couponId and passes it to fillFromEntity to
 * populate the form. saveCoupon first runs validateInput and a network check, then builds a
 * CouponUploadEntity and posts the outcome to saveResult. Setters on validityType, the effective
 * times and otherSettingStatus keep their companion label LiveData in sync. The selected products
 * come from the inherited promotions list.
 */
package app.coupon

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.cashout.model.SingleSelectEntity
import app.core.BooleanLiveData
import app.core.IntLiveData
import app.core.Resource
import app.core.StringLiveData
import app.promotion.PromotionSelectViewModel
import app.util.DateUtils
import app.util.ToastUtils
import com.cn.quatarel.repository.entity.CouponListEntity
import com.cn.quatarel.repository.entity.CouponUploadEntity

/**
 * 优惠券新增/修改
 */
class CouponEditViewModel(state: SavedStateHandle) : PromotionSelectViewModel(state) {

    /**
     * Empty means a new coupon, so saveCoupon calls addCoupon; otherwise it calls editCoupon.
     * loadCouponDetail also sends this id.
     */
    var couponId = ""
    /**
     * Stays -1 until a detail is loaded, and fillFromEntity disables the form when the value is 2.
     */
    var status = -1

    val enabled = BooleanLiveData(true)

    // 优惠券名称
    val couponName = StringLiveData()

    // 面值
    val amount = StringLiveData()

    // 门槛金额
    val useThresholdEnabled = BooleanLiveData(true)
    /**
     * Uploaded only when the threshold is enabled and non-empty; otherwise "0" is sent.
     */
    val useThreshold = StringLiveData()

    // 库存
    val count = StringLiveData()
    /**
     * Holds the count loaded from the server. It stays "0" for a new coupon, which skips the "not
     * below current count" check in validateInput.
     */
    var originalCount = "0"

    /**
     * Each option's id equals its list index and matches the values validityType accepts.
     */
    val validityOptions = listOf(
        SingleSelectEntity("0", "固定时间"),
        SingleSelectEntity("1", "领券当天生效"),
        SingleSelectEntity("2", "领券次日生效"),
    )

    val validityLabel = StringLiveData(validityOptions[0].title)
    /**
     * A value outside "0"–"2" still updates the field but leaves the label and fixedTime
     * unchanged.
     */
    var validityType: String = "0"
        set(value) {
            field = value
            when (value) {
                "0" -> {
                    validityLabel.value = validityOptions[0].title
                    fixedTime.value = true
                }
                "1" -> {
                    validityLabel.value = validityOptions[1].title
                    fixedTime.value = false
                }
                "2" -> {
                    validityLabel.value = validityOptions[2].title
                    fixedTime.value = false
                }
            }
        }
    val fixedTime = BooleanLiveData(true)

    /**
     * -1 means unset; validateInput treats any value of 0 or below as missing.
     */
    var effectiveStartTime: Long = -1
        set(value) {
            field = value
            effectiveStartTimeText.value = DateUtils.formatTime(value)
        }
    val effectiveStartTimeText = StringLiveData()

    var effectiveEndTime: Long = -1
        set(value) {
            field = value
            effectiveEndTimeText.value = DateUtils.formatTime(value)
        }
    val effectiveEndTimeText = StringLiveData()
    val effectiveDays = StringLiveData()

    // 每人限领
    val perLimit = StringLiveData()

    // 全部商品
    val allSpu = BooleanLiveData(true)

    // 适用商品
    val spuCount = IntLiveData()
    /**
     * Rebuilt from promotions on each buildUploadEntity call and not updated anywhere else.
     */
    val spuIdList = mutableListOf<String>()

    // 过期提醒
    val reminderOptions = mutableListOf<SingleSelectEntity>()

    val otherSettingText = StringLiveData("默认设置")
    var overdueReminder = "0"

    val productCountText = StringLiveData()

    var publicClaimStatus = 1

    // 其他设置状态 0 默认设置 1 非默认
    var otherSettingStatus: Int = 0
        set(value) {
            field = value
            if (value == 0) {
                otherSettingText.value = "默认设置"
            }else{
                otherSettingText.value = "已设置"
            }
        }

    var originalPricePurchaseStatus = 0

    var memo = ""

    private val _saveResult = MutableLiveData<Resource<CouponListEntity>>()
    val saveResult: LiveData<Resource<CouponListEntity>> get() = _saveResult
    private val _detailResult = MutableLiveData<Resource<CouponUploadEntity>>()
    val detailResult: LiveData<Resource<CouponUploadEntity>> get() = _detailResult

    init {
        reminderOptions.clear()
        reminderOptions.add(SingleSelectEntity("0", "不提醒"))
        // Adds days 1 to 14, so each id equals its day count.
        repeat(14) {
            val day = it + 1
            reminderOptions.add(SingleSelectEntity((day).toString(), "${day}天"))
        }
    }

    fun loadCouponDetail() {
        launch {
            // The response is posted whether it succeeded or not, so observers also see failures.
            val result = request(
                ApiProvider.apiService.getCouponDetail(
                    mapOf("id" to couponId)
                )
            )
            if (result.isSuccess()) {
                // The form is filled before posting, so observers that read the fields on success
                // see the loaded values.
                result.data?.let { fillFromEntity(it) }
            }
            _detailResult.postValue(result)
        }
    }

    fun buildUploadEntity(): CouponUploadEntity {
        // Clearing first stops repeated saves from appending duplicate ids.
        spuIdList.clear()
        promotions.forEach {
            spuIdList.add(it.vendorSpuId)
        }

        val entity = CouponUploadEntity()
        entity.id = couponId
        entity.name = couponName.value
        entity.count = count.value
        entity.amount = amount.value
        // For example, enabled with "" gives "0", disabled with "50" gives "0", and enabled with
        // "50" gives "50".
        entity.useThreshold = if (useThreshold.value.isNotEmpty() && useThresholdEnabled.value) {
            useThreshold.value
        } else {
            "0"
        }
        // "0" means all products and "1" means only the selected ones.
        entity.useType = if (!allSpu.value) "1" else "0"
        entity.perLimit = perLimit.value
        entity.validityType = validityType
        entity.effectiveDays = effectiveDays.value
        // The times and the days are both sent whatever validityType is.
        entity.effectiveStartTime = effectiveStartTime
        entity.effectiveEndTime = effectiveEndTime
        // The entity shares the same list instance rather than a snapshot.
        entity.spuIdList = spuIdList
        entity.otherSettingStatus = otherSettingStatus
        entity.overdueReminder = overdueReminder

        entity.originalPricePurchaseStatus = originalPricePurchaseStatus

        entity.publicClaimStatus = publicClaimStatus

        entity.memo = memo
        return entity
    }

    fun fillFromEntity(e: CouponUploadEntity) {
        couponId = e.id
        couponName.value = e.name
        count.value = e.count
        originalCount = e.count
        amount.value = e.amountTxt
        // For example, "" gives false without parsing, "0" gives false and "10" gives true.
        useThresholdEnabled.value = e.useThreshold.isNotEmpty() && e.useThreshold.toDouble() > 0
        useThreshold.value = e.useThreshold
        // The setter updates the label; setting fixedTime explicitly below also covers values the
        // setter ignores.
        validityType = e.validityType
        // Only one of the time range and the day count is filled, and the other keeps its previous
        // value.
        if (validityType == "0") {
            fixedTime.value = true
            effectiveStartTime = e.effectiveStartTime
            effectiveEndTime = e.effectiveEndTime
        } else {
            fixedTime.value = false
            effectiveDays.value = e.effectiveDays
        }
        perLimit.value = e.perLimit

        allSpu.value = e.useType == "0"
        setPromotions(e.spuList)
        // The count is taken from promotions after setPromotions replaces the selection.
        spuCount.value = promotions.size

        otherSettingStatus = e.otherSettingStatus
        overdueReminder = e.overdueReminder

        originalPricePurchaseStatus = e.originalPricePurchaseStatus

        publicClaimStatus = e.publicClaimStatus

        memo = e.memo

        status = e.status
        enabled.value = status != 2
    }

    fun setAllSpu(value: Boolean) {
        allSpu.value = value
    }

    fun setUseThresholdEnabled(value: Boolean) {
        useThresholdEnabled.value = value
    }

    fun saveCoupon() {
        // validateInput shows its own toast for the first failed rule, and no request is made.
        if (!validateInput()) {
            return
        }

        if (!ToastUtils.isNetworkAvailable()) {
            ToastUtils.show("貌似网络不太稳定，请稍后重试")
            return
        }

        launch {
            showLoading("正在保存")
            // buildUploadEntity runs only after validation has passed.
            val result = if (couponId.isNotEmpty()) {
                request(ApiProvider.apiService.editCoupon(buildUploadEntity()))
            } else {
                request(ApiProvider.apiService.addCoupon(buildUploadEntity()))
            }
            if (result.isSuccess()) {
                ToastUtils.show("保存成功")
            }
            // Loading is hidden after either outcome, before the result is posted.
            hideLoading()
            _saveResult.postValue(result)
        }
    }

    fun validateInput(): Boolean {
        // Checks run in order, and the first failure shows a toast and returns false.
        if (couponName.value.isEmpty()) {
            ToastUtils.show("请填写优惠券名称")
            return false
        }
        if (amount.value.isEmpty()) {
            ToastUtils.show("请填写面值")
            return false
        }
        // For example, "0" is rejected, "0.01" and "100000" pass, and "100000.01" is rejected.
        if (amount.value.toDouble() <= 0 || amount.value.toDouble() > 100000) {
            ToastUtils.show("面值仅支持0.01-100000之间")
            return false
        }
        if (useThresholdEnabled.value && useThreshold.value.isEmpty()) {
            ToastUtils.show("请填写门槛金额")
            return false
        }
        // The threshold must be at least the face value: with an amount of 20, a threshold of 10
        // fails and clears the field, while 20 passes.
        if (useThresholdEnabled.value && useThreshold.value.toDouble() < amount.value.toDouble()) {
            ToastUtils.show("门槛金额不能小于面值")
            useThreshold.value = ""
            return false
        }

        if (count.value.isEmpty()) {
            ToastUtils.show("请填写发放数量")
            return false
        }

        // Applies only to a loaded coupon: with an original count of 50, a new count of 30 fails.
        if (originalCount.toInt() > 0 && originalCount.toInt() > count.value.toInt()) {
            ToastUtils.show("发放数量不能小于当前数量")
            return false
        }

        // Accepts 1 to 100000000 inclusive.
        if (count.value.toInt() <= 0 || count.value.toInt() > 100000000) {
            ToastUtils.show("发放数量仅支持1-100000000之间的整数")
            return false
        }
        // A fixed period needs both times set, an end time in the future and an end time after the
        // start.
        if (validityType == "0") {
            if (effectiveStartTime <= 0) {
                ToastUtils.show("请设置开始时间")
                return false
            }
            if (effectiveEndTime <= 0) {
                ToastUtils.show("请设置结束时间")
                return false
            }
            if (effectiveEndTime < System.currentTimeMillis()) {
                ToastUtils.show("结束时间必须大于当前时间")
                return false
            }
            if (effectiveEndTime <= effectiveStartTime) {
                ToastUtils.show("结束时间必须大于开始时间")
                return false
            }
        } else {
            if (effectiveDays.value.isEmpty()) {
                ToastUtils.show("请设置有效天数")
                return false
            }
            // Relative validity accepts 1 to 365 days.
            if (effectiveDays.value.toInt() <= 0 || effectiveDays.value.toInt() > 365) {
                ToastUtils.show("有效天数仅支持1-365之间的整数 ")
                return false
            }
        }
        // Empty means no per-person limit, so the range check is skipped.
        if (perLimit.value.isNotEmpty()) {
            if (perLimit.value.toInt() <= 0 || perLimit.value.toInt() > 99999999) {
                ToastUtils.show("每人限领仅支持1~99999999的整数")
                return false
            }
        }
        // Specific-product mode requires at least one selected product.
        if (!allSpu.value && promotions.isEmpty()) {
            ToastUtils.show("请选择商品")
            return false
        }
        return true
    }
}
