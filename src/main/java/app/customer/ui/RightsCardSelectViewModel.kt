/*
 * Pages through the rights cards that can be set for one buyer and posts each page to cardList.
 * Each page is keyed by the id of the last card loaded. It can also submit chosen card ids for
 * that buyer. buyerId is sent as-is in each request, and refresh resets the cursor.
 */
package app.customer.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseListViewModel
import app.core.PageData
import app.core.Resource
import com.cn.quatarel.repository.entity.RightsCardListEntity

class RightsCardSelectViewModel(state: SavedStateHandle) : BaseListViewModel(state) {
    var buyerId: String? = null
    /**
     * Cursor for the next page. null requests the first page.
     */
    var lastId: String? = null

    private val _cardList = MutableLiveData<Resource<PageData<RightsCardListEntity>>>()
    val cardList: LiveData<Resource<PageData<RightsCardListEntity>>>
        get() = _cardList

    override fun loadData() {
        launch {
            val flow = ApiProvider.apiService.listSettingRightsCards(
                mapOf(
                    "lastId" to lastId,
                    "buyerId" to buyerId
                )
            )
            val result = requestList(flow)
            if (result.isSuccess()) {
                // A failed request keeps the cursor, so the same page is asked for again. A
                // successful but empty page sets it back to null.
                lastId = result.data?.list?.lastOrNull()?.id
            }
            _cardList.postValue(result)
        }
    }

    /**
     * 为当前买家添加权益卡
     */
    suspend fun addRightsCards(ids: List<String>): Boolean = request(
        ApiProvider.apiService.setRightsCardRights(
            mapOf(
                "addIds" to ids,
                "buyerIds" to listOf(buyerId)
            )
        )
    ).isSuccess()

    override fun refresh() {
        // Clearing lastId before super.refresh makes the reload start from the first page.
        lastId = null
        super.refresh()
    }
}
