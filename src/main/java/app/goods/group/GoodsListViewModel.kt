/*
 * Loads pages of goods for one group using cursor paging. lastId, taken from the last item of each
 * successful page, is sent with the next request, and reset clears it so paging restarts.
 */
package app.goods.group

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseListViewModel
import app.core.PageData
import app.core.Resource
import com.cn.quatarel.repository.entity.GoodsEntity
import com.tanis.baselib.ui.UiStatus

class GoodsListViewModel(state: SavedStateHandle) : BaseListViewModel(state) {
    var lastId: String? = null
    var groupId: String = ""
    var keyword: String = ""
    private val goodsResult = MutableLiveData<Resource<PageData<GoodsEntity>>>()

    override fun loadData() {
        // With no group selected, no request is made and an empty successful page is posted
        // instead.
        if (groupId.isEmpty()) {
            goodsResult.postValue(Resource(UiStatus.SUCCESS, data = PageData()))
        } else {
            launch {
                val params: MutableMap<String, Any?> = mutableMapOf(
                    "lastId" to lastId, "goodsGroupId" to groupId
                )
                val resource = requestList(
                    ApiProvider.apiService.listVendorGoods(params as Map<String, Any>)
                )
                // Only a successful response moves the cursor, and an empty successful page sets
                // it back to null.
                if (resource.isSuccess()) lastId = resource.data?.list?.lastOrNull()?.lastId

                goodsResult.postValue(resource)
            }
        }
    }

    override fun reset() {
        lastId = null
        super.reset()
    }

    val goodsLiveData: LiveData<Resource<PageData<GoodsEntity>>>
        get() = goodsResult
}
