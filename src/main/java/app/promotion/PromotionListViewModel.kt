/*
 * Fetches the time-limited promotion list in a coroutine. Views observe the read-only
 * getPromotions and call loadPromotions to start each fetch.
 */
package app.promotion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.Resource
import com.cn.quatarel.repository.entity.PromotionListEntity

class PromotionListViewModel(state: SavedStateHandle) : BaseViewModel(state) {

    private val promotionsLiveData = MutableLiveData<Resource<List<PromotionListEntity>>>()
    fun getPromotions(): LiveData<Resource<List<PromotionListEntity>>> {
        return promotionsLiveData
    }

    fun loadPromotions() {
        launch {
            val response = ApiProvider.apiService.getTimeLimitedPromotionList()
            // request() wraps the raw response in a Resource, and postValue lets the coroutine
            // publish it from a background thread.
            promotionsLiveData.postValue(request(response))
        }
    }
}
