/*
 * Holds the form state for refusing a refund. bindEntity copies an after-sale entity into
 * observable values, and submitRefund sends refundSn and the reason text to one of two reject
 * endpoints.
 */
package app.aftersale

import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.BooleanLiveData
import app.core.StringLiveData
import com.cn.quatarel.repository.entity.AfterSaleEntity

class RefundViewModel(state: SavedStateHandle) : BaseViewModel(state) {

    var refundSn: String = ""
    var reason = ""


    val goodsRefundTypeFlow = StringLiveData()
    val refundAmountFlow = StringLiveData()
    val refundGoodsNumFlow = StringLiveData()
    val reasonFlow = StringLiveData()
    val canRefundFlow = BooleanLiveData()

    // Sends the refusal with the entered reason; canRefundFlow picks the endpoint.
    suspend fun submitRefund(): Boolean {
        val params = mapOf(
            "refundSn" to refundSn,
            "reason" to reasonFlow.value
        )
        return request(if (!canRefundFlow.value) ApiProvider.apiService.rejectRefundGoods(params) else ApiProvider.apiService.rejectRefundMoney(params)).isSuccess()
    }

    fun bindEntity(e: AfterSaleEntity) {
        refundSn = e.refundSn
        goodsRefundTypeFlow.value = e.goodsRefundTypeStr
        refundAmountFlow.value = e.refundAmountStr
        refundGoodsNumFlow.value = e.refundGoodsNum
        // This is false only when reason is "3" at bind time, so reason must be set before calling
        // this; false selects rejectRefundGoods.
        canRefundFlow.value = reason != "3"
    }


}
