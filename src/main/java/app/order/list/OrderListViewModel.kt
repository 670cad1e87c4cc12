/*
 * Fetches pages of orders and flattens each order into display rows for the list. loadData posts
 * every page to the LiveData returned by getOrders and clears refreshing. When the response
 * carries no data, the posted page is empty and has hasMore false. pageNum moves on only after a
 * successful response.
 */
package app.order.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseListViewModel
import app.core.PageData
import app.core.Resource
import com.cn.quatarel.repository.entity.OrderItemEntity
import com.cn.quatarel.repository.entity.RawOrderEntity

/**
 * 订单管理viewModel
 */
class OrderListViewModel(state: SavedStateHandle) : BaseListViewModel(state) {

    /**
     * Order counter that is written into realPosition. It is never reset here, so rows from later
     * pages continue the numbering of earlier ones.
     */
    private var position: Int = 0

    var keywords: String = ""
    var totalPages = 0

    private val resultLiveData = MutableLiveData<Resource<PageData<OrderItemEntity>>>()
    fun getOrders(): LiveData<Resource<PageData<OrderItemEntity>>> = resultLiveData

    /**
     * Each order becomes an info row, one goods row per goods item, then an operate row, all
     * sharing one realPosition. For example, an order with two goods yields four rows tagged 0,
     * and a following order with one goods yields three rows tagged 1.
     */
    fun toOrderItems(list: List<RawOrderEntity>): List<OrderItemEntity> {
        val orderList = mutableListOf<OrderItemEntity>()
        list.forEach { item ->
            val rows = mutableListOf<OrderItemEntity>()
            rows.add(OrderItemEntity.InfoEntity(item))
            item.goodsList.forEach { goods ->
                rows.add(OrderItemEntity.GoodsEntity(item, goods))
            }
            rows.add(OrderItemEntity.OperateEntity(item))
            rows.forEach {
                it.realPosition = position
            }
            position++
            orderList.addAll(rows)
        }
        return orderList
    }

    override fun loadData() {
        launch {
            val queryMap = buildRequestParams(
                "searchType" to "6",
                "keywords" to keywords
            )

            val resp = request(ApiProvider.apiService.listRawOrders(queryMap))
            val data = resp.data
            val pageData = if (data != null) {
                // The page is labelled with pageNum before the success branch below increments it.
                PageData<OrderItemEntity>(pageNum, data.hasMore, toOrderItems(data.list).toMutableList())
            } else {
                PageData<OrderItemEntity>(pageNum, false, mutableListOf())
            }

            // Total pages and the page number change only on success; a failed page is asked for again.
            if (resp.isSuccess()) {
                totalPages = data?.totalPages ?: 0
                pageNum = pageNum + 1
            }

            refreshing.postValue(false)
            resultLiveData.postValue(Resource(resp.status, resp.message, pageData, resp.code))
        }
    }
}
