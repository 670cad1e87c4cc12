/*
 * Holds the after-sale tabs and fetches the refund count for each status, posting each count into
 * its own IntLiveData for the tabs to observe.
 */
package app.aftersale

import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.IntLiveData

/** The after-sale hub: its tabs (status "0" = all) and the count of refunds in each. */
class AfterSaleViewModel(state: SavedStateHandle) : BaseViewModel(state) {
    /** Matched to tabTitles by index. */
    val tabTypes = listOf("1", "2", "3", "0")
    val tabTitles = listOf("待商家处理", "待买家处理", "待供应商处理", "全部")
    val merchantPendingCount = IntLiveData()
    val buyerPendingCount = IntLiveData()
    val supplierPendingCount = IntLiveData()
    val totalCount = IntLiveData()

    /**
     * One getRefundCount request fills all four counts; on failure or missing data nothing is
     * posted, so each count keeps its last value (0 at start).
     */
    fun refresh() {
        launch {
            val result = request(ApiProvider.apiService.getRefundCount())
            val entity = result.data
            if (result.isSuccess() && entity != null) {
                // postValue lets the coroutine set the counts off the main thread, and observers
                // receive them on the main thread.
                merchantPendingCount.postValue(entity.vendorProcessCount)
                buyerPendingCount.postValue(entity.buyerProcessCount)
                supplierPendingCount.postValue(entity.supplierProcessCount)
                totalCount.postValue(entity.totalCount)
            }
        }
    }
}
