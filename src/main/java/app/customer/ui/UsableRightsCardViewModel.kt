/*
 * Pages through the rights cards available to one buyer. Each loadData call sends the buyer id and
 * the last card id seen, then posts the resulting page to cardList. refresh clears the cursor so
 * the next load starts over.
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

class UsableRightsCardViewModel(state: SavedStateHandle) : BaseListViewModel(state) {
    var lastId: String? = null
    /**
     * Starts as an empty string, unlike the nullable buyerId in RightsCardSelectViewModel, and is
     * sent as-is in each request.
     */
    var buyerId: String = ""
    private val _cardList = MutableLiveData<Resource<PageData<RightsCardListEntity>>>()
    val cardList: LiveData<Resource<PageData<RightsCardListEntity>>>
        get() = _cardList

    override fun loadData() {
        launch {
            val flow = ApiProvider.apiService.listAvailableRightsCards(
                mapOf(
                    "lastId" to lastId,
                    "buyerId" to buyerId
                )
            )
            val result = requestList(flow)
            // For example, a successful page ending in card id 42 makes the next request send
            // lastId 42. A failed page resends the old cursor.
            if (result.isSuccess()) {
                lastId = result.data?.list?.lastOrNull()?.id
            }
            _cardList.postValue(result)
        }
    }

    override fun refresh() {
        // Without this reset, a refresh would continue from the last page instead of the first.
        lastId = null
        super.refresh()
    }
}
