/*
 * Fetches the guide list through the base view model's launch and request helpers and keeps the
 * last successful result in an in-memory list. Every response, success or failure, is then posted
 * to LiveData for observers, while getGuides reads the cached list directly.
 */
package app.web

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.Resource
import com.cn.quatarel.repository.entity.HomeEntity

class GuideViewModel(state: SavedStateHandle) : BaseViewModel(state) {

    private val guides = mutableListOf<HomeEntity.GuideEntity>()
    private val guidesLiveData = MutableLiveData<Resource<List<HomeEntity.GuideEntity>>>()

    val guideResult: LiveData<Resource<List<HomeEntity.GuideEntity>>>
        get() = guidesLiveData

    fun loadGuides() {
        launch {
            val response = request(ApiProvider.apiService.getDataAnalysisTabPages())
            if (response.isSuccess()) {
                // A successful response with null data leaves the previous cache untouched.
                // Otherwise the list is replaced wholesale rather than merged.
                response.data?.run {
                    guides.clear()
                    guides.addAll(this)
                }
            }
            guidesLiveData.postValue(response)
        }
    }

    /**
     * Returns the same list object that loadGuides clears and refills, so a caller holding it sees
     * later reloads.
     */
    fun getGuides(): List<HomeEntity.GuideEntity> {
        return guides
    }

}
