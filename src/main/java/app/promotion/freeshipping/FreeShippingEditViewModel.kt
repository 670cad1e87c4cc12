/*
 * Holds the edit state for one free-shipping activity: it loads an existing activity into LiveData
 * fields and lists, and builds an entity from those fields to save. loadDetail fetches by
 * freeShippingId and hands the result to applyEntity. saveFreeShipping reads the same fields back
 * through buildFreeShippingEntity. The delivery-type and overlay-promotion option lists are
 * fetched once and then cached, and each load posts a Resource for observers. freeShippingId
 * should be set before the delivery types load, because an empty id makes loadDeliveryTypes
 * overwrite the selection with the server's preselected items.
 */
package app.promotion.freeshipping

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.core.BooleanLiveData
import app.core.IntLiveData
import app.core.Resource
import app.core.StringLiveData
import app.core.map
import app.cashout.model.MultipleSelectEntity
import app.cashout.model.SingleSelectEntity
import app.promotion.PromotionSelectViewModel
import app.util.DateUtils
import app.util.ToastUtils
import com.cn.quatarel.repository.entity.AreaIdEntity
import com.cn.quatarel.repository.entity.FreeShippingEntity
import com.tanis.baselib.ui.UiStatus

class FreeShippingEditViewModel(state: SavedStateHandle) : PromotionSelectViewModel(state) {

    /**
     * -1 means no time has been chosen yet. setStartTime and setEndTime keep the millis and the
     * formatted text in step, and buildFreeShippingEntity sends these raw values.
     */
    private var startTime: Long = -1
    private var endTime: Long = -1
    var selectedIndex = 0
    /**
     * Holds one of the ids in validityTypes; applyEntity reads the entity's start and end times
     * only when this is "0".
     */
    val alwaysEffectiveFlag = StringLiveData("0")
    val validityTypes = mutableListOf(
        SingleSelectEntity("0", "固定时间"),
        SingleSelectEntity("1", "长期有效")
    )
    val deliveryTypes = mutableListOf<MultipleSelectEntity>()
    /**
     * Ids sent as deliveryTypeList on save; they are replaced wholesale by applyEntity or by the
     * new-activity preselection in loadDeliveryTypes.
     */
    var deliveryTypeIds = mutableListOf<String>()
    val promotionTypes = mutableListOf<MultipleSelectEntity>()
    var promotionOverlay = mutableListOf<String>()
    val deliveryTypeStr = StringLiveData()
    val promotionOverlayStr = StringLiveData()
    var areaId = AreaIdEntity()
        private set
    /**
     * Starts with one empty rule so a new activity shows one rule row; applyEntity replaces the
     * contents with the loaded rules.
     */
    val rules = mutableListOf(FreeShippingEntity.RuleEntity())
    val canAddRule = BooleanLiveData(true)
    /**
     * An empty id marks a new activity: saveFreeShipping then calls add instead of edit.
     */
    var freeShippingId = ""
    /**
     * Only applyEntity sets this; it decides the start-time fallback and whether more rules can be
     * added.
     */
    var status = -1
        private set
    val activityName = StringLiveData()
    val startTimeText = StringLiveData()
    val endTimeText = StringLiveData()
    val spuCount = IntLiveData()
    val allAreaSelected = BooleanLiveData(true)
    val allProductsSelected = BooleanLiveData(true)

    private val _saveResult = MutableLiveData<Resource<FreeShippingEntity>>()
    val saveResult: LiveData<Resource<FreeShippingEntity>> get() = _saveResult
    private val _deliveryTypesResult = MutableLiveData<Resource<Any>>()
    val deliveryTypesResult: LiveData<Resource<Any>> get() = _deliveryTypesResult
    private val _promotionTypesResult = MutableLiveData<Resource<Any>>()
    val promotionTypesResult: LiveData<Resource<Any>> get() = _promotionTypesResult
    private val _loadResult = MutableLiveData<Resource<FreeShippingEntity>>()
    val loadResult: LiveData<Resource<FreeShippingEntity>> get() = _loadResult

    fun getStartTime(): Long {
        return startTime
    }

    fun getEndTime(): Long {
        return endTime
    }

    fun setStartTime(time: Long) {
        startTime = time
        startTimeText.value = DateUtils.formatDateTime(time)
    }

    fun setEndTime(time: Long) {
        endTime = time
        endTimeText.value = DateUtils.formatDateTime(time)
    }

    fun loadDetail() {
        launch {
            val result = request(
                ApiProvider.apiService.getFreeShippingDetail(mapOf("id" to freeShippingId))
            )
            if (result.isSuccess()) {
                result.data?.let {
                    applyEntity(it)
                }
            }
            _loadResult.postValue(result)
        }
    }

    fun loadDeliveryTypes(silent: Boolean = false) {
        // Once loaded, the list is reused. Non-silent callers still get a success result, so an
        // observer opens the picker without a second request.
        if (deliveryTypes.isNotEmpty()) {
            if (!silent) {
                _deliveryTypesResult.postValue(Resource(UiStatus.SUCCESS, null, Any(), null))
            }
            return
        }
        launch {
            if (!silent) {
                // A silent load shows no loading indicator and posts no result; it only fills the
                // list and, for a new activity, the preselection.
                showLoading()
            }
            val result = request(
                ApiProvider.apiService.getFreeShippingDeliveryTypes()
            )
            if (result.isSuccess()) {
                result.data?.let { list ->
                    deliveryTypes.clear()
                    list.forEach { entity ->
                        deliveryTypes += MultipleSelectEntity(
                            entity.id,
                            entity.name,
                            isChecked = entity.checked
                        )
                    }
                    // a new activity starts with the server's preselected delivery types
                    if (freeShippingId.isEmpty()) {
                        val selectedItems = deliveryTypes.filter { it.isChecked }
                        deliveryTypeIds = selectedItems.map { it.entityId }.toMutableList()
                        deliveryTypeStr.value =
                            selectedItems.joinToString(separator = "，") { it.title }
                    }
                }
            }
            if (!silent) {
                // Observers get only the request status here; the options themselves are read from
                // deliveryTypes.
                _deliveryTypesResult.postValue(result.map(Any()))
                hideLoading()
            }
        }
    }

    fun loadPromotionTypes() {
        // Unlike loadDeliveryTypes there is no silent mode, so a cached list always posts a
        // success result.
        if (promotionTypes.isNotEmpty()) {
            _promotionTypesResult.postValue(Resource(UiStatus.SUCCESS, null, Any(), null))
            return
        }
        launch {
            showLoading()
            val result = request(
                ApiProvider.apiService.listOverlayPromotions(mapOf("type" to 7))
            )
            if (result.isSuccess()) {
                result.data?.let { list ->
                    promotionTypes.clear()
                    list.forEach { entity ->
                        promotionTypes += MultipleSelectEntity(
                            entity.type.toString(),
                            entity.title
                        )
                    }
                }
            }
            _promotionTypesResult.postValue(result.map(Any()))
            hideLoading()
        }
    }

    fun saveFreeShipping() {
        // The loading indicator is shown before the coroutine starts; hideLoading runs after the
        // request whether it succeeds or fails.
        showLoading()
        launch {
            // Example: after applyEntity sets id "12", the edit endpoint is called; with the
            // default "" the add endpoint is called.
            val result = if (freeShippingId.isNotEmpty()) {
                request(
                    ApiProvider.apiService.editFreeShipping(buildFreeShippingEntity())
                )
            } else {
                request(
                    ApiProvider.apiService.addFreeShipping(buildFreeShippingEntity())
                )
            }
            if (result.isSuccess()) {
                ToastUtils.show("保存成功")
            }
            hideLoading()
            _saveResult.postValue(result)
        }
    }

    fun applyEntity(entity: FreeShippingEntity) {
        // The id and status are set first because later steps read status for the start-time
        // fallback and canAddRule.
        freeShippingId = entity.id
        status = entity.status
        activityName.value = entity.activityName
        alwaysEffectiveFlag.value = entity.alwaysEffectiveFlag
        // Example: flag "0" copies both times. A non-"0" flag with status 1 sets the start to now
        // and leaves the end time unchanged, and any other status leaves both times unchanged.
        if ("0" == alwaysEffectiveFlag.value) {
            setStartTime(entity.startTime)
            setEndTime(entity.endTime)
        } else if (status == 1) {
            setStartTime(System.currentTimeMillis())
        }
        // These match the reverse mappings in buildFreeShippingEntity: range "1" means all areas,
        // and product flag "0" means all products.
        allAreaSelected.value = "1" == entity.freeShippingRange
        allProductsSelected.value = "0" == entity.productFlag
        // copy the detail's spu fields onto the fields used by the selection list
        clearPromotions()
        // Each spu has its detail fields copied in place onto the fields the selection list reads,
        // and is then added.
        entity.spuList.forEach {
            it.vendorSpuId = it.spuId
            it.name = it.spuName
            it.firstImageUrl = it.spuImgUrl
            it.type = it.sourceType
            it.minPrice = it.minGoodsPrice
            it.maxPrice = it.maxGoodsPrice
            it.storeCount = it.goodsStorage
            it.status = it.goodsState
            addPromotion(it)
        }
        spuCount.value = promotions.size
        deliveryTypeIds = entity.deliveryTypeList.toMutableList()
        deliveryTypeStr.value = entity.deliveryTypeStr
        rules.clear()
        rules += entity.ruleList
        // Seeds each rule's input text from its stored limit so the rule rows show the saved
        // values.
        rules.forEach {
            it.inputInfo = it.limit
        }
        // Must run after rules is refilled, since it rebuilds areaId from the rules' area lists.
        mergeAreaIds(rules)
        promotionOverlayStr.value = entity.promotionOverlayStr.joinToString(separator = "、")
        promotionOverlay = entity.promotionOverlay.toMutableList()
        // Example: status 1 with 3 rules gives true; status 2, or 10 or more rules, gives false.
        canAddRule.value = !(status == 2 || rules.size >= 10)
    }

    /**
     * Concatenates every rule's province, city and area id lists in rule order without removing
     * duplicates, then replaces areaId; an empty ruleList yields three empty lists.
     */
    fun mergeAreaIds(ruleList: List<FreeShippingEntity.RuleEntity>) {
        val provinceIdList = mutableListOf<String>()
        val cityIdList = mutableListOf<String>()
        val areaIdList = mutableListOf<String>()
        ruleList.forEach {
            provinceIdList += it.areaId.provinceIdList
            cityIdList += it.areaId.cityIdList
            areaIdList += it.areaId.areaIdList
        }
        areaId = AreaIdEntity(provinceIdList, cityIdList, areaIdList)
    }

    private fun buildFreeShippingEntity(): FreeShippingEntity {
        val entity = FreeShippingEntity()
        entity.id = freeShippingId
        entity.activityName = activityName.value
        entity.startTime = startTime
        entity.endTime = endTime
        entity.deliveryTypeList = deliveryTypeIds
        // "1" means only the chosen products, whose vendorSpuId values go into spuIdList.
        entity.productFlag = if (allProductsSelected.value) "0" else "1"
        entity.spuIdList = promotions.map {
            it.vendorSpuId
        }
        entity.ruleList = rules
        // Any value other than all areas is sent as "2".
        entity.freeShippingRange = if (allAreaSelected.value) "1" else "2"
        entity.promotionOverlay = promotionOverlay
        entity.alwaysEffectiveFlag = alwaysEffectiveFlag.value
        return entity
    }

    companion object
}
