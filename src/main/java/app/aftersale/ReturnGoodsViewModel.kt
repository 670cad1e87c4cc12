/*
 * Holds one refund's return-goods fields as string LiveData for the screen and sends the refund's
 * goods request to the server. loadFromEntity copies the refund number and the display strings
 * from an AfterSaleEntity. type is set separately by the caller and decides which endpoint
 * checkRefundable calls.
 */
package app.aftersale

import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.StringLiveData
import com.cn.quatarel.repository.entity.AfterSaleEntity

class ReturnGoodsViewModel(
    state: SavedStateHandle
) : BaseViewModel(
    state
) {

    var refundSn = ""
    /**
     * loadFromEntity does not fill this, so it must be assigned before checkRefundable.
     */
    var type = ""

    val goodsRefundType = StringLiveData()
    val refundAmount = StringLiveData()
    val refundGoodsNum = StringLiveData()
    val exchangeRate = StringLiveData()
    val exchangeAmount = StringLiveData()
    val returnAddress = StringLiveData()
    val returnMobile = StringLiveData()
    val returnReceiver = StringLiveData()

    /**
     * Suspends until the request finishes and returns only whether the Resource reported success,
     * so any error details are dropped. refundSn must already be set, for example through
     * loadFromEntity.
     */
    suspend fun checkRefundable(): Boolean {
        // type "8" is checked through a separate endpoint
        return if (type != "8") {
            request(ApiProvider.apiService.receiveRefundGoods(mapOf("refundSn" to refundSn))).isSuccess()
        } else {
            request(ApiProvider.apiService.rejectGoodsUnreceived(mapOf("refundSn" to refundSn))).isSuccess()
        }
    }

    /**
     * Overwrites refundSn, so a later checkRefundable acts on this entity's refund.
     */
    fun loadFromEntity(e: AfterSaleEntity) {
        refundSn = e.refundSn
        goodsRefundType.value = e.goodsRefundTypeStr
        refundAmount.value = e.refundAmountStr
        refundGoodsNum.value = e.refundGoodsNum
        exchangeRate.value = e.exchangeRateStr
        exchangeAmount.value = e.exchangeAmountStr
        returnAddress.value = e.returnAddress
        returnMobile.value = e.returnMobile
        returnReceiver.value = e.returnReceiver
    }
}
