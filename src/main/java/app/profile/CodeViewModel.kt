/*
 * Loads a list of cancellation tip strings into listResult. It also submits the code field to the
 * account cancellation endpoint and posts the outcome to submitResult.
 */
package app.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.BooleanLiveData
import app.core.Resource

class CodeViewModel(state: SavedStateHandle) : BaseViewModel(state) {
    private val listResultLive = MutableLiveData<Resource<List<String>>>()
    private val submitResultLive = MutableLiveData<Resource<Any>>()

    val listResult: LiveData<Resource<List<String>>>
        get() = listResultLive

    val submitResult: LiveData<Resource<Any>>
        get() = submitResultLive

    val loading = BooleanLiveData(false)

    /**
     * Set this before calling sendCode, which sends its current value under the "code" key. It is
     * empty by default.
     */
    var code: String = ""

    fun sendCode() {
        launch {
            showLoading()
            val result = request(
                ApiProvider.apiService.cancelAccount(
                    mapOf("code" to code)
                )
            )
            // Loading is hidden before the result is posted, whether or not the request succeeded.
            hideLoading()
            submitResultLive.postValue(result)
        }
    }

    fun loadCodeList() {
        launch {
            val result = request(
                ApiProvider.apiService.getCancelTips()
            )
            listResultLive.postValue(result)
        }
    }
}
