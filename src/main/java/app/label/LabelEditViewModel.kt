/*
 * Backs the label edit form: each form field lives in its own LiveData, loadDetail fills them from
 * the server's label detail, and saveLabel validates them before sending them back as one
 * LabelDetailEntity built by toEntity. A few values are plain properties whose setters keep a
 * display LiveData in step, so condition and the start and end times should be assigned through
 * those properties. The product list is the inherited promotions collection. Load and save
 * outcomes are published through detailResult and saveResult.
 */
package app.label

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.core.BooleanLiveData
import app.core.Resource
import app.core.StringLiveData
import app.cashout.model.SingleSelectEntity
import app.promotion.PromotionSelectViewModel
import app.util.DateUtils
import app.util.NumberUtils
import app.util.ToastUtils
import com.cn.quatarel.repository.entity.LabelDetailEntity

class LabelEditViewModel(state: SavedStateHandle) : PromotionSelectViewModel(state) {
    /**
     * Null or empty means a new label: loadDetail then sends an empty id, and saveLabel creates
     * rather than updates.
     */
    var labelId: String? = null

    val name = StringLiveData()
    val typeSwitch = BooleanLiveData()

    /**
     * Option ids are the codes sent to the server, and titles are what the form shows; index 0,
     * code "0", is the default.
     */
    val conditionOptions = listOf(
        SingleSelectEntity("0", "满足任意一个条件即可"),
        SingleSelectEntity("1", "必须满足所有被选中的条件")
    )
    /**
     * Holds the code. The setter looks up the matching title for conditionLabel and falls back to
     * an empty string for an unknown code, so "1" shows the all-selected-conditions title.
     */
    var condition: String = conditionOptions[0].entityId
        set(value) {
            field = value
            conditionLabel.value =
                conditionOptions.firstOrNull { it.entityId == value }?.title ?: ""
        }
    val conditionLabel = StringLiveData(conditionOptions[0].title)

    val lastTimeOptions = listOf(
        SingleSelectEntity("1", "最近N天"),
        SingleSelectEntity("2", "固定时间"),
        SingleSelectEntity("0", "不设置")
    )
    /**
     * Both start on the third option, code "0". No setter links them, so loadDetail sets each one
     * separately.
     */
    val lastTimeType = StringLiveData(lastTimeOptions[2].entityId)
    val lastTimeLabel = StringLiveData(lastTimeOptions[2].title)

    val dayOptions = listOf(
        SingleSelectEntity("3", "3天"),
        SingleSelectEntity("7", "7天"),
        SingleSelectEntity("15", "15天"),
        SingleSelectEntity("30", "30天"),
        SingleSelectEntity("45", "45天"),
        SingleSelectEntity("60", "60天"),
        SingleSelectEntity("90", "90天"),
        SingleSelectEntity("180", "180天"),
    )
    /**
     * Holds the option title such as "7天", not the code; toEntity maps it back to "7".
     */
    val days = StringLiveData()
    /**
     * Zero counts as unset: only nonzero times reach startTimeText, so assigning 0 leaves the
     * existing text as it was.
     */
    var startTime: Long = 0L
        set(value) {
            field = value
            if (value != 0L) {
                startTimeText.value = DateUtils.formatDate(value)
            }
        }
    var endTime: Long = 0L
        set(value) {
            field = value
            if (value != 0L) {
                endTimeText.value = DateUtils.formatDate(value)
            }
        }
    val startTimeText = StringLiveData()
    val endTimeText = StringLiveData()
    val productCountText = StringLiveData()

    val minConsumeTimes = StringLiveData()
    val maxConsumeTimes = StringLiveData()

    val minConsumeAmount = StringLiveData()
    val maxConsumeAmount = StringLiveData()

    val minPerCustomerTrans = StringLiveData()
    val maxPerCustomerTrans = StringLiveData()

    private val _saveResult = MutableLiveData<Resource<Any>>()
    val saveResult: LiveData<Resource<Any>> get() = _saveResult

    /**
     * Copies form state into a fresh entity for create or update. The switch becomes "1" or "0",
     * and the days title is matched against dayOptions, so "15天" is sent as "15" while an empty or
     * unmatched title is sent as "".
     */
    private fun toEntity(): LabelDetailEntity {
        val t = LabelDetailEntity()
        t.id = labelId ?: ""
        t.name = name.value
        t.type = if (typeSwitch.value) "1" else "0"
        t.condition = condition
        t.lastTimeType = lastTimeType.value
        val day = dayOptions.firstOrNull { it.title == days.value }
        t.days = day?.entityId ?: ""
        t.startTime = startTime
        t.endTime = endTime
        t.minConsumeTimes = minConsumeTimes.value
        t.maxConsumeTimes = maxConsumeTimes.value
        t.minConsumeAmount = minConsumeAmount.value
        t.maxConsumeAmount = maxConsumeAmount.value
        t.minPerCustomerTrans = minPerCustomerTrans.value
        t.maxPerCustomerTrans = maxPerCustomerTrans.value
        // Products come from the inherited promotions list.
        t.productList.addAll(promotions)
        return t
    }

    private val _detailResult = MutableLiveData<Resource<LabelDetailEntity>>()
    val detailResult: LiveData<Resource<LabelDetailEntity>> get() = _detailResult

    /**
     * Fetches the label by labelId and, on success with data, writes every field back into the
     * form. The result is posted in every case, so observers also see failures.
     */
    fun loadDetail() {
        launch {
            val result =
                request(
                    ApiProvider.apiService
                        .getBuyerTag(mapOf("id" to (labelId ?: "")))
                )
            if (result.isSuccess()) {
                result.data?.let { entity ->
                    name.value = entity.name
                    typeSwitch.value = entity.type == "1"
                    // Assigned through the property so conditionLabel is refreshed too.
                    condition = entity.condition
                    lastTimeType.value = entity.lastTimeType
                    // lastTimeType has no setter, so its label is looked up here by code.
                    val day = lastTimeOptions.firstOrNull { it.entityId == lastTimeType.value }
                    lastTimeLabel.value = day?.title ?: ""
                    // The server sends the code, such as "30", but the form holds the title "30天".
                    val daysEntity = dayOptions.firstOrNull { it.entityId == entity.days }
                    days.value = daysEntity?.title ?: ""
                    startTime = entity.startTime
                    endTime = entity.endTime
                    minConsumeTimes.value = entity.minConsumeTimes
                    maxConsumeTimes.value = entity.maxConsumeTimes
                    minConsumeAmount.value = entity.minConsumeAmount
                    maxConsumeAmount.value = entity.maxConsumeAmount
                    minPerCustomerTrans.value = entity.minPerCustomerTrans
                    maxPerCustomerTrans.value = entity.maxPerCustomerTrans
                    // Replaces the list contents instead of appending, so repeated loads do not
                    // duplicate products. Three products give "3个商品" and none gives "".
                    promotions.apply { clear(); addAll(entity.productList) }
                    productCountText.value =
                        if (promotions.isNotEmpty()) "${promotions.size}个商品" else ""
                }
            }
            _detailResult.postValue(result)
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast. Each min/max pair must be
     * both filled or both empty, and a filled pair is rejected when max is below min, for example
     * min "10" with max "5".
     */
    fun saveLabel() {
        if (name.value.isEmpty()) {
            ToastUtils.show("标签名称不能为空")
            return
        }
        if ((minConsumeTimes.value.isNotEmpty() && maxConsumeTimes.value.isEmpty()) || (minConsumeTimes.value.isEmpty() && maxConsumeTimes.value.isNotEmpty())) {
            ToastUtils.show("请补全条件")
            return
        }
        // Consume counts compare as integers, while the two amount pairs below compare as doubles.
        if (minConsumeTimes.value.isNotEmpty() && maxConsumeTimes.value.isNotEmpty() && NumberUtils.toIntOrDefault(maxConsumeTimes.value) < NumberUtils.toIntOrDefault(minConsumeTimes.value)) {
            ToastUtils.show("上限值不能低于下限值")
            return
        }
        if ((minConsumeAmount.value.isNotEmpty() && maxConsumeAmount.value.isEmpty()) || (minConsumeAmount.value.isEmpty() && maxConsumeAmount.value.isNotEmpty())) {
            ToastUtils.show("请补全条件")
            return
        }
        if (minConsumeAmount.value.isNotEmpty() && maxConsumeAmount.value.isNotEmpty() && NumberUtils.toDoubleOrDefault(maxConsumeAmount.value) < NumberUtils.toDoubleOrDefault(minConsumeAmount.value)) {
            ToastUtils.show("上限值不能低于下限值")
            return
        }
        if ((minPerCustomerTrans.value.isNotEmpty() && maxPerCustomerTrans.value.isEmpty()) || (minPerCustomerTrans.value.isEmpty() && maxPerCustomerTrans.value.isNotEmpty())) {
            ToastUtils.show("请补全条件")
            return
        }
        if (minPerCustomerTrans.value.isNotEmpty() && maxPerCustomerTrans.value.isNotEmpty() && NumberUtils.toDoubleOrDefault(maxPerCustomerTrans.value) < NumberUtils.toDoubleOrDefault(minPerCustomerTrans.value)) {
            ToastUtils.show("上限值不能低于下限值")
            return
        }
        // These last-time checks apply only when typeSwitch is on; code "1" needs a day count
        // chosen.
        if (typeSwitch.value && lastTimeType.value == "1" && days.value.isEmpty()) {
            ToastUtils.show("请选择消费天数")
            return
        }
        // Fixed time needs at least one of the two dates, so only both texts empty is rejected.
        if (typeSwitch.value && lastTimeType.value == "2" && startTimeText.value.isEmpty() && endTimeText.value.isEmpty()) {
            ToastUtils.show("请选择最后消费时间")
            return
        }
        // With no last-time rule, at least one range bound or one product must be set.
        if (typeSwitch.value && lastTimeType.value == "0" && minConsumeTimes.value.isEmpty() && maxConsumeTimes.value.isEmpty() && minConsumeAmount.value.isEmpty() && maxConsumeAmount.value.isEmpty() && minPerCustomerTrans.value.isEmpty() && maxPerCustomerTrans.value.isEmpty() && promotions.isEmpty()) {
            ToastUtils.show("至少设置一个条件")
            return
        }
        launch {
            showLoading("正在保存")
            // A non-empty id picks update, otherwise create; either way the body is built by
            // toEntity at this point.
            val result = if (labelId.isNullOrEmpty()) {
                request(
                    ApiProvider.apiService
                        .createBuyerTag(toEntity())
                )
            } else {
                request(
                    ApiProvider.apiService
                        .updateBuyerTag(toEntity())
                )
            }
            if (result.isSuccess()) {
                ToastUtils.show("保存成功")
            }
            // Loading is hidden and the result posted whether or not the save succeeded.
            hideLoading()
            _saveResult.postValue(result)
        }
    }
}
