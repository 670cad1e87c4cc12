/*
 * Loads full-reduction promotions as a paged list, a single entry and share info, each posted as a
 * Resource into its own LiveData for views to observe. List paging keeps a lastId cursor that
 * loadData advances and refresh clears, and status is sent as a filter with each page request.
 */
package promotion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseListViewModel
import com.cn.quatarel.repository.entity.ReductionListEntity
import com.cn.quatarel.repository.entity.ShareFullReductionInfoEntity
import app.core.PageData
import app.core.Resource

class ReductionListViewModel(state: SavedStateHandle) : BaseListViewModel(state) {

    private val _listLiveData = MutableLiveData<Resource<PageData<ReductionListEntity>>>()
    private val _reductionLiveData = MutableLiveData<Resource<ReductionListEntity>>()
    private val _shareInfoLiveData = MutableLiveData<Resource<ShareFullReductionInfoEntity>>()

    val listLiveData: LiveData<Resource<PageData<ReductionListEntity>>>
        get() = _listLiveData


    val reductionLiveData: LiveData<Resource<ReductionListEntity>>
        get() = _reductionLiveData


    val shareInfoLiveData: LiveData<Resource<ShareFullReductionInfoEntity>>
        get() = _shareInfoLiveData

    var lastId: String? = null
    var status = 0
    var activityType: String? = null
    /**
     * Both checks send the activityId to the endpoint they call and return only whether the
     * request succeeded, suspending the caller until it ends.
     */
    suspend fun checkActivityValid(activityId: String) = request(ApiProvider.apiService.deleteFullReduction(mapOf("activityId" to activityId))).isSuccess()
    suspend fun checkActivityOpen(activityId: String) = request(ApiProvider.apiService.endFullReductionEarly(mapOf("activityId" to activityId))).isSuccess()


    fun loadShareInfo(id:String){
        launch {
            val result = request(ApiProvider.apiService.shareFullReduction(mapOf("activityId" to id)))
            _shareInfoLiveData.postValue(result)
        }
    }

    fun loadReduction(id: String) {
        launch {
            val result = request(ApiProvider.apiService.listFullReductions(mapOf("id" to id)))
            // pick the entry with the requested id out of the returned page
            val data = result.data?.list?.firstOrNull { it.id == id }
            _reductionLiveData.postValue(Resource(result.status, result.message, data, result.code))
        }
    }

    override fun loadData() {
        launch {
            val result = requestList(ApiProvider.apiService.listFullReductions(mapOf("lastId" to lastId, "status" to status)))
            // Only a successful page moves the cursor, to its last entry's id, or to null when the
            // page is empty; a failed page leaves lastId unchanged.
            if (result.isSuccess()) lastId = result.data?.list?.lastOrNull()?.id
            _listLiveData.postValue(result)
        }
    }

    override fun refresh() {
        // Cleared before the base refresh so the next page request sends no cursor.
        lastId = null
        super.refresh()
    }

    companion object

}
