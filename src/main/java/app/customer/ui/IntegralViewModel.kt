/*
 * Shows a buyer's points records as a cursor-paged list next to the buyer's nickname and point
 * total, and lets the caller submit a points change. buyerId must be set before any call, since
 * every request sends it. refresh resets the cursor, reloads the details into nickname and points,
 * then defers to the base refresh; loadData posts each page to integralResult.
 */
package app.customer.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseListViewModel
import app.core.PageData
import app.core.Resource
import app.core.StringLiveData
import app.util.ToastUtils
import com.cn.quatarel.repository.entity.IntegralEntity

class IntegralViewModel(state: SavedStateHandle) : BaseListViewModel(state) {

    // Paging cursor: id of the last loaded record
    var lastId: String? = null

    var buyerId: String = ""

    private val integralLiveData = MutableLiveData<Resource<PageData<IntegralEntity>>>()
    val integralResult: LiveData<Resource<PageData<IntegralEntity>>>
        get() = integralLiveData

    val nickname = StringLiveData()
    val points = StringLiveData()

    /**
     * Sends num and a single-line reason for buyerId, shows the server message as a toast on
     * success, and returns whether the request succeeded.
     */
    suspend fun submitRefund(num: String, reason: String) = request(
        ApiProvider.apiService.updateCustomerPoints(
            mapOf(
                "buyerId" to buyerId,
                "num" to num,
                "reason" to reason.replace("\n", "").replace("\r", ""),
            )
        )
    ).run {
        if (isSuccess()) {
            ToastUtils.show(message)
        }
        isSuccess()
    }

    fun loadDetail() {
        launch {
            request(
                ApiProvider.apiService.getCustomerDetails(
                    mapOf(
                        "buyerId" to buyerId
                    )
                )
            ).let {
                if (it.isSuccess()) {
                    it.data?.run {
                        // The labels are needed because inside run the bare names resolve to the
                        // response entity's own nickname and points.
                        this@IntegralViewModel.nickname.value = this.nickname
                        this@IntegralViewModel.points.value = this.points
                    }
                }
            }
        }
    }

    override fun loadData() {
        launch {
            requestList(
                ApiProvider.apiService.listIntegralRecords(
                    mapOf(
                        "lastId" to (lastId ?: ""),
                        "buyerId" to buyerId
                    )
                )
            ).apply {
                if (isSuccess()) {
                    // The cursor moves only after a successful page; an empty or missing list
                    // resets it to null.
                    lastId = data?.list?.lastOrNull()?.id
                }
            }.let {
                integralLiveData.postValue(it)
            }
        }
    }

    override fun refresh() {
        lastId = null
        loadDetail()
        super.refresh()
    }
}
