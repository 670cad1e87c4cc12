/*
 * Fetches the current authorization on creation, showing the loading indicator around the request,
 * and exposes the result read-only through authorizeLive.
 */
package app.notifyset

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.Resource
import com.cn.quatarel.repository.entity.AuthorizeEntity

class AuthorizeViewModel(
    state: SavedStateHandle
) : BaseViewModel(state) {
    var input = ""

    private val _authorizeLive = MutableLiveData<Resource<AuthorizeEntity>>()
    val authorizeLive: LiveData<Resource<AuthorizeEntity>>
        get() = _authorizeLive

    init {
        loadAuthorize()
    }

    fun loadAuthorize() {
        launch {
            showLoading()
            val result = request(ApiProvider.apiService.getAuthorizeNow())
            hideLoading()
            // Posted whatever the outcome, so observers handle success and failure alike.
            _authorizeLive.postValue(result)
        }
    }

}
