/*
 * Holds the help-centre classes. loadHelpCenter asks the API for every class with its articles and
 * posts the wrapped result to resultLiveData, which screens observe.
 */
package help

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.Resource
import com.cn.quatarel.repository.entity.HelpCenterEntity

/**
 * The help centre: the article classes, each with its articles.
 */
class HelpCenterViewModel(state: SavedStateHandle) : BaseViewModel(state) {

    private val result = MutableLiveData<Resource<List<HelpCenterEntity>>>()
    val resultLiveData: LiveData<Resource<List<HelpCenterEntity>>>
        get() = result

    fun loadHelpCenter() {
        launch {
            // An empty parameter map is sent. postValue can be called from any thread, so it works
            // wherever launch runs this block.
            result.postValue(request(ApiProvider.apiService.listClassArticles(emptyMap())))
        }
    }
}
