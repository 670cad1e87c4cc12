package app.order.dialog

import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.IntLiveData

class OrderCountViewModel(state: SavedStateHandle) : BaseViewModel(state) {
    var pageIndex = 0
    /**
     * Matched to tabTitles by index, so both lists must keep the same order and length.
     */
    val statusKeys = listOf("10", "20", "30", "")
    val tabTitles = listOf("待付款", "待发货", "已发货", "全部")
    val pendingPaymentCount = IntLiveData()
    val toBeDeliveredCount = IntLiveData()
    val deliveredCount = IntLiveData()
    val totalCount = IntLiveData()

    companion object

    fun loadOrderCounts() {
        launch {
            val result = request(ApiProvider.apiService.appOrderListCount)
            // Counts are posted only when the request succeeds with a body; otherwise the previous
            // values stay.
            if (result.isSuccess()) {
                val entity = result.data
                if (entity != null) {
                    pendingPaymentCount.postValue(entity.pendingPaymentCount)
                    toBeDeliveredCount.postValue(entity.toBeDeliveredCount)
                    deliveredCount.postValue(entity.deliveredCount)
                    totalCount.postValue(entity.totalCount)
                }
            }
        }
    }
}
