/*
 * Loads a vendor's group-buy activities page by page and exposes the list, a single group and
 * share info as LiveData of Resource. Every request sends the current vendor id from UserSession.
 * loadData pages by sending the id of the last loaded item, and refresh clears that cursor before
 * the base class reloads. The suspend methods return only whether their request succeeded, while
 * the launch-based loaders post their results from the coroutine.
 */
package app.groupbuy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseListViewModel
import app.core.PageData
import app.core.Resource
import app.prefs.UserSession
import com.cn.quatarel.repository.entity.GroupListEntity
import com.cn.quatarel.repository.entity.ShareGroupInfoEntity

class GroupListViewModel(state: SavedStateHandle) :
    BaseListViewModel(state) {

    private val groupListLiveData = MutableLiveData<Resource<PageData<GroupListEntity>>>()
    private val groupLiveData = MutableLiveData<Resource<GroupListEntity>>()
    private val shareGroupLiveData = MutableLiveData<Resource<ShareGroupInfoEntity>>()

    fun getGroupListLiveData(): LiveData<Resource<PageData<GroupListEntity>>> {
        return groupListLiveData
    }

    fun getGroupLiveData(): LiveData<Resource<GroupListEntity>> {
        return groupLiveData
    }

    fun getShareGroupLiveData(): LiveData<Resource<ShareGroupInfoEntity>> {
        return shareGroupLiveData
    }

    // Id of the last loaded item, used as the paging cursor
    var lastId: String? = null
    /**
     * Sent as the status field of every list request.
     */
    var status = 0
    var activityId: String? = null

    /**
     * Sends the activity and vendor ids to deleteGroupActivity and returns true only when the
     * result reports success; the response data is dropped.
     */
    suspend fun checkActivityJoined(activityId: String?): Boolean {
        val result = request(
            ApiProvider.apiService.deleteGroupActivity(
                mapOf(
                    "activityId" to activityId,
                    "vendorId" to UserSession.getVendorId()
                )
            )
        )
        return result.isSuccess()
    }

    /**
     * Sends the activity and vendor ids to endGroupActivityEarly and reduces the response to its
     * success flag.
     */
    suspend fun checkActivityFinished(activityId: String?): Boolean {
        val result = request(
            ApiProvider.apiService.endGroupActivityEarly(
                mapOf(
                    "activityId" to activityId,
                    "vendorId" to UserSession.getVendorId()
                )
            )
        )
        return result.isSuccess()
    }

    fun loadShareInfo(activityId: String) {
        launch {
            val result = request(
                ApiProvider.apiService.shareGroupActivity(
                    mapOf(
                        "activityId" to activityId,
                        "vendorId" to UserSession.getVendorId()
                    )
                )
            )
            shareGroupLiveData.postValue(result)
        }
    }

    fun loadGroupInfo(id: String) {
        launch {
            val result = request(
                ApiProvider.apiService.getGroupActivityItem(
                    mapOf(
                        "activityId" to id,
                        "vendorId" to UserSession.getVendorId()
                    )
                )
            )
            groupLiveData.postValue(result)
        }
    }

    override fun loadData() {
        launch {
            val result = requestList(
                ApiProvider.apiService.listGroupActivities(
                    mapOf(
                        "lastId" to lastId,
                        "status" to status,
                        "vendorId" to UserSession.getVendorId()
                    )
                )
            )
            // The cursor moves only on success, so a failed page is asked for again with the same
            // lastId. An empty page sets lastId to null, so the next load is sent like a first
            // page.
            if (result.isSuccess()) {
                lastId = result.data?.list?.lastOrNull()?.id
            }
            groupListLiveData.postValue(result)
        }
    }

    override fun refresh() {
        // The cursor is cleared before super.refresh so any load it starts sends a null lastId.
        lastId = null
        super.refresh()
    }
}
