/*
 * Backs the screen that creates or edits a promotion gift. loadGiftDetail fills the observable
 * fields from the server for the current giftId, the view edits them, and saveGift validates them
 * and sends them back. An empty gift id means a new gift is added, and any other id means an
 * update. The loaded status and per-person limit are kept so validate can compare the edited
 * values against them. Start and end times are held as raw strings, and their setters keep the
 * display texts in step.
 */
package app.gift

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import com.cn.quatarel.repository.entity.PromotionEntity
import app.core.BooleanLiveData
import app.core.IntLiveData
import app.core.Resource
import app.core.StringLiveData
import app.cashout.model.SingleSelectEntity
import app.util.DateUtils
import app.util.NumberUtils
import app.util.ToastUtils

class GiftEditViewModel(handle: SavedStateHandle) : BaseViewModel(handle) {
    var giftId: String? = null
    val status = IntLiveData(0)
    var vendorSpuId = ""
    var vendorSkuId = ""
    var specValues = listOf<PromotionEntity.SpecValues>()

    val spuName = StringLiveData()
    val spuImgUrl = StringLiveData()
    val specDesc = StringLiveData()
    val activityName = StringLiveData()
    val skuPriceStr = StringLiveData()
    val skuStoreText = StringLiveData()
    /**
     * The field is assigned before the text is built because the text reads startTime back through
     * the getter. A blank value clears the text instead of formatting it.
     */
    var startTime = ""
        set(value) {
            field = value
            startTimeText.value =
                if (value.isNotBlank()) DateUtils.formatDate(NumberUtils.toLongOrDefault(startTime)) else ""
        }
    val startTimeText = StringLiveData()
    var endTime = ""
        set(value) {
            field = value
            endTimeText.value =
                if (value.isNotBlank()) DateUtils.formatDate(NumberUtils.toLongOrDefault(endTime)) else ""

        }
    val endTimeText = StringLiveData()

    /**
     * Starts at Int.MAX_VALUE and is replaced by the loaded limit, so the no-decrease check in
     * validate compares against the server value.
     */
    val originalPerLimit = StringLiveData(Integer.MAX_VALUE.toString())
    val perLimit = StringLiveData()
    val supportBuyDirectly = BooleanLiveData(true)
    val receiveTimeLimit = StringLiveData()

    val timeLimited = BooleanLiveData(false)

    val validityOptions = mutableListOf(
        SingleSelectEntity("", "长期有效"),
        SingleSelectEntity("", "固定时间")
    )

    private val _saveResult = MutableLiveData<Resource<String>>()
    val saveResult: LiveData<Resource<String>>
        get() = _saveResult

    fun loadGiftDetail() {
        showLoading()
        launch {
            val params = mapOf("id" to (giftId ?: ""))
            val result = request(ApiProvider.apiService.getPromotionGiftById(params))
            if (result.isSuccess()) {
                result.data?.let {
                    status.postValue(it.status)
                    vendorSpuId = it.vendorSpuId
                    vendorSkuId = it.vendorSkuId
                    spuName.value = it.spuName
                    spuImgUrl.value = it.spuImgUrl
                    specDesc.value = it.specDesc
                    activityName.value = it.activityName
                    skuPriceStr.value = it.skuPriceStr
                    skuStoreText.value = "库存：${it.skuStoreCount}"
                    startTime = it.startTime
                    endTime = it.endTime
                    // The time limit counts as set when either bound is non-empty. For example, a
                    // gift with only an end time still gets both times validated.
                    timeLimited.value = startTime.isNotEmpty() || endTime.isNotEmpty()
                    originalPerLimit.value = it.perLimit
                    perLimit.value = it.perLimit
                    supportBuyDirectly.value = it.supportBuyDirectly
                    receiveTimeLimit.value = it.receiveTimeLimit
                }
            }

            // Loading is hidden whether or not the request succeeded or returned data.
            hideLoading()
        }
    }

    fun saveGift() {
        // Validation runs before the coroutine starts, so a failing form shows only its toast and
        // no loading indicator.
        if (!validate()) {
            return
        }
        launch {
            showLoading("正在保存")
            val params = mutableMapOf(
                "id" to giftId,
                "perLimit" to perLimit.value,
                "activityName" to activityName.value,
                "vendorSpuId" to vendorSpuId,
                "vendorSkuId" to vendorSkuId,
                "specValues" to specValues,
                "supportBuyDirectly" to supportBuyDirectly.value,
                "startTime" to startTime,
                "endTime" to endTime,
                "receiveTimeLimit" to receiveTimeLimit.value
            )
            // An existing gift has an id and is updated, otherwise a new one is added
            val res = if (!giftId.isNullOrEmpty()) {
                request(ApiProvider.apiService.updatePromotionGift(params))
            } else {
                request(ApiProvider.apiService.addPromotionGift(params))
            }


            // Both success and failure results are posted, and the observer tells them apart.
            _saveResult.postValue(res)

            hideLoading()
        }
    }

    fun validate(): Boolean {
        // Checks run in order and stop at the first failure, so only one toast is shown per save
        // attempt.
        if (activityName.value.isBlank()) {
            ToastUtils.show("请填写赠品名称")
            return false
        }
        if (receiveTimeLimit.value.isBlank()) {
            ToastUtils.show("请输入领取有效期天数")
            return false
        }
        if (NumberUtils.toIntOrDefault(receiveTimeLimit.value) == 0) {
            ToastUtils.show("领取有效期天数必须大于0")
            return false
        }
        if (timeLimited.value) {
            if (NumberUtils.toLongOrDefault(startTime) == 0L) {
                ToastUtils.show("请设置开始时间")
                return false
            }
            if (NumberUtils.toLongOrDefault(endTime) == 0L) {
                ToastUtils.show("请设置结束时间")
                return false
            }
            // The end must lie in the future and after the start. For example, with start 2000 and
            // end 1500 in millis, the first check passes only if the current time is before 1500,
            // and the next check then fails.
            if (NumberUtils.toLongOrDefault(endTime) <= System.currentTimeMillis()) {
                ToastUtils.show("结束时间必须大于当前时间")
                return false
            }

            if (NumberUtils.toLongOrDefault(endTime) <= NumberUtils.toLongOrDefault(startTime)) {
                ToastUtils.show("结束时间必须大于开始时间")
                return false
            }
        }

        val addPerLimit = perLimit.value
        // An empty limit is allowed. A non-empty one must parse to a positive number, so "0" or
        // "-3" is rejected.
        if (addPerLimit.isNotEmpty() && NumberUtils.toIntOrDefault(addPerLimit) <= 0) {
            ToastUtils.show("请填写有效领取数量")
            return false
        }


        if (vendorSpuId.isEmpty()) {
            ToastUtils.show("未选择商品")
            return false
        }

        // While the gift is in status 1 the per-person limit may only be raised
        if (status.value == 1 && NumberUtils.toIntOrDefault(addPerLimit) < NumberUtils.toIntOrDefault(
                originalPerLimit.value
            )
        ) {
            // For example, with a loaded limit of 5, entering 3 is rejected here, while 5 or 8
            // passes.
            ToastUtils.show("每人限领次数只能增加不能减少")
            return false
        }

        return true
    }
}
