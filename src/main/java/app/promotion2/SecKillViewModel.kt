/*
 * Backs the seckill activity screens: a cursor-paged activity list, one activity's details, its
 * share info, and two status checks. Every request sends the current vendor id from UserSession.
 * The list, detail and share results are posted to LiveData, while the two checks suspend and
 * return only whether the call succeeded. Paging depends on lastId, which loadData advances after
 * each successful page and refresh clears.
 */
package app.promotion2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseListViewModel
import app.core.PageData
import app.core.Resource
import app.prefs.UserSession
import com.cn.quatarel.repository.entity.SecKillListEntity
import com.cn.quatarel.repository.entity.ShareSecKillInfoEntity

//秒杀列表
class SecKillViewModel(state: SavedStateHandle) : BaseListViewModel(state) {

    /**
     * Sent with each list request as the status filter.
     */
    var status: Int = 0

    var activityId: String? = null

    //分页用：上一页最后一条的 id
    var lastId: String? = null


    private val _listLiveData = MutableLiveData<Resource<PageData<SecKillListEntity>>>()
    val listLiveData: LiveData<Resource<PageData<SecKillListEntity>>> get() = _listLiveData

    private val _detailLiveData = MutableLiveData<Resource<SecKillListEntity>>()
    val detailLiveData: LiveData<Resource<SecKillListEntity>> get() = _detailLiveData


    private val _shareLiveData = MutableLiveData<Resource<ShareSecKillInfoEntity>>()
    val shareLiveData: LiveData<Resource<ShareSecKillInfoEntity>> get() = _shareLiveData

    /**
     * 检测活动状态： checkActivityStatus
     */
    suspend fun checkActivityStatus(activityId: String): Boolean {
        // Only the success flag of the response decides the result; any body is ignored.
        val res = request(
            ApiProvider.apiService.deleteSecKill(
                mapOf("activityId" to activityId, "vendorId" to UserSession.getVendorId())
            )
        )
        return res.isSuccess()
    }

    /**
     * 检测参与资格： checkActivityEligibility
     */
    suspend fun checkActivityEligibility(
        activityId: String
    ): Boolean {
        // As with the status check, the response data is discarded and only success counts.
        val response = request(
            ApiProvider.apiService.endSecKillEarly(
                mapOf("activityId" to activityId, "vendorId" to UserSession.getVendorId())
            )
        )
        return response.isSuccess()
    }

    /**
     * 获取分享信息: getShareInfo
     */
    fun loadShareInfo(activityId: String) {
        launch {
            val response = request(
                ApiProvider.apiService.shareSecKill(
                    mapOf("activityId" to activityId, "vendorId" to UserSession.getVendorId())
                )
            )
            // Failures are posted too, so observers receive the Resource whatever its outcome.
            _shareLiveData.postValue(response)
        }
    }

    /**
     * 获取活动详情: getActivityDetail
     */
    fun loadActivityDetail(id: String) {
        launch {
            val response = request(
                ApiProvider.apiService.getSecKillListItem(
                    mapOf("id" to id, "vendorId" to UserSession.getVendorId())
                )
            )
            _detailLiveData.postValue(response)
        }
    }

    /**
     * 获取秒杀活动列表
     */
    override fun loadData() {
        launch {
            val response = requestList(
                ApiProvider.apiService.listSecKills(
                    mapOf("lastId" to lastId, "status" to status, "vendorId" to UserSession.getVendorId())
                )
            )
            if (response.isSuccess()) {
                // The cursor moves only after a successful page; an empty page sets it to null, so
                // the next load starts again from the beginning.
                lastId = response.data?.list?.lastOrNull()?.id
            }
            _listLiveData.postValue(response)
        }
    }

    override fun refresh() {
        lastId = null
        // lastId is cleared before the base refresh so that any load it triggers asks for the
        // first page.
        super.refresh()
    }
}
