/*
 * Holds the trade settings screen's state. loadSettings fetches the vendor setting. It passes the
 * three coded strategies through their setters, which store the raw code and post a display title,
 * and posts the other fields straight into LiveData. It then posts the whole Resource to
 * transSetting. saveSettings rebuilds a TransSettingEntity from the stored codes and the current
 * LiveData values, and posts the response to saveResult between showLoading and hideLoading. UI
 * picks from the option lists can call the same setters with their codes.
 */
package app.notifyset

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.BooleanLiveData
import app.core.Resource
import app.core.StringLiveData
import com.cn.quatarel.repository.entity.ClassEntity
import com.cn.quatarel.repository.entity.TransSettingEntity

// 交易设置 VM
class TransSettingViewModel(state: SavedStateHandle) : BaseViewModel(state) {

    val enabled = BooleanLiveData(false)

    val stockReduceTitle = StringLiveData("")
    val stockReduceHint = StringLiveData("")
    /**
     * The raw code is kept beside the title because saveSettings sends the code, not the shown
     * text.
     */
    private var _stockReduceStrategy: String = ""
    fun getStockReduceStrategy() = _stockReduceStrategy

    val oversoldTitle = StringLiveData("")
    private var _oversoldStrategy: String = ""
    fun getOversoldStrategy() = _oversoldStrategy

    /**
     * This field carries the entity's orderTimeoutLimit, while orderTimeoutLimit below carries
     * autoConfirmReceiptTimeout; saveSettings mirrors the same pairing.
     */
    val orderTimeoutLimitField = StringLiveData()
    val orderTimeoutLimit = StringLiveData()

    /**
     * These have no initial value, so until loadSettings posts data, saveSettings would send
     * whatever .value holds then.
     */
    val needIdCardInfo = BooleanLiveData()
    val needIdCardImage = BooleanLiveData()

    val afterSaleTypeTitle = StringLiveData("")
    private var _afterSaleType: String = ""
    fun getAfterSaleType() = _afterSaleType

    /**
     * Option codes are the "1"/"2" codes that the setters below map to titles.
     */
    val stockReduceOptions = listOf(
        ClassEntity(code = "1", name = "拍下减库存"),
        ClassEntity(code = "2", name = "付款减库存")
    )

    val oversoldOptions = listOf(
        ClassEntity(code = "1", name = "允许扣成负库存"),
        ClassEntity(code = "2", name = "整个订单自动退款")
    )

    val afterSaleOptions = listOf(
        ClassEntity(code = "1", name = "仅退款"),
        ClassEntity(code = "2", name = "退货退款")
    )

    val transSetting = MutableLiveData<Resource<TransSettingEntity>>()

    /**
     * The code is stored whatever it is, but only "1" and "2" update the title and hint; "3" would
     * be saved while the previous texts stay on screen.
     */
    fun setStockReduceStrategy(value: String) {
        _stockReduceStrategy = value
        if (value == "1") {
            // postValue dispatches later on the main thread, so reading stockReduceTitle.value
            // right after this call may still give the old text.
            stockReduceTitle.postValue("拍下减库存")
            stockReduceHint.postValue("下单减库存，存在恶拍风险")
        } else if (value == "2") {
            stockReduceTitle.postValue("付款减库存")
            stockReduceHint.postValue("可以减少恶意下单的风险，但是出现存在超卖情况，可设置超卖订单处理方式")
        }
    }

    /**
     * Same scheme as the stock strategy: an unknown code is stored but leaves oversoldTitle
     * unchanged.
     */
    fun setOversoldStrategy(value: String) {
        _oversoldStrategy = value
        if (value == "1") {
            oversoldTitle.postValue("允许扣成负库存")
        } else if (value == "2") {
            oversoldTitle.postValue("整个订单自动退款")
        }
    }

    fun setAfterSaleType(value: String) {
        _afterSaleType = value
        if (value == "1") {
            afterSaleTypeTitle.postValue("仅退款")
        } else if (value == "2") {
            afterSaleTypeTitle.postValue("退货退款")
        }
    }

    val saveResult = MutableLiveData<Resource<Any>>()

    fun loadSettings() {
        launch {
            val result = request(ApiProvider.apiService.getBaseVendorSetting())
            if (result.isSuccess()) {
                // A success with null data changes no field, yet transSetting below still receives
                // the result.
                result.data?.let { data ->
                    setStockReduceStrategy(data.stockReduceStrategy)
                    setOversoldStrategy(data.oversoldStrategy)
                    orderTimeoutLimitField.postValue(data.orderTimeoutLimit)
                    orderTimeoutLimit.postValue(data.autoConfirmReceiptTimeout)
                    needIdCardInfo.postValue(data.needIdCardInfo)
                    needIdCardImage.postValue(data.needIdCardImage)
                    setAfterSaleType(data.afterSaleType)
                }
            }
            // Posted on success and failure alike, so observers can react to the error state too.
            transSetting.postValue(result)
        }
    }

    fun saveSettings() {
        launch {
            showLoading("正在保存")
            // Values are read with .value at this moment, so a value posted but not yet dispatched
            // is not included.
            val result = request(
                ApiProvider.apiService.updateVendorOrderSetting(
                    TransSettingEntity(
                        stockReduceStrategy = _stockReduceStrategy,
                        oversoldStrategy = _oversoldStrategy,
                        orderTimeoutLimit = orderTimeoutLimitField.value,
                        autoConfirmReceiptTimeout = orderTimeoutLimit.value,
                        needIdCardInfo = needIdCardInfo.value,
                        needIdCardImage = needIdCardImage.value,
                        afterSaleType = _afterSaleType
                    )
                )
            )
            // The response is posted before hideLoading, so observers get it while the loading
            // state is still shown.
            saveResult.postValue(result)
            hideLoading()
        }
    }
}
