/*
 * Loads a vendor's goods list page by page, with the lastId of the last item received as the
 * cursor for the next request. loadData sends the cursor, the keywords and the fixed statusLabel,
 * then posts the result. refresh clears the cursor first, so the list starts again from the first
 * page.
 */
package app.footprint

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseListViewModel
import app.core.PageData
import app.core.Resource
import com.cn.quatarel.repository.entity.GoodsEntity

/**
 * 按 lastId 分页加载商品列表
 */
class GoodsSelectViewModel(state: SavedStateHandle) : BaseListViewModel(state) {

    var lastId: String? = null
    var keywords: String? = null
    val statusLabel: Int = 1

    private val goodsResult = MutableLiveData<Resource<PageData<GoodsEntity>>>()

    val goodsLiveData: LiveData<Resource<PageData<GoodsEntity>>>
        get() = goodsResult

    override fun loadData() {
        launch {
            val params = mutableMapOf(
                    "lastId" to lastId.orEmpty(),
                    "keywords" to keywords.orEmpty(),
                    "statusLabel" to statusLabel
            )
            val result = requestList(ApiProvider.apiService.listVendorGoods(params))
            if (result.isSuccess()) {
                // On failure the cursor is kept, so a retry asks for the same page. An empty page
                // sets it to null, which the next request sends as an empty string.
                lastId = result.data?.list?.lastOrNull()?.lastId
            }
            goodsResult.postValue(result)
        }
    }

    override fun refresh() {
        // This is cleared before the base refresh runs, so any load that refresh starts uses the
        // first-page cursor.
        lastId = null
        super.refresh()
    }

}
