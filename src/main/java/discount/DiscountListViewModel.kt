/*
 * Loads a paged list of time-limited discounts and single-activity data from the API service,
 * posting each result to a private MutableLiveData that is exposed read-only. loadData pages by
 * cursor: it sends lastId and status, and after a successful page it stores the last item's id so
 * the next call continues from there. reset clears that cursor. The share and detail loaders post
 * their results the same way, while the two suspend checks return only whether the request
 * succeeded.
 */
package discount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseListViewModel
import app.core.PageData
import app.core.Resource
import com.cn.quatarel.repository.entity.DiscountListEntity
import com.cn.quatarel.repository.entity.ShareDiscountInfoEntity

/**
 *   desc   : 折扣列表ViewModel
 */

class DiscountListViewModel(state: SavedStateHandle) :
    BaseListViewModel(state) {

    private val _discountListLiveData = MutableLiveData<Resource<PageData<DiscountListEntity>>>()
    val discountListLiveData: LiveData<Resource<PageData<DiscountListEntity>>>
        get() = _discountListLiveData
    private val _shareInfoLiveData = MutableLiveData<Resource<ShareDiscountInfoEntity>>()
    val shareInfoLiveData: LiveData<Resource<ShareDiscountInfoEntity>>
        get() = _shareInfoLiveData
    private val _discountDetailLiveData = MutableLiveData<Resource<DiscountListEntity>>()
    val discountDetailLiveData: LiveData<Resource<DiscountListEntity>>
        get() = _discountDetailLiveData


    /**
     * Sent as the "status" filter on every list request. Callers change it before loading a
     * different set.
     */
    var status = 0
    var activityId : String? = null
    /**
     * Paging cursor. A null value in the request means no cursor, so the list starts from the
     * beginning.
     */
    var lastId: String? = null
    override fun loadData() {
        launch {
            requestList(
                ApiProvider.apiService.listTimeLimitedDiscounts(
                    mapOf(
                        "lastId" to lastId,
                        "status" to status
                    )
                )
            ).run {
                if (isSuccess()) {
                    // If the page comes back with no list or an empty list, the cursor becomes
                    // null.
                    lastId = data?.list?.lastOrNull()?.id
                }
                // Posted whether or not the request succeeded, so observers also receive failed
                // results.
                _discountListLiveData.postValue(this)
            }
        }
    }

    fun loadShareInfo(activityId: String) {
        launch {
            request(
                ApiProvider.apiService.shareTimeLimitedDiscount(
                    mapOf("activityId" to activityId)
                )
            ).run {
                _shareInfoLiveData.postValue(this)
            }
        }
    }

    /**
     * Calls the service's end-early endpoint for the activity and returns only the success flag.
     */
    suspend fun checkActivityState(activityId: String?) = request(
        ApiProvider.apiService.endTimeLimitedDiscountEarly(
            mapOf("activityId" to activityId)
        )
    ).run {
        isSuccess()
    }

    /**
     * Calls the service's delete endpoint for the activity and returns only the success flag.
     */
    suspend fun checkActivityJoined(activityId: String?) = request(
        ApiProvider.apiService.deleteTimeLimitedDiscount(
            mapOf("activityId" to activityId)
        )
    ).run {
        isSuccess()
    }

    fun loadDiscountDetail(id: String) {
        launch {
            request(
                ApiProvider.apiService.getTimeLimitedDiscountItem(
                    mapOf("activityId" to id)
                )
            ).run {
                _discountDetailLiveData.postValue(this)
            }
        }
    }

    override fun reset() {
        // Cleared before the base reset so the next loadData request carries no cursor.
        lastId = null
        super.reset()
    }
}
