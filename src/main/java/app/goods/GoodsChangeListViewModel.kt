/*
 * Loads one status tab's changed goods a page at a time and runs row actions on them. loadData
 * sends lastId, keywords and statusLabel to listChangeGoods and publishes each result on
 * goodsLiveData. refresh clears lastId first, so paging starts over. changeShelf posts the moved
 * item's id on the goods-list bus, while top reloads only this tab.
 */
package app.goods

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseListViewModel
import app.core.PageData
import app.core.Resource
import app.util.ToastUtils
import com.cn.quatarel.repository.entity.GoodsEntity
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * One status tab of the goods-change page: the changed goods in that status ([statusLabel] 1
 * 出售中, 2 仓库中), matching [keywords], paged by lastId; rows can be listed, delisted or pinned.
 */
class GoodsChangeListViewModel(state: SavedStateHandle) : BaseListViewModel(state) {

    var statusLabel: Int = 1
    var keywords: String = ""
    /**
     * This is the paging cursor. Null means the first page, and it is sent as an empty string.
     */
    private var lastId: String? = null

    private val goodsResult = MutableLiveData<Resource<PageData<GoodsEntity>>>()
    val goodsLiveData: LiveData<Resource<PageData<GoodsEntity>>> get() = goodsResult

    override fun loadData() {
        launch {
            val params = mapOf<String, Any>(
                "lastId" to lastId.orEmpty(), "keywords" to keywords, "statusLabel" to statusLabel
            )
            val result = requestList(ApiProvider.apiService.listChangeGoods(params))
            if (result.isSuccess()) {
                // A failed request keeps the old cursor, so the next load asks for the same page
                // again. A successful page moves the cursor to its last row's lastId.
                lastId = result.data?.list?.lastOrNull()?.lastId
            }
            // Failures are posted too, so the screen can show an error state.
            goodsResult.postValue(result)
        }
    }

    override fun refresh() {
        // The cursor is cleared before super.refresh, so the next request sends an empty lastId
        // and asks for the first page.
        lastId = null
        super.refresh()
    }

    /** Lists ([onSale] true) or delists the goods; on success every tab reloads, since it moved. */
    fun changeShelf(vendorSpuId: String, onSale: Boolean) {
        launch {
            // Both shelf endpoints take a list of ids, so the single id is wrapped.
            val ids = mutableListOf(vendorSpuId)
            val result = request(
                if (onSale) ApiProvider.apiService.putGoodsOnSale(ids) else ApiProvider.apiService.takeGoodsOffSale(ids)
            )
            if (result.isSuccess()) {
                ToastUtils.show(if (onSale) "上架成功" else "下架成功")
                // The bus message carries the moved item's vendorSpuId. Listeners on this key
                // decide what to reload.
                LiveEventBus.get("BUS_UPDATE_GOODS_LIST", String::class.java).post(vendorSpuId)
            }
        }
    }

    fun top(vendorSpuId: String) {
        launch {
            val result = request(ApiProvider.apiService.topGoods(mapOf("vendorSpuId" to vendorSpuId)))
            if (result.isSuccess()) {
                ToastUtils.show("置顶成功")
                // On success, refresh reloads this tab from its first page, so the pinned row
                // shows in its new place.
                refresh()
            }
        }
    }
}
