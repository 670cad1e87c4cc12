/*
 * Holds the form state for creating or editing a group-buy activity and moves it to and from the
 * server. loadGroupDetail fetches an activity by activityId and copies it into the bindings
 * through fillFromEntity. saveGroup runs validateInput, turns the bindings into an
 * UploadGroupEntity with buildUploadEntity, then calls the add or the edit endpoint depending on
 * whether activityId is empty. Boolean switches travel as "1"/"0" strings in both directions. Each
 * operation reports its outcome through its own LiveData: loadResult, saveResult or
 * promotionResult.
 */
package app.groupbuy

import android.text.Spannable
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import app.api.ApiProvider
import app.core.ApiResult
import app.core.BooleanLiveData
import app.core.StringLiveData
import app.core.map
import app.cashout.model.MultipleSelectEntity
import app.cashout.model.SingleSelectEntity
import app.core.AppContextHolder
import app.prefs.UserSession
import app.promotion.PromotionSelectViewModel
import app.util.DateUtils
import app.util.ToastUtils

import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.GroupEntity
import com.cn.quatarel.repository.entity.UploadGroupEntity
import com.tanis.baselib.ui.UiStatus

class GroupBuyEditViewModel(savedState: SavedStateHandle) :
    PromotionSelectViewModel(savedState) {

    companion object

    /**
     * Empty means a new activity, so saveGroup calls the add endpoint; otherwise it calls the edit
     * one. fillFromEntity sets this from a loaded activity.
     */
    var activityId: String = ""

    // ---- form bindings ----
    val spuName = StringLiveData()
    val originalPrice = StringLiveData()
    var spuImgUrl: String = ""

    var spuId: String = ""
    var sourceType: String = ""
    var sourceId: String = ""
    var activityProductId: String = ""

    val hasSpec = BooleanLiveData()
    val taxRatioText = MutableLiveData<Spannable>()
    /**
     * Setting this also updates hasTaxRatio, so any non-empty ratio marks the tax section as
     * present and an empty one clears it.
     */
    var crossBorderTaxRatio: String = ""
        set(value) {
            field = value
            hasTaxRatio.value = value.isNotEmpty()
        }

    val hasTaxRatio = BooleanLiveData()
    /**
     * Specs of the chosen product; buildUploadEntity sends one price entry per element, so an
     * empty list uploads no spec prices.
     */
    var goodsSpecs: List<GroupEntity.GoodsSpecEntity> = emptyList()
    /**
     * Initial prompt for a new form; fillFromEntity replaces it with the already-set text once an
     * activity is loaded.
     */
    val specStatusText = StringLiveData("去设置")
    val primarySpan = ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.context, R.color.gray_1))
    val secondarySpan = ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.context, R.color.gray_1))

    val activityName = StringLiveData()
    val groupPrice = StringLiveData()
    val groupSize = StringLiveData()
    val limitedQuantity = StringLiveData()

    /**
     * Epoch milliseconds, as it is compared with System.currentTimeMillis; -1 marks an unset time,
     * which the <= 0 check in validateInput rejects. The setter keeps startTimeText formatted
     * through DateUtils.
     */
    var startTime: Long = -1L
        set(value) {
            field = value
            startTimeText.value = DateUtils.formatDateTime(value)
        }
    val startTimeText = StringLiveData()

    /**
     * Same convention as startTime; to pass validation it must be later than both the current time
     * and startTime.
     */
    var endTime: Long = -1L
        set(value) {
            field = value
            endTimeText.value = DateUtils.formatDateTime(value)
        }
    val endTimeText = StringLiveData()

    val validityDays = StringLiveData()
    val validityHours = StringLiveData()

    /**
     * Starts true for a new form while simulateFlag and preheatFlag use their defaults;
     * fillFromEntity overwrites all three when editing.
     */
    val gatherFlag = BooleanLiveData(true)
    val simulateFlag = BooleanLiveData()
    val preheatFlag = BooleanLiveData()

    val dayOptions = mutableListOf<SingleSelectEntity>()
    val hourOptions = mutableListOf<SingleSelectEntity>()
    /**
     * Only fillFromEntity sets this, so it stays -1 until a detail load succeeds.
     */
    var status: Int = -1

    // ---- promotion overlay (叠加优惠) ----
    val promotionOptions = mutableListOf<MultipleSelectEntity>()
    /**
     * Promotion keys sent with the save; fillFromEntity stores a copy of the loaded list, so edits
     * here leave the entity's own list untouched.
     */
    var promotionOverlay: MutableList<String> = mutableListOf()
    /**
     * Display text only, built from the loaded titles joined with "、"; it is not uploaded.
     */
    val promotionOverlayStr = StringLiveData()

    // ---- load / save ----
    private val _saveResult = MutableLiveData<ApiResult<GroupEntity>>()
    val saveResult: LiveData<ApiResult<GroupEntity>> get() = _saveResult
    private val _loadResult = MutableLiveData<ApiResult<GroupEntity>>()
    val loadResult: LiveData<ApiResult<GroupEntity>> get() = _loadResult
    private val _promotionResult = MutableLiveData<ApiResult<Any>>()
    val promotionResult: LiveData<ApiResult<Any>> get() = _promotionResult

    /**
     * Builds the choices for the validity pickers: days 0 to 30 and hours 0 to 23, each using the
     * number as both key and label, matching the 30-day upper bound in validateInput.
     */
    init {
        repeat(31) { dayOptions.add(SingleSelectEntity(it.toString(), it.toString())) }
        repeat(24) { hourOptions.add(SingleSelectEntity(it.toString(), it.toString())) }
    }

    /**
     * Builds the upload entity from the current form state.
     */
    private fun buildUploadEntity(): UploadGroupEntity {
        val entity = UploadGroupEntity()
        entity.id = activityId
        // Flags are encoded as "1" or "0", the same encoding that fillFromEntity decodes.
        entity.hasSpec = if (hasSpec.value) "1" else "0"
        entity.activityName = activityName.value
        entity.startTime = startTime
        entity.endTime = endTime
        entity.vendorId = UserSession.getVendorId()
        entity.spuId = spuId
        entity.activityProductId = activityProductId
        entity.spuName = spuName.value
        entity.spuImgUrl = spuImgUrl
        entity.sourceType = sourceType
        entity.sourceId = sourceId
        entity.groupSize = groupSize.value
        entity.limitedQuantity = limitedQuantity.value
        entity.validityDays = validityDays.value
        entity.validityHours = validityHours.value
        entity.gatherFlag = if (gatherFlag.value) "1" else "0"
        entity.simulateFlag = if (simulateFlag.value) "1" else "0"
        entity.preheatFlag = if (preheatFlag.value) "1" else "0"
        entity.promotionOverlay = promotionOverlay

        // Without specs, every entry gets the single groupPrice as its activity price; with specs,
        // each keeps its own skuActivityPrice. For example, with hasSpec false, groupPrice "9.9"
        // and two specs, both entries are uploaded at 9.9.
        goodsSpecs.forEach { spec ->
            val specPrice = UploadGroupEntity.GoodsSpecEntity()
            specPrice.skuId = spec.skuId
            specPrice.skuOriginalPrice = spec.skuOriginalPrice
            specPrice.skuActivityPrice = if (hasSpec.value) spec.skuActivityPrice else groupPrice.value
            entity.productSpecificationsReqVOList.add(specPrice)
        }
        return entity
    }

    /**
     * Needs activityId to be set first. On success the form is filled before loadResult is posted,
     * so observers see populated bindings; a failed result is still posted but leaves the form as
     * it was.
     */
    fun loadGroupDetail() {
        launch {
            val map = mapOf<String, Any>("activityId" to activityId)
            val result = request(ApiProvider.apiService.getGroupActivityDetail(map))
            if (result.isSuccess()) {
                result.data?.let { fillFromEntity(it) }
            }
            _loadResult.postValue(result)
        }
    }

    fun loadPromotionOptions() {
        // Options are fetched once per ViewModel instance; later calls skip the request and report
        // success at once, without showing loading.
        if (promotionOptions.isNotEmpty()) {
            _promotionResult.postValue(ApiResult(UiStatus.SUCCESS, data = Any()))
            return
        }
        launch {
            showLoading()
            val map = mapOf<String, Any>("type" to 1)
            val result = request(ApiProvider.apiService.listOverlayPromotions(map))
            if (result.isSuccess()) {
                result.data?.let { list ->
                    promotionOptions.clear()
                    // Each option uses the promotion type as its key and the title as its label.
                    list.forEach { promotionOptions.add(MultipleSelectEntity(it.type.toString(), it.title)) }
                }
            }
            // Observers receive result.map(Any()) rather than the list itself; the options are
            // read from promotionOptions.
            _promotionResult.postValue(result.map(Any()))
            hideLoading()
        }
    }

    /**
     * Form validation runs first, then the network check. Either failure returns before anything
     * is launched, and each shows its own toast.
     */
    fun saveGroup() {
        if (!validateInput()) return
        if (!ToastUtils.isNetworkAvailable()) {
            ToastUtils.show("貌似网络不太稳定，请稍后重试")
            return
        }
        launch {
            showLoading("正在保存")
            val entity = buildUploadEntity()
            // An empty activityId selects creation; otherwise the existing activity is edited with
            // the same entity shape.
            val result = if (activityId.isEmpty()) {
                request(ApiProvider.apiService.addGroupActivity(entity))
            } else {
                request(ApiProvider.apiService.editGroupActivity(entity))
            }
            if (result.isSuccess()) {
                ToastUtils.show("保存成功")
            }
            // Loading is hidden before saveResult is posted, whether or not the save succeeded.
            hideLoading()
            _saveResult.postValue(result)
        }
    }

    /**
     * Fills the form from a loaded group.
     */
    private fun fillFromEntity(entity: GroupEntity) {
        activityId = entity.id
        activityName.value = entity.activityName
        startTime = entity.startTime
        endTime = entity.endTime
        spuName.value = entity.spuName
        originalPrice.value = entity.originalPrice
        spuImgUrl = entity.spuImgUrl
        spuId = entity.spuId
        activityProductId = entity.activityProductId
        sourceType = entity.sourceType
        sourceId = entity.sourceId
        // Decodes the "1"/"0" flags written by buildUploadEntity; any value other than "1" reads
        // as false.
        hasSpec.value = entity.hasSpec == "1"
        specStatusText.value = "已设置"
        status = entity.status
        groupSize.value = entity.groupSize
        limitedQuantity.value = entity.limitedQuantity
        validityDays.value = entity.validityDays
        validityHours.value = entity.validityHours
        gatherFlag.value = entity.gatherFlag == "1"
        simulateFlag.value = entity.simulateFlag == "1"
        preheatFlag.value = entity.preheatFlag == "1"
        crossBorderTaxRatio = entity.crossBorderTaxRatio
        goodsSpecs = entity.productSpecificationsRespVOList
        // Without specs, the single group price is taken from the first spec, mirroring
        // buildUploadEntity, which writes groupPrice to every spec. With specs, or with an empty
        // list, groupPrice is left as it was.
        if (!hasSpec.value && entity.productSpecificationsRespVOList.isNotEmpty()) {
            groupPrice.value = entity.productSpecificationsRespVOList.first().skuActivityPrice
        }
        promotionOverlayStr.value = entity.promotionOverlayStr.joinToString("、")
        promotionOverlay = entity.promotionOverlay.toMutableList()
    }

    /**
     * Validates the form, showing a toast for the first problem found.
     */
    fun validateInput(): Boolean {
        // Checks stop at the first failure and show a single toast, so their order decides which
        // message the user sees.
        if (spuName.value.isEmpty()) {
            ToastUtils.show("请选择拼团商品")
            return false
        }
        if (activityName.value.isEmpty()) {
            ToastUtils.show("请填写活动名称")
            return false
        }
        if (!hasSpec.value && groupPrice.value.isEmpty()) {
            ToastUtils.show("请设置拼团价格")
            return false
        }
        if (groupSize.value.isEmpty()) {
            ToastUtils.show("请输入成团人数")
            return false
        }
        // Runs only after the empty check above and accepts 2 to 100 inclusive: "1" and "101"
        // fail, "2" passes.
        if (groupSize.value.toInt() < 2 || groupSize.value.toInt() > 100) {
            ToastUtils.show("成团人数仅支持2-100之间的整数")
            return false
        }
        if (startTime <= 0) {
            ToastUtils.show("请设置开始时间")
            return false
        }
        if (endTime <= 0) {
            ToastUtils.show("请设置结束时间")
            return false
        }
        // A past end time is rejected before the ordering check, so a range lying entirely in the
        // past reports this message first.
        if (endTime < System.currentTimeMillis()) {
            ToastUtils.show("结束时间必须大于当前时间")
            return false
        }
        if (endTime <= startTime) {
            ToastUtils.show("结束时间必须大于开始时间")
            return false
        }
        if (validityDays.value.isEmpty() && validityHours.value.isEmpty()) {
            ToastUtils.show("请设置有效期")
            return false
        }
        // Empty fields count as zero. The allowed range is 1 hour to 30 days: 30 days with 0 hours
        // passes, 30 days with 3 hours fails, 0 days with 0 hours fails, and 0 days with 5 hours
        // passes.
        val days = if (validityDays.value.isEmpty()) 0 else validityDays.value.toInt()
        val hours = if (validityHours.value.isEmpty()) 0 else validityHours.value.toInt()
        if ((days == 30 && hours > 0) || (days == 0 && hours == 0)) {
            ToastUtils.show("拼团有效期需在1小时至30天之内")
            return false
        }
        return true
    }
}
