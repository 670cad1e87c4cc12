/*
 * Loads buyer tags page by page into labels, with lastId as the cursor; fetches one tag into
 * label; and deletes a tag. loadLabel uses the same list endpoint, filtered by id. The caller of
 * deleteLabel gets only success or failure.
 */
package app.label

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseListViewModel
import app.core.PageData
import app.core.Resource
import com.cn.quatarel.repository.entity.LabelEntity

class LabelViewModel(state: SavedStateHandle): BaseListViewModel(state) {

    var lastId: String? = null
    private val _labels = MutableLiveData<Resource<PageData<LabelEntity>>>()
    val labels: LiveData<Resource<PageData<LabelEntity>>> get() = _labels
    private val _label = MutableLiveData<Resource<LabelEntity>>()
    val label: LiveData<Resource<LabelEntity>> get() = _label

    override fun loadData() {
        launch {
            val res = requestList(ApiProvider.apiService.listBuyerTags(mapOf("lastId" to lastId)))
            // Only a successful response moves the cursor. An empty page gives null, so the next
            // load starts from the beginning.
            if (res.isSuccess()) lastId = res.data?.list?.lastOrNull()?.id
            _labels.postValue(res)
        }
    }

    fun loadLabel(id: String) {
        launch {
            val res = request(ApiProvider.apiService.listBuyerTags(mapOf("id" to id)))
            // The single label is picked out of the list response by its id
            val data = res.data?.list?.find { it.id == id }
            // The status, message and code come from the list response. The data is null when no
            // tag in the list has the requested id.
            _label.postValue(Resource(res.status, res.message, data, res.code))
        }
    }

    /**
     * This is a suspend function, so it must be called from a coroutine. It returns true only when
     * the delete request succeeds.
     */
    suspend fun deleteLabel(id: String): Boolean {
        val res = request(ApiProvider.apiService.deleteBuyerTag(mapOf("id" to id)))
        return res.isSuccess()
    }


    override fun refresh() {
        // Reset first so that refresh fetches the first page again.
        lastId = null
        super.refresh()
    }
}
