/*
 * Lists the rights cards of one status page by page, and deletes, disables or enables a card. The
 * screen sets the status first, then observes listResource for each page's Resource.
 */
package app.rights

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseListViewModel
import app.core.PageData
import app.core.Resource
import com.cn.quatarel.repository.entity.RightsCardListEntity

/**
 * One status page of the rights-card list ("1" in use, "2" disabled, "3" expired): its cards page
 * by page, and deleting, disabling or enabling one card.
 */
class RightsCardListVm(state: SavedStateHandle) : BaseListViewModel(state) {

    private var status = ""
    private var statusName = ""

    private val cards = MutableLiveData<Resource<PageData<RightsCardListEntity>>>()

    fun updateStatus(s: String) {
        status = s
    }

    fun updateStatusName(s: String) {
        statusName = s
    }

    fun currentStatus(): String = status

    fun listResource(): LiveData<Resource<PageData<RightsCardListEntity>>> = cards

    override fun loadData() {
        launch {
            // Each request carries the base class's current pageNum and this page's status. The
            // result is posted whether or not it succeeded, so the screen handles both outcomes.
            val result = requestList(
                ApiProvider.apiService.listRightsCardsForPage(mapOf("pageNum" to pageNum, "status" to status))
            )
            cards.postValue(result)
        }
    }

    /**
     * Each card action returns true only when the backend's answer counts as a success. The list
     * is not reloaded here.
     */
    suspend fun deleteCard(id: String): Boolean =
        request(ApiProvider.apiService.deleteRightsCard(mapOf("id" to id))).isSuccess()

    suspend fun disableCard(id: String): Boolean =
        request(ApiProvider.apiService.disableRightsCard(mapOf("id" to id))).isSuccess()

    suspend fun enableCard(id: String): Boolean =
        request(ApiProvider.apiService.enableRightsCard(mapOf("id" to id))).isSuccess()
}
