/*
 * Holds the editing state of a time-limited discount activity and turns it, together with the
 * inherited `promotions` list, into request bodies for the save, check, detail and overlay-type
 * calls. Each call runs in `launch`, and its outcome reaches the screen through one of four
 * LiveData fields. `buildUploadDiscount` reads the fields when it is called and uses
 * `buildDiscountProducts`, so values set before that call are what get sent. Two setters keep
 * derived fields in step: `limitedQuantity` drives `limitSetting`, and `eraseSetting` drives
 * `eraseLabel`.
 */
package discount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import com.cn.quatarel.repository.entity.DiscountEntity
import com.cn.quatarel.repository.entity.ReductionCheckGoodsEntity
import com.cn.quatarel.repository.entity.UploadDiscountEntity
import com.tanis.baselib.ui.UiStatus
import app.core.Resource
import app.core.ResultMapper
import app.cashout.model.MultipleSelectEntity
import app.cashout.model.SingleSelectEntity
import app.promotion.PromotionSelectViewModel
import app.util.NumberUtils
import app.util.PriceFormatter
import app.util.ToastUtils

class DiscountEditViewModel(state: SavedStateHandle) : PromotionSelectViewModel(state) {
    var pageIndex = 0
    var activityId = ""
    var activityName = ""
    /**
     * Both times start at -1 and are passed unchanged into the upload and check requests.
     */
    var startTime: Long = -1
    var endTime: Long = -1

    var activityLabel = ""
    /**
     * This field is private and is written only by the `limitedQuantity` setter, so it always
     * matches the last quantity that was assigned.
     */
    private var limitSetting = "0"
    var limitedQuantity = ""
        set(value) {
            field = value
            // A value that parses to a positive integer gives "1", for example "5" gives "1",
            // while "0" gives "0".
            limitSetting = if (NumberUtils.toIntOrDefault(value) > 0) "1" else "0"
        }
    private var preheatFlag = "0"
    /**
     * Each option's id is the code that is stored in `eraseSetting` and uploaded, and the list
     * order is the display order.
     */
    val eraseOptions = listOf(
        SingleSelectEntity("0", "不设置"),
        SingleSelectEntity("2", "抹去分"),
        SingleSelectEntity("1", "抹去角和分"),
    )
    /**
     * This starts at the first option's title, which matches the default `eraseSetting` of "0".
     */
    var eraseLabel = eraseOptions[0].title
        private set
    var eraseSetting = "0"
        set(value) {
            field = value
            // A code with no matching option gives an empty label, and no error is raised. For
            // example, "2" gives the second option's title.
            eraseLabel = eraseOptions.find { it.entityId == value }?.title ?: ""
        }

    val promotionTypes = mutableListOf<MultipleSelectEntity>()
    var promotionOverlay: List<String> = arrayListOf()
    var keyword = ""

    private val _promotionTypesResult = MutableLiveData<Resource<Any>>()
    val promotionTypesResult: LiveData<Resource<Any>> get() = _promotionTypesResult
    private val _reductionCheckResult = MutableLiveData<Resource<ReductionCheckGoodsEntity>>()
    val reductionCheckResult: LiveData<Resource<ReductionCheckGoodsEntity>> get() = _reductionCheckResult
    private val _saveResult = MutableLiveData<Resource<DiscountEntity>>()
    val saveResult: LiveData<Resource<DiscountEntity>> get() = _saveResult
    private val _discountDetailResult = MutableLiveData<Resource<DiscountEntity>>()
    val discountDetailResult: LiveData<Resource<DiscountEntity>> get() = _discountDetailResult

    /**
     * Each promotion becomes one product, and each of its goods becomes one spec. Every spec of a
     * product shares that promotion's `inputDiscount`, and activity price = original price ×
     * discount / 10. For example, a price of "20" at a discount of 8.5 gives 20 × 0.85 = 17.
     */
    fun buildDiscountProducts(): List<UploadDiscountEntity.DiscountProductEntity> {
        return promotions.map {
            UploadDiscountEntity.DiscountProductEntity().apply {
                activityId = it.activityId
                spuId = it.vendorSpuId
                spuName = it.name
                spuImgUrl = it.firstImageUrl
                sourceType = it.sourceType
                sourceId = it.sourceId
                timeLimitedDiscountProductSpecificationsVOList.addAll(it.goodsProducts.map { p ->
                    UploadDiscountEntity.DiscountProductSpecEntity().apply {
                        skuId = p.vendorSkuId
                        skuDiscount = it.inputDiscount.get().toString()
                        skuOriginalPrice = p.price
                        skuActivityPrice =
                            PriceFormatter.multiply(
                                skuOriginalPrice,
                                PriceFormatter.divide(skuDiscount, "10")
                            )
                        // 活动价最低为 0.01
                        if (NumberUtils.toDoubleOrDefault(skuActivityPrice) < 0.01) {
                            skuActivityPrice = "0.01"
                        }
                        formulaType = "1"
                    }
                })
            }
        }
    }

    /**
     * The product list is rebuilt from `promotions` on every call, so each request carries the
     * current selection.
     */
    fun buildUploadDiscount(): UploadDiscountEntity {
        return UploadDiscountEntity().apply {
            id = this@DiscountEditViewModel.activityId
            activityName = this@DiscountEditViewModel.activityName
            startTime = this@DiscountEditViewModel.startTime
            endTime = this@DiscountEditViewModel.endTime
            activityLabel = this@DiscountEditViewModel.activityLabel
            preheatFlag = this@DiscountEditViewModel.preheatFlag
            limitSetting = this@DiscountEditViewModel.limitSetting
            limitedQuantity = this@DiscountEditViewModel.limitedQuantity
            eraseSetting = this@DiscountEditViewModel.eraseSetting
            promotionOverlay = this@DiscountEditViewModel.promotionOverlay
            timeLimitedDiscountProductReqVOList.addAll(buildDiscountProducts())
        }
    }

    fun saveDiscount() {
        launch {
            showLoading("正在保存")
            // A non-empty `activityId` selects the edit endpoint, and an empty one selects the add
            // endpoint. The same id is also sent as the entity's `id`.
            val result = if (activityId.isNotEmpty()) {
                request(ApiProvider.apiService.editTimeLimitedDiscount(buildUploadDiscount()))
            } else {
                request(ApiProvider.apiService.addTimeLimitedDiscount(buildUploadDiscount()))
            }
            hideLoading()
            // The result is posted whether the call succeeded or failed, so the observer must
            // check its status.
            _saveResult.postValue(result)
        }
    }

    fun loadReductionCheck() {
        if (!ToastUtils.isNetworkAvailable()) {
            ToastUtils.show("貌似网络不太稳定，请稍后重试")
            return
        }
        val skuIds = mutableListOf<String>().apply {
            promotions.forEach { add(it.vendorSpuId) }
        }
        launch {
            showLoading("正在保存")
            val res = request(ApiProvider.apiService.checkTimeLimitedDiscount(
                mapOf(
                    "timeLimitedDiscountProductReqVOList" to buildDiscountProducts(),
                    "startTime" to startTime,
                    "endTime" to endTime,
                    "activityId" to activityId
                )
            ))
            // Only code "0000" reaches `reductionCheckResult`. Any other code shows the server
            // message as a toast, and nothing is posted.
            if (res.code == "0000") {
                _reductionCheckResult.postValue(Resource(
                    UiStatus.SUCCESS,
                    message = res.message,
                    data = res.data,
                    code = res.code
                ))
            } else {
                ToastUtils.show(res.message)
            }
            // The dialog is hidden on both branches because this call comes after the if/else.
            hideLoading()
        }
    }

    /**
     * `activityId` must be set before this is called, because it is the only request parameter.
     */
    fun loadDiscountDetail() {
        launch {
            val result = request(
                ApiProvider.apiService.getTimeLimitedDiscountDetail(
                    mapOf("activityId" to activityId)
                )
            )
            _discountDetailResult.postValue(result)
        }
    }

    /**
     * 加载营销类型，已有数据时直接返回
     */
    fun loadPromotionTypes() {
        // After one load that fills the list, later calls skip the request and post success with a
        // placeholder. Observers then read `promotionTypes` directly. A successful response with
        // null data leaves the list empty, so the next call requests again.
        if (promotionTypes.isNotEmpty()) {
            _promotionTypesResult.postValue(Resource(UiStatus.SUCCESS, data = Any()))
            return
        }
        launch {
            showLoading()
            val result = request(
                ApiProvider.apiService.listOverlayPromotions(mapOf("type" to 4))
            )
            if (result.isSuccess()) {
                result.data?.let { list ->
                    promotionTypes.clear()
                    list.forEach {
                        promotionTypes.add(MultipleSelectEntity(it.type.toString(), it.title))
                    }
                }
            }
            // The result is posted on both success and failure, with `Any()` as the mapped data.
            _promotionTypesResult.postValue(ResultMapper.map(result, Any()))
            hideLoading()
        }
    }

    companion object {

    }
}
