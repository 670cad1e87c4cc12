/*
 * Loads a vendor's goods list page by page and runs batch delete, take-off-shelf and put-on-shelf
 * requests for chosen items. reset clears the paging cursor and then calls loadData. loadData
 * sends the cursor, keywords and status filter, moves the cursor forward on success, and marks the
 * items in selectedSpuIds as checked. Each batch action shows a loading message. On success it
 * clears the selection, posts the affected ids to operationResult and posts a list-update bus
 * event. It hides the loading message once the request returns.
 */
package app.goods.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseListViewModel
import app.core.PageData
import app.core.Resource
import app.util.NavigationUtils
import app.util.ToastUtils
import com.cn.quatarel.repository.entity.GoodsEntity
import com.tanis.baselib.ui.UiStatus

class GoodsManageViewModel(state: SavedStateHandle) : BaseListViewModel(state) {

    var statusLabel: Int = 0
    var keywords: String? = null

    /**
     * Paging cursor: null asks for the first page, and each successful load sets it to the last
     * item's lastId.
     */
    var lastId: String? = null

    private val _goodsResult = MutableLiveData<Resource<PageData<GoodsEntity>>>()
    val goodsResult: LiveData<Resource<PageData<GoodsEntity>>> get() = _goodsResult

    private val _operationResult = MutableLiveData<Resource<List<String>>>()
    val operationResult: LiveData<Resource<List<String>>> get() = _operationResult

    /**
     * Ids the user has checked. They stay across page loads and are cleared only after a batch
     * operation succeeds.
     */
    val selectedSpuIds = mutableSetOf<String>()

    fun setPlaceholder(s: String) {
        // The value is not stored.
    }

    override fun reset() {
        // Cleared before the base reset so the load below starts from the first page, not after
        // the last fetched item.
        lastId = null
        super.reset()
        // The list screen calls reset to load from the first page (first load, pull-to-refresh, retry, search).
        loadData()
    }

    override fun loadData() {
        launch {
            // Null entries are sent as they are; on a first page with no search, both lastId and
            // keywords are null.
            val param = mutableMapOf<String, Any?>(
                "lastId" to lastId,
                "keywords" to keywords,
                "statusLabel" to statusLabel
            )
            val result = requestList(ApiProvider.apiService.listVendorGoods(param as Map<String, Any>))
            if (result.isSuccess()) {
                // If the page comes back empty, lastOrNull gives null, so the next load starts
                // from the first page again.
                lastId = result.data?.list?.lastOrNull()?.lastId
                result.data?.list?.forEach {
                    // Example: with selectedSpuIds {"A"} and a page holding A and B, A.check
                    // becomes true and B.check false, so checks survive paging.
                    it.check = selectedSpuIds.contains(it.vendorSpuId)
                }
            }

            // Posted whether or not the request succeeded, so observers also receive failure
            // results.
            _goodsResult.postValue(result)
        }

    }

    fun deleteGoods(vendorSpuIdList: List<String>) {
        launch {
            showLoading("正在删除")
            val result = request(ApiProvider.apiService.deleteGoodsBatch(vendorSpuIdList.toMutableList()))
            if (result.isSuccess()) {
                ToastUtils.show("删除成功")
                selectedSpuIds.clear()
                // Carries the ids the caller passed, so the screen knows which rows the operation
                // touched.
                _operationResult.postValue(Resource(data = vendorSpuIdList, status = UiStatus.SUCCESS))
                NavigationUtils.postEvent("BUS_UPDATE_GOODS_LIST", "")
            }
            hideLoading()
        }
    }

    fun takeOffShelf(vendorSpuIdList: List<String>) {
        launch {
            showLoading("正在下架")
            val result = request(ApiProvider.apiService.takeGoodsOffSaleBatch(vendorSpuIdList.toMutableList()))
            if (result.isSuccess()) {
                ToastUtils.show("下架成功")
                selectedSpuIds.clear()
                _operationResult.postValue(Resource(data = vendorSpuIdList, status = UiStatus.SUCCESS))
                NavigationUtils.postEvent("BUS_UPDATE_GOODS_LIST", "")
            }
            hideLoading()
        }
    }

    fun putOnShelf(vendorSpuIdList: List<String>) {
        launch {
            showLoading("正在上架")
            val result = request(ApiProvider.apiService.putGoodsOnSaleBatch(vendorSpuIdList.toMutableList()))
            if (result.isSuccess()) {
                ToastUtils.show("上架成功")
                selectedSpuIds.clear()
                _operationResult.postValue(Resource(data = vendorSpuIdList, status = UiStatus.SUCCESS))
                NavigationUtils.postEvent("BUS_UPDATE_GOODS_LIST", "")
            }
            hideLoading()
        }
    }


}
