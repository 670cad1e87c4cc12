/*
 * Holds one staff id and loads that member's details into [worker]. Call setUserId before
 * loadDetail; otherwise the request is sent with an empty id.
 */
package staff

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import com.cn.quatarel.repository.entity.WorkersEntity

/** One staff member's details, read-only. */
class WorkersDetailViewModel(state: SavedStateHandle) : BaseViewModel(state) {

    private var userId: String = ""
    val worker = MutableLiveData<WorkersEntity>()

    fun setUserId(id: String) {
        userId = id
    }

    fun loadDetail() {
        launch {
            val result = request(ApiProvider.apiService.getUserDetail(mapOf("id" to userId)))
            // A result without data posts nothing, so [worker] keeps its previous value.
            result.data?.let { worker.postValue(it) }
        }
    }
}
