/*
 * Backs a vendor goods screen: it builds filtered, cursor-paged list requests and runs
 * single-goods actions against ApiProvider.apiService, posting each outcome to LiveData. loadData
 * reads the filter fields and the lastId cursor, moves the cursor on success and posts the page to
 * goodsListResult, while refresh clears the cursor first. The price, stock, on-sale and off-sale
 * actions show a toast on success and then call refreshGoods, which fetches that one item again
 * and posts it to goodsResult. top reloads the whole list instead, and share info goes to
 * shareInfoResult.
 */
package app.goods2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseListViewModel
import app.core.PageData
import app.core.Resource
import retrofit2.Call as ApiCall
import app.util.ToastUtils
import app.util.toDoubleOrDefault
import com.cn.quatarel.repository.entity.GoodsEntity
import com.cn.quatarel.repository.entity.ShareGoodsInfoEntity
import com.tanis.baselib.net.entity.BaseEntity
import com.tanis.baselib.net.entity.BaseListEntity
import kotlinx.coroutines.delay

class GoodsViewModel2(
    state: SavedStateHandle
) : BaseListViewModel(state) {

    var keywords: String? = null
    var minPrice: String? = null
    var maxPrice: String? = null
    var type: String? = null
    /**
     * Always sent, even when 0, and not counted by hasFilters.
     */
    var statusLabel:Int = 0
    var label: String? = null
    var goodsClassificationCode: String? = null
    var goodsGroupId:String? = null                 //商品分组id

    /**
     * Paging cursor sent with each loadData. It comes from the last row of the latest successful
     * page and is cleared by refresh.
     */
    var lastId: String? = null

    // 是否设置了任一筛选条件
    fun hasFilters(): Boolean {
        // True when any of the six filter fields is non-empty. keywords and statusLabel are
        // ignored, so keywords = "abc" with every other filter null gives false.
        return !(minPrice.isNullOrEmpty()
                && maxPrice.isNullOrEmpty()
                && type.isNullOrEmpty()
                && goodsClassificationCode.isNullOrEmpty()
                && label.isNullOrEmpty()
                && goodsGroupId.isNullOrEmpty())
    }

    override fun loadData() {
        launch {
            // Null filters stay in the map as null values. Only the classification code and the
            // group id are added conditionally below.
            val params: MutableMap<String, Any?> = mutableMapOf(
                "lastId" to lastId,
                "keywords" to keywords,
                "maxPrice" to maxPrice,
                "minPrice" to minPrice,
                "type" to type,
                "statusLabel" to statusLabel,
                "label" to label
            )
            goodsClassificationCode?.let {
                // The single code is wrapped in a one-element list under a plural key, so "A1" is
                // sent as ["A1"].
                params["goodsClassificationCodes"] = listOf(it)
            }
            goodsGroupId?.let {
                params["goodsGroupId"] = it
            }
            val apiCall: ApiCall<BaseEntity<BaseListEntity<GoodsEntity>>> =
                ApiProvider.apiService.listVendorGoods(params as Map<String, Any>)
            val result = requestList(apiCall)

            if (result.isSuccess()) {
                // Only a success moves the cursor, so a failed call leaves lastId pointing at the
                // same page. An empty page sets it to null.
                lastId = result.data?.list?.lastOrNull()?.lastId
            }

            // Posted for both success and failure, and observers tell them apart through the
            // Resource.
            _goodsListResult.postValue(result)
        }
    }

    fun loadShareInfo(vendorSpuId: String) {
        launch {
            // 获取分享信息
            val shareInfoApiCall = ApiProvider.apiService.shareGoods(
                mapOf("vendorSpuId" to vendorSpuId)
            )
            val shareInfoResult = request(shareInfoApiCall)
            // Tags the returned entity with the requested id so observers know which goods it
            // belongs to. When data is null this step is skipped.
            shareInfoResult.data?.let {
                it.vendorSpuId = vendorSpuId
            }
            _shareInfoResult.postValue(shareInfoResult)
        }
    }

    /**
     * 改价
     */
    fun updatePrice(vendorSpuId: String, skuId: String, vendorSkuId: String, price: String) {
        launch {
            // 创建请求列表
            val priceList = mutableListOf<Map<String, Any>>(
                mapOf(
                    "skuId" to skuId,
                    "vendorSkuId" to vendorSkuId,
                    "price" to price.toDoubleOrDefault()                  // 新价格转换数字类型
                )
            )

            // 调用改价接口
            val apiCall = ApiProvider.apiService.updateGoodsPrices(priceList)
            val result = request(apiCall)

            // On failure nothing is shown or refreshed here.
            if (result.isSuccess()) {
                ToastUtils.show("修改价格成功")
                // Refreshes only this item through goodsResult and leaves goodsListResult as it
                // is.
                refreshGoods(vendorSpuId)
            }
        }
    }

    /**
     * 改库存
     */
    fun updateStock(vendorSpuId: String, skuId: String, originStoreCount: String, newStoreCount: String) {
        launch {
            // 创建请求列表
            val stockList = listOf(
                mapOf(
                    "skuId" to skuId,
                    "originalStoreCount" to originStoreCount,
                    "storeCount" to newStoreCount
                )
            )

            // 调用改库存接口
            val apiCall = ApiProvider.apiService.updateStore(stockList)
            val result = request(apiCall)

            if (result.isSuccess()) {
                ToastUtils.show("修改库存成功")
                refreshGoods(vendorSpuId)
            }
        }
    }

    /**
     * 检查商品是否存在
     */
    suspend fun checkGoodsExists(vendorSpuId: String?): Boolean {
        // Any unsuccessful result, whatever its cause, is reported as the goods not existing.
        val apiCall = ApiProvider.apiService.getGoodsDetails(mapOf("vendorSpuId" to vendorSpuId) as Map<String, Any>)
        val result = request(apiCall)

        return result.isSuccess()
    }

    /**
     * 置顶: the row moves to the head of this tab's list once the backend has stored it.
     */
    suspend fun top(vendorSpuId: String, entity: GoodsEntity, position: Int) {
        val result = request(ApiProvider.apiService.topGoods(mapOf("vendorSpuId" to vendorSpuId)))
        if (result.isSuccess()) {
            ToastUtils.show("置顶成功")
            // Unlike the other actions, this reloads the whole list and resets the cursor through
            // the overridden refresh.
            refresh()
        }
    }

    fun listGoods(vendorSpuId: String) {
        launch {
            // 根据vendorSpuId计算而来
            val vendorSpuIdList = mutableListOf(vendorSpuId)
            val apiCall = ApiProvider.apiService.putGoodsOnSale(vendorSpuIdList)
            val result = request(apiCall)

            if (result.isSuccess()) {
                ToastUtils.show("上架成功")
                refreshGoods(vendorSpuId)
            }
        }
    }

    fun delistGoods(vendorSpuId: String) {
        launch {
            val vendorSpuIdList = mutableListOf(vendorSpuId)
            val apiCall = ApiProvider.apiService.takeGoodsOffSale(vendorSpuIdList)
            val result = request(apiCall)

            if (result.isSuccess()) {
                ToastUtils.show("下架成功")
                refreshGoods(vendorSpuId)
            }
        }
    }

    fun refreshGoods(vendorSpuId: String) {
        launch {
            // 稍微延迟一下
            delay(500)

            // Runs after a 500 ms pause. The details are then posted to goodsResult whether or not
            // the call succeeded.
            val apiCall = ApiProvider.apiService.getGoodsDetails(
                mapOf("vendorSpuId" to vendorSpuId)
            )
            val result = request(apiCall)

            _goodsResult.postValue(result)
        }
    }

    // ========== 结果流 ==========

    private val _goodsListResult = MutableLiveData<Resource<PageData<GoodsEntity>>>()
    private val _shareInfoResult = MutableLiveData<Resource<ShareGoodsInfoEntity>>()
    private val _goodsResult = MutableLiveData<Resource<GoodsEntity>>()

    /**
     * The mutable holders are private, so outside code can only observe these read-only views.
     */
    val goodsListResult: LiveData<Resource<PageData<GoodsEntity>>>
        get() = _goodsListResult
    val shareInfoResult: LiveData<Resource<ShareGoodsInfoEntity>>
        get() = _shareInfoResult
    val goodsResult: LiveData<Resource<GoodsEntity>>
        get() = _goodsResult

    fun setPlaceholder(placeholder: String) {}

    // 清空分页游标后交给父类处理
    override fun refresh() {
        // Cleared before the parent runs, so a load started from there sends a null lastId.
        lastId = null
        super.refresh()
    }
}
