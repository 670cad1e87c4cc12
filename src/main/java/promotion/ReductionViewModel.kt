/*
 * Holds the form state for creating or editing a full-reduction promotion, where the activity type
 * picks an amount threshold ("1") or an item-count threshold ("2"). loadDetail fills the fields
 * through applyEntity. On save, checkGoods first runs validateInput, then sends the chosen
 * products and time range to the server for a check. If the check returns no tips, saveActivity
 * runs at once; otherwise the tips go to the UI through checkGoodsLiveData. saveActivity builds
 * the upload body with buildUploadEntity and chooses add or edit by whether activityId is empty.
 * Results reach the UI through read-only LiveData wrappers over private mutable ones.
 */
package promotion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.core.BooleanLiveData
import app.core.IntLiveData
import app.core.Resource
import app.core.ResultMapper
import app.core.StringLiveData
import app.cashout.model.MultipleSelectEntity
import app.prefs.UserSession
import app.promotion.PromotionSelectViewModel
import app.util.DateUtils
import app.util.NumberUtils
import app.util.ToastUtils
import com.cn.quatarel.repository.entity.PromotionEntity
import com.cn.quatarel.repository.entity.ReductionCheckGoodsEntity
import com.cn.quatarel.repository.entity.ReductionEntity
import com.cn.quatarel.repository.entity.UploadReductionEntity
import com.tanis.baselib.ui.UiStatus

class ReductionViewModel(state: SavedStateHandle) : PromotionSelectViewModel(state) {

    /**
     * Empty means a new activity, so saveActivity calls the add endpoint; applyEntity sets it from
     * a loaded detail, which later routes saves to the edit endpoint.
     */
    var activityId: String = ""
    /**
     * "1" makes each level need consumeAmount, and "2" makes it need consumeNumber, as
     * validateInput checks; the two example getters below also switch on this value.
     */
    var activityType = "1"
    val amountRuleExample
        get() = if (activityType == "1") "例：设置每满100减10元，则满100减10元、满200减20元，至多循环500次" else "例：设置每满3件减10元，则每满3件减10元、每满6件减20元，至多循环500次"

    val ruleExample
        get() = if (activityType == "1") "例：满100元减10元，满200减15元，最多五级" else "例：满3件减10元，满10件减30元，最多五级"

    val levelNames = listOf("一", "二", "三", "四", "五")
    /**
     * Holds one entry per discount level, in order; validateInput names a level by its index into
     * levelNames, so index 0 gets the first name.
     */
    val discountList = mutableListOf<ReductionEntity.DiscountListEntity>()
    var level = 0

    val allowProducts = BooleanLiveData(true)
    val activityName = StringLiveData()
    /**
     * The setter keeps startTimeLabel in step with the value, so assigning through the property
     * (as applyEntity does) also refreshes the label; -1 marks a time not yet chosen, which
     * validateInput rejects.
     */
    var startTime: Long = -1L
        set(value) {
            field = value
            startTimeLabel.value = DateUtils.formatTime(value)
        }
    val startTimeLabel = StringLiveData()

    var endTime: Long = -1L
        set(value) {
            field = value
            endTimeLabel.value = DateUtils.formatTime(value)
        }
    val endTimeLabel = StringLiveData()
    val promotionList = mutableListOf<MultipleSelectEntity>()
    /**
     * Sent as-is in the upload body, while overlayText only holds the joined display form of the
     * loaded names.
     */
    var promotionOverlay: MutableList<String> = mutableListOf()
    val overlayText = StringLiveData()
    /**
     * True maps to the wire value "0" in both directions (buildUploadEntity and applyEntity); when
     * false, validateInput requires at least one selected product.
     */
    val productFlag = BooleanLiveData(true)
    val productCount = IntLiveData()
    val reductionType = StringLiveData("0")
    val status = IntLiveData(0)

    private val _reductionLiveData = MutableLiveData<Resource<ReductionEntity>>()
    val reductionLiveData: LiveData<Resource<ReductionEntity>>
        get() = _reductionLiveData
    private val _checkGoodsLiveData = MutableLiveData<Resource<ReductionCheckGoodsEntity>>()
    val checkGoodsLiveData: LiveData<Resource<ReductionCheckGoodsEntity>>
        get() = _checkGoodsLiveData
    private val _detailLiveData = MutableLiveData<Resource<ReductionEntity>>()
    val detailLiveData: LiveData<Resource<ReductionEntity>>
        get() = _detailLiveData
    private val _optionsLiveData = MutableLiveData<Resource<Any>>()
    val optionsLiveData: LiveData<Resource<Any>>
        get() = _optionsLiveData

    /**
     * Runs the checks in order and stops at the first failure, showing a toast and returning
     * false; with no failure it returns true, and an empty discountList passes all of the
     * per-level checks.
     */
    fun validateInput(): Boolean {
        if (activityName.value.isEmpty()) {
            ToastUtils.show("请填写活动名称")
            return false
        }
        if (startTime <= 0L) {
            ToastUtils.show("请设置开始时间")
            return false
        }
        if (endTime <= 0L) {
            ToastUtils.show("请设置结束时间")
            return false
        }
        if (endTime < System.currentTimeMillis()) {
            ToastUtils.show("结束时间必须大于当前时间")
            return false
        }
        // Compares in whole seconds. For example, a start of 10_500 ms and an end of 10_900 ms
        // both become 10 and are rejected, even though the end is later.
        if (endTime / 1000 <= startTime / 1000) {
            ToastUtils.show("结束时间必须大于开始时间")
            return false
        }
        if (!productFlag.value && promotions.isEmpty()) {
            ToastUtils.show("请选择商品")
            return false
        }
        discountList.forEachIndexed { index, discount ->
            if (activityType == "1" && discount.consumeAmount.isEmpty()) {
                ToastUtils.show("请填写门槛金额")
                return false
            }
            if (activityType == "2" && discount.consumeNumber.isEmpty()) {
                ToastUtils.show("请填写门槛件数")
                return false
            }
            // In reductionType "0", discountType "1" needs reduceAmount and discountType "2" needs
            // reduceDiscount.
            if (reductionType.value == "0" && discount.discountType == "1" && discount.reduceAmount.isEmpty()) {
                ToastUtils.show("请填写立减金额")
                return false
            }
            if (reductionType.value == "0" && discount.discountType == "2" && discount.reduceDiscount.isEmpty()) {
                ToastUtils.show("请填写折扣")
                return false
            }
            // Rejects a non-empty points value that NumberUtils.toIntOrDefault turns into 0.
            if (discount.integralNum.isNotEmpty() && NumberUtils.toIntOrDefault(discount.integralNum) == 0) {
                ToastUtils.show("赠送积分必须大于0")
                return false
            }
            // The same "no benefit at all" test as the next check, but for reductionType "1", with
            // a generic message instead of one naming the level.
            if (reductionType.value == "1"
                && discount.reduceAmount.isEmpty()
                && discount.reduceDiscount.isEmpty()
                && discount.giftList.isEmpty()
                && discount.couponList.isEmpty()
                && discount.integralNum.isEmpty()
            ) {
                ToastUtils.show("至少包含一个优惠内容")
                return false
            }
            if (reductionType.value == "0" && discount.reduceAmount.isEmpty() && discount.reduceDiscount.isEmpty() && discount.giftList.isEmpty() && discount.couponList.isEmpty() && discount.integralNum.isEmpty()) {
                ToastUtils.show("请设置${levelNames[index]}级优惠的优惠内容")
                return false
            }
        }
        return true
    }

    /**
     * Copies the form into a fresh upload entity, field by field. Gifts and coupons are reduced to
     * id and count, and products to their identifying and display fields.
     */
    private fun buildUploadEntity(): UploadReductionEntity {
        val uploadEntity = UploadReductionEntity()
        uploadEntity.id = activityId
        uploadEntity.vendorId = UserSession.getVendorId()
        uploadEntity.activityName = activityName.value
        uploadEntity.startTime = startTime
        uploadEntity.endTime = endTime
        uploadEntity.fullReductionActivityType = activityType
        // Inverts the boolean into the server flag: true becomes "0" and false becomes "1".
        uploadEntity.productFlag = if (productFlag.value) "0" else "1"
        uploadEntity.promotionOverlay = promotionOverlay
        uploadEntity.reductionType = reductionType.value
        discountList.forEach {
            val discount = UploadReductionEntity.UploadDiscountListEntity()
            discount.consumeAmount = it.consumeAmount
            discount.consumeNumber = it.consumeNumber
            discount.reduceAmount = it.reduceAmount
            discount.reduceDiscount = it.reduceDiscount
            discount.discountType = it.discountType
            it.giftList.forEach { gift ->
                val uploadGift = UploadReductionEntity.UploadGiftListEntity()
                uploadGift.id = gift.id
                uploadGift.count = gift.count
                discount.giftList.add(uploadGift)
            }
            it.couponList.forEach { coupon ->
                val uploadCoupon = UploadReductionEntity.UploadCouponListEntity()
                uploadCoupon.id = coupon.id
                uploadCoupon.count = coupon.count
                discount.couponList.add(uploadCoupon)
            }
            discount.integralNum = it.integralNum
            uploadEntity.discountList.add(discount)
        }
        // Adds every selected product whatever productFlag says; checkGoods, by contrast, sends
        // spu ids only when productFlag is false.
        promotions.forEach {
            val product = UploadReductionEntity.UploadProductListEntity()
            product.spuId = it.vendorSpuId
            product.spuName = it.name
            product.spuImgUrl = it.firstImageUrl
            product.sourceType = it.sourceType
            product.sourceId = it.sourceId
            uploadEntity.productList.add(product)
        }
        return uploadEntity
    }

    /**
     * Returns without a request if validation fails or the network is down, so saveActivity is
     * reached only after both pass and the server check returns no tips.
     */
    fun checkGoods() {
        if (!validateInput()) {
            return
        }
        if (!ToastUtils.isNetworkAvailable()) {
            ToastUtils.show("貌似网络不太稳定，请稍后重试")
            return
        }
        // Stays empty when productFlag is true, so the check gets an empty spuIdList in that case.
        val products = arrayListOf<String>()
        if (!productFlag.value) {
            promotions.forEach {
                products.add(it.vendorSpuId)
            }
        }

        // Saves right away when the goods check returns no tips, otherwise hands the tips to the UI
        launch {
            showLoading("正在保存")
            val params = mapOf(
                Pair("spuIdList", products),
                Pair("startTime", startTime),
                Pair("endTime", endTime),
                Pair("activityId", activityId),
                Pair("vendorId", UserSession.getVendorId()),
                Pair("productFlag", if (productFlag.value) "0" else "1")
            )
            val resource = request(ApiProvider.apiService.checkFullReduction(params))
            // Success here is the literal code "0000" rather than isSuccess(). When tips exist,
            // loading is hidden before they are posted, because saveActivity is not run in that
            // branch.
            if (resource.code == "0000") {
                val entity = resource.data
                if (entity != null) {
                    if (entity.messageTips.isEmpty()) {
                        saveActivity()
                    } else {
                        hideLoading()
                        _checkGoodsLiveData.postValue(Resource(UiStatus.SUCCESS, resource.message, entity, resource.code))
                    }
                }
            } else {
                hideLoading()
                ToastUtils.show(resource.message)
            }
        }
    }

    /**
     * Loads the overlay-promotion options once. Later calls re-post a success with a placeholder
     * payload so the UI can open the picker without another request.
     */
    fun loadPromotions() {
        if (promotionList.isNotEmpty()) {
            _optionsLiveData.postValue(Resource(UiStatus.SUCCESS, data = Any()))
            return
        }
        launch {
            showLoading()
            val resource = request(ApiProvider.apiService.listOverlayPromotions(mapOf("type" to 2)))
            if (resource.isSuccess()) {
                resource.data?.let { list ->
                    promotionList.clear()
                    list.forEach {
                        promotionList.add(MultipleSelectEntity(it.type.toString(), it.title))
                    }
                }
            }
            // Posted whether or not the request succeeded; ResultMapper.map decides what the UI
            // receives.
            _optionsLiveData.postValue(ResultMapper.map(resource, Any()))
            hideLoading()
        }
    }

    /**
     * Applies the loaded entity before posting the resource, so observers that read this view
     * model's fields already see the loaded values.
     */
    fun loadDetail() {
        launch {
            val resource =
                request(ApiProvider.apiService.getFullReductionDetail(mapOf("activityId" to activityId)))
            if (resource.isSuccess()) {
                resource.data?.let {
                    applyEntity(it)
                }
            }
            _reductionLiveData.postValue(resource)
        }
    }

    /**
     * Builds the upload body inside the coroutine, so it reflects the form as it is when the
     * coroutine runs. The result is always posted to detailLiveData, with a toast added only on
     * success.
     */
    fun saveActivity() {
        launch {
            showLoading("正在保存")
            val resource = if (activityId.isEmpty()) {
                request(ApiProvider.apiService.addFullReduction(buildUploadEntity()))
            } else {
                request(ApiProvider.apiService.editFullReduction(buildUploadEntity()))
            }
            if (resource.isSuccess()) {
                ToastUtils.show("保存成功")
            }
            hideLoading()
            _detailLiveData.postValue(resource)
        }
    }

    /**
     * Writes through property setters, so the time labels update too. Products are rebuilt as
     * PromotionEntity objects after clearPromotions so that earlier selections do not stay.
     */
    private fun applyEntity(entity: ReductionEntity) {
        activityId = entity.id
        activityName.value = entity.activityName
        startTime = entity.startTime
        endTime = entity.endTime
        activityType = entity.fullReductionActivityType
        // The reverse of the mapping in buildUploadEntity: "0" becomes true and anything else
        // becomes false.
        productFlag.value = entity.productFlag == "0"
        overlayText.value = entity.promotionOverlayStr.joinToString("、")
        promotionOverlay = entity.promotionOverlay.toMutableList()
        reductionType.value = entity.reductionType
        clearPromotions()
        entity.productList.forEach {
            val promotion = PromotionEntity()
            promotion.vendorSpuId = it.spuId
            promotion.name = it.spuName
            promotion.firstImageUrl = it.spuImgUrl
            promotion.sourceType = it.sourceType
            promotion.sourceId = it.sourceId
            promotion.minPrice = it.minGoodsPrice
            promotion.maxPrice = it.maxGoodsPrice
            promotion.saleCount = it.goodsSalenum
            promotion.storeCount = it.goodsStorage
            promotion.status = it.goodsState
            addPromotion(promotion)
        }
        // Taken after all addPromotion calls, so it counts what promotions holds at that point.
        productCount.value = promotions.size
        discountList.clear()
        // Replaces the levels with the server's entries themselves, so edits to discountList
        // change those objects.
        discountList.addAll(entity.discountList)
        status.value = entity.status
    }

}
