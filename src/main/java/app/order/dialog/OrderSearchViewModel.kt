/*
 * Runs order search. loadData sends keywords and searchType for one page, turns the returned
 * orders into display rows and posts them in pageResult. loadOrderBySn fetches one order again and
 * posts its rows in orderList. toOrderItems builds, for each order, a header row, one row per
 * goods item and an operation row, and gives every row of that order a running order index. That
 * index is kept in realPosition across pages and is cleared only by reset.
 */
package app.order.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseListViewModel
import app.core.PageData
import app.core.Resource
import app.core.ResultMapper
import app.core.StringLiveData
import com.cn.quatarel.repository.entity.OrderItemEntity
import com.cn.quatarel.repository.entity.RawOrderEntity

class OrderSearchViewModel(state: SavedStateHandle) : BaseListViewModel(state) {
    private var realPosition = 0
    /**
     * searchFields and searchTypes match by index. The starting searchHint and searchType match
     * the first entry.
     */
    val searchFields = arrayOf("订单编号", "商品名称", "收件人姓名", "收货人联系方式", "物流单号")
    val searchTypes = arrayOf("1", "2", "3", "4", "5")
    val searchHint = StringLiveData("订单编号")
    var searchType = "1"
    var totalCount = 0
    val keywords = StringLiveData()

    private val pageResultData = MutableLiveData<Resource<PageData<OrderItemEntity>>>()
    val pageResult: LiveData<Resource<PageData<OrderItemEntity>>>
        get() = pageResultData

    private val orderListData = MutableLiveData<Resource<List<OrderItemEntity>>>()
    val orderList: LiveData<Resource<List<OrderItemEntity>>>
        get() = orderListData

    fun loadOrderBySn(orderSn: String) {
        launch {
            val params = mapOf("orderSn" to orderSn)
            val call = ApiProvider.apiService.getOrderDetailForRefresh(params)
            val result = request(call)
            if (result.isSuccess()) {
                result.data?.let {
                    // Only a successful result with data is posted. Otherwise orderList keeps its
                    // last value.
                    val pageResult = ResultMapper.map(result, mutableListOf(it).toOrderItems())
                    orderListData.postValue(pageResult)
                }
            }
        }
    }

    /**
     * The counter is not reset here, so indexes continue across calls, including calls from
     * loadOrderBySn. For example, with realPosition at 0, orders with 2 and 1 goods give 4 and 3
     * rows tagged 0,0,0,0,1,1,1, and realPosition ends at 2.
     */
    fun List<RawOrderEntity>.toOrderItems(): List<OrderItemEntity> {
        val results = mutableListOf<OrderItemEntity>()
        forEach { order ->
            val orderItems = mutableListOf<OrderItemEntity>()
            // 头部信息
            val infoEntity = OrderItemEntity.InfoEntity(order)
            orderItems.add(infoEntity)

            //商品信息
            val goodsItems = order.goodsList.map {
                OrderItemEntity.GoodsEntity(order, it)
            }
            orderItems.addAll(goodsItems)

            // 底部按钮
            val operateEntity = OrderItemEntity.OperateEntity(order)
            orderItems.add(operateEntity)

            for (item in orderItems) {
                item.realPosition = realPosition
            }
            realPosition++
            results.addAll(orderItems)
        }
        return results
    }

    override fun loadData() {
        launch {
            val params = buildRequestParams(
                "keywords" to keywords.value,
                "searchType" to searchType
            )
            val call = ApiProvider.apiService.listRawOrders(params)
            val result = request(call)
            val data = result.data
            // A null payload still gives an empty page with hasMore false, so observers always get
            // a page along with the result's status, message and code.
            val pageData = if (data != null) {
                PageData(
                    pageNum,
                    data.hasMore,
                    data.list.toOrderItems().toMutableList()
                )
            } else {
                PageData<OrderItemEntity>(
                    pageNum,
                    false,
                    mutableListOf()
                )
            }
            if (result.isSuccess()) {
                // totalCount and the page number change only on success, so a failed page is
                // asked for again.
                totalCount = result.data?.totalPages ?: 0
                pageNum += 1
            }
            // refreshing is cleared before the page is posted, on success and on failure.
            refreshing.postValue(false)
            pageResultData.postValue(Resource(result.status, result.message, pageData, result.code))
        }
    }

    fun onPageChanged(page: Int) {

    }

    override fun reset() {
        // The counter is cleared before the base reset, so the next first page numbers orders from
        // 0 again.
        realPosition = 0
        super.reset()
    }
}
