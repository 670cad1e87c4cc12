/*
 * Holds the state for the buyer-label screen. loadLabels fetches every tag in a coroutine and
 * posts the Resource to labelsResult. createLabel and saveLabels suspend and return whether their
 * request succeeded. saveLabels reads selectedLabels and buyerId, so both should be set first.
 * Nothing in this class changes the three BooleanLiveData flags.
 */
package app.customer.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.core.BooleanLiveData
import app.core.Resource
import app.base.BaseViewModel
import com.cn.quatarel.repository.entity.LabelDetailEntity
import com.cn.quatarel.repository.entity.LabelEntity

class CustomerLabelViewModel(state: SavedStateHandle) : BaseViewModel(state) {

    var buyerId: String? = null
    val loadState = BooleanLiveData(false)
    val submitState = BooleanLiveData(false)
    val hasLabels = BooleanLiveData(false)
    private val _labelsResult = MutableLiveData<Resource<List<LabelEntity>>>()
    val labelsResult: LiveData<Resource<List<LabelEntity>>>
        get() = _labelsResult
    var selectedLabels: MutableList<LabelEntity> = arrayListOf()

    suspend fun createLabel(label: String): Boolean {
        val result = request(ApiProvider.apiService.createBuyerTag(LabelDetailEntity(
            name = label,
            type = "0"
        )))
        return result.isSuccess()
    }

    fun loadLabels() {
        launch {
            val result = request(ApiProvider.apiService.listAllBuyerTags())
            _labelsResult.postValue(result)
        }
    }

    suspend fun saveLabels(): Boolean {
        // A null buyerId still sends a one-element list holding null, and an empty selection sends
        // an empty tagsId list.
        val result = request(ApiProvider.apiService.markBuyerTagsInBatch(mapOf(
            "tagsId" to selectedLabels.map { it.id },
            "buyerIds" to listOf(buyerId)
        )))
        return result.isSuccess()
    }

}
