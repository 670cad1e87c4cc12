/*
 * Loads paged raw orders filtered by status and flattens each order into header, goods and operate
 * rows, then posts the page through orderListResult. fetchOrderDetail re-fetches a single order
 * and posts its flattened rows on a separate LiveData. realPosition is a running order counter
 * shared by both paths, and every row carries it so rows can be traced back to their order. reset
 * zeroes it before the base class resets paging.
 */
package app.order.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseListViewModel
import app.core.ApiResult
import app.core.PageData
import app.core.map
import com.cn.quatarel.repository.entity.OrderItemEntity
import com.cn.quatarel.repository.entity.RawOrderEntity

class OrderListViewModel(state: SavedStateHandle) : BaseListViewModel(state) {
    var status: String? = null
    var keyword: String? = null
    var realPosition = 0
    var totalPages = 0
    private val _orderListResult = MutableLiveData<ApiResult<PageData<OrderItemEntity>>>()
    val orderListResult: LiveData<ApiResult<PageData<OrderItemEntity>>> get() = _orderListResult
    private val _orderDetailResult = MutableLiveData<ApiResult<List<OrderItemEntity>>>()
    val orderDetailResult: LiveData<ApiResult<List<OrderItemEntity>>> get() = _orderDetailResult

    /**
     * Example: with realPosition 0, two orders with 2 goods and 1 goods give 4 rows stamped 0 and
     * then 3 rows stamped 1, leaving realPosition at 2.
     */
    fun toOrderItems(list: List<RawOrderEntity>): List<OrderItemEntity> {
        val mergeList = ArrayList<OrderItemEntity>()
        list.forEach {
            val children = ArrayList<OrderItemEntity>().apply {
                add(OrderItemEntity.InfoEntity(it))
                addAll(it.goodsList.map { goods ->
                    OrderItemEntity.GoodsEntity(it, goods)
                })
                add(OrderItemEntity.OperateEntity(it))
                // every row of one order shares the order's position
                forEach { c -> c.realPosition = realPosition }
                // This runs inside apply, after the order's rows are stamped, so the counter
                // advances once per order.
                realPosition++
            }
            mergeList.addAll(children)

        }
        return mergeList
    }

    override fun loadData() {
        launch {
            val params = buildRequestParams("status" to status)
            val result = request(ApiProvider.apiService.listRawOrders(params))
            val data = result.data?.run {
                PageData(pageNum, hasMore, toOrderItems(list).toMutableList())
            } ?: PageData(pageNum, false, mutableListOf())
            if (result.isSuccess()) {
                // On failure totalPages keeps its previous value.
                totalPages = result.data?.totalPages ?: 0
            }
            // Advances only after a successful request.
            if (result.isSuccess()) pageNum++
            refreshing.postValue(false)
            // Rebuilds the result so it carries the flattened page while keeping the original
            // status, message and code.
            _orderListResult.postValue(ApiResult(result.status, result.message, data, result.code))
        }
    }

    fun onPageSelected(position: Int) {

    }

    fun fetchOrderDetail(orderSn: String) {
        launch {
            val result = request(ApiProvider.apiService.getOrderDetailForRefresh(mapOf("orderSn" to orderSn)))
            if (result.isSuccess()) {
                result.data?.let {
                    // Wraps the single order in a list so it goes through the same flattening.
                    // This also advances realPosition by one.
                    _orderDetailResult.postValue(result.map(toOrderItems(mutableListOf(it))))
                }
            }
        }
    }

    override fun reset() {
        // Zeroed before super.reset() so the next first page numbers its orders from 0 again.
        realPosition = 0
        super.reset()
    }
}
