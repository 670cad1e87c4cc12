package staff

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseListViewModel
import app.core.PageData
import app.core.Resource
import app.core.StringLiveData
import com.cn.quatarel.repository.entity.WorkersEntity

/**
 * The staff list: every staff member of the shop, or, with [roleId] set, those holding that role.
 * Pages by the last id shown.
 */
class ListViewModel(state: SavedStateHandle) : BaseListViewModel(state) {

    var roleId: String = ""
    val roleName = StringLiveData()
    var lastId: String? = null

    private val _workersLiveData = MutableLiveData<Resource<PageData<WorkersEntity>>>()
    private val _workerDetailLiveData = MutableLiveData<Resource<WorkersEntity>>()
    val workersLiveData: LiveData<Resource<PageData<WorkersEntity>>> get() = _workersLiveData
    val workerDetailLiveData: LiveData<Resource<WorkersEntity>> get() = _workerDetailLiveData

    override fun loadData() {
        launch {
            val params = mutableMapOf<String, Any>("roleId" to roleId)
            lastId?.let { params["lastId"] = it }
            val resource = requestList(ApiProvider.apiService.listUsersForIndex(params))
            if (resource.isSuccess()) {
                lastId = resource.data?.list?.lastOrNull()?.id ?: lastId
            }
            _workersLiveData.postValue(resource)
        }
    }

    override fun reset() {
        lastId = null
        super.reset()
    }

    /** Reloads one staff member after an edit. */
    fun loadWorkerDetail(id: String) {
        launch {
            _workerDetailLiveData.postValue(request(ApiProvider.apiService.getUserDetail(mapOf("id" to id))))
        }
    }

    suspend fun deleteWorker(id: String): Boolean {
        return request(ApiProvider.apiService.deleteUser(mapOf("id" to id))).isSuccess()
    }

    /** Enables a disabled staff member or disables an enabled one. */
    suspend fun switchWorkerStatus(id: String): Boolean {
        return request(ApiProvider.apiService.updateUserEnabledStatus(mapOf("id" to id))).isSuccess()
    }
}
