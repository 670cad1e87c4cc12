package app.promotion2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.cashout.model.SingleSelectEntity
import app.core.Resource
import app.core.StringLiveData
import app.promotion.PromotionSelectViewModel
import app.util.DateUtils
import app.util.NumberUtils
import app.util.ToastUtils
import com.cn.quatarel.repository.entity.SecKillEntity

/**
 * Edits one seckill activity; the fields are copied from and back into seckillEntity, which is
 * sent to the server as a whole.
 */
class SeckillEditViewModel(state: SavedStateHandle) : PromotionSelectViewModel(state) {

    var seckillEntity = SecKillEntity()

    //活动ID
    var activityId = ""
    // 商品名称
    val spuName = StringLiveData()

    //活动价格
    val activityPrice = StringLiveData()

    val limitSettingStatus = StringLiveData()
    //活动名称
    val activityName = StringLiveData()

    // 开始时间，毫秒，格式化后的文字写入 startTimeText
    val startTimeText = StringLiveData()
    /**
     * -1 means unset, and save() rejects any value <= 0. The setter also writes the formatted text
     * to startTimeText.
     */
    var startTime: Long = -1
        set(value) {
            field = value
            startTimeText.value = DateUtils.formatTime(field)
        }

    // 结束时间，毫秒，格式化后的文字写入 endTimeText
    val endTimeText = StringLiveData()
    var endTime: Long = -1
        set(value) {
            field = value
            endTimeText.value = DateUtils.formatTime(field)
        }
    // 活动标签
    val activityLabel = StringLiveData()

    // 限购设置
    val limitedQuantity = StringLiveData()

    // 锁定时长
    val holdMinutes = StringLiveData("5")

    /**
     * Thirty entries, for the numbers 1 to 30, with the same string passed as both arguments.
     */
    val options = (1..30).map { SingleSelectEntity(it.toString(), it.toString()) }

    private val _saveResult = MutableLiveData<Resource<SecKillEntity>>()
    val saveResult: LiveData<Resource<SecKillEntity>>
        get() = _saveResult

    private val _detailResult = MutableLiveData<Resource<SecKillEntity>>()
    val detailResult: LiveData<Resource<SecKillEntity>>
        get() = _detailResult

    fun loadDetail() {
        launch {
            val res = request(
                ApiProvider.instance.getSeckillDetail(
                    mapOf(
                        "activityId" to activityId
                    )
                )
            )
            if (res.isSuccess()) {
                res.data?.let {
                    seckillEntity = it
                    // The id is taken from the loaded entity so that save() sends an update rather
                    // than a create.
                    this@SeckillEditViewModel.activityId = seckillEntity.id
                    spuName.value = seckillEntity.spuName
                    activityPrice.value = seckillEntity.activityPrice
                    activityName.value = seckillEntity.activityName
                    // Assigning through the setter also refreshes the formatted time text.
                    startTime = NumberUtils.toLongOrDefault(seckillEntity.startTime)
                    endTime = NumberUtils.toLongOrDefault(seckillEntity.endTime)
                    activityLabel.value = seckillEntity.activityLabel
                    limitedQuantity.value = seckillEntity.limitedQuantity
                    holdMinutes.value = seckillEntity.holdMinutes
                    // A loaded activity already counts as having its limit set.
                    limitSettingStatus.value = "已设置"
                }
            }
            // Posted whether or not the request succeeded, so observers also see failures.
            _detailResult.postValue(res)
        }
    }
    fun save() {
        if (spuName.value.isNullOrEmpty()) {
            ToastUtils.show("请选择秒杀商品")
            return
        }
        // Every sku needs both a price and a stock. An empty sku list passes this check.
        if (seckillEntity.skuList.any { it.skuActivityPrice.isEmpty() || it.skuActivityStoreCount.isEmpty() }) {
            ToastUtils.show("请设置秒杀价格和库存")
            return
        }
        if (activityName.value.isNullOrEmpty()) {
            ToastUtils.show("请填写活动名称")
            return
        }
        if (startTime<=0) {
            ToastUtils.show("请设置开始时间")
            return
        }
        if(endTime<=0){
            ToastUtils.show("请设置结束时间")
            return
        }
        // Only the end time is compared with now, so a start time in the past is accepted.
        if (endTime < System.currentTimeMillis()){
            ToastUtils.show("结束时间必须大于当前时间")
            return
        }
        if (endTime<=startTime){
            ToastUtils.show("结束时间必须大于开始时间")
            return
        }
        // An empty activityId makes the request below a create. A loaded id makes it an update.
        seckillEntity.id = activityId
        seckillEntity.activityName = activityName.value
        seckillEntity.startTime = startTime.toString()
        seckillEntity.endTime = endTime.toString()
        seckillEntity.activityLabel = activityLabel.value
        seckillEntity.limitedQuantity = limitedQuantity.value
        // The limit is on only for a positive quantity. Otherwise limitSetting is "0".
        if (NumberUtils.toIntOrDefault(limitedQuantity.value)>0){
            seckillEntity.limitSetting = "1"
        }else{
            seckillEntity.limitSetting = "0"
        }

        seckillEntity.holdMinutes = holdMinutes.value

        launch {
            showLoading("正在保存")
            seckillEntity.run {
                val res = if (id.isNotEmpty()) {
                    request(ApiProvider.instance.updateSeckill(seckillEntity))
                } else {
                    request(ApiProvider.instance.createSeckill(seckillEntity))
                }
                if (res.isSuccess()) {
                    ToastUtils.show("保存成功")
                }
                // Loading is hidden on both outcomes, but the toast shows only on success.
                hideLoading()
                _saveResult.postValue(res)
            }
        }
    }
}
