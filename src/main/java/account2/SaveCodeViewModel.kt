/*
 * Sends the code field to the team-code save endpoint and publishes the outcome through
 * saveResult, with its payload replaced by Any(). No blank check is made first, so an empty code
 * is sent as it stands.
 */
package account2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.BooleanLiveData
import app.core.Resource
import app.core.StringLiveData
import app.core.map

class SaveCodeViewModel(state: SavedStateHandle) :
    BaseViewModel(state) {
    val code = StringLiveData()
    val loadingFlag = BooleanLiveData(false)

    private val saveResultLiveData = MutableLiveData<Resource<Any>>()
    val saveResult: MutableLiveData<Resource<Any>> get() = saveResultLiveData

    fun clearCode() {
        code.postValue("")
    }

    fun saveCode() {
        launch {
            showLoading("正在保存")
            val result = request(
                ApiProvider.apiService.saveTeamCode(mapOf("code" to  code.value))
            )
            saveResultLiveData.postValue(
                result.map(Any())
            )
            hideLoading()
        }
    }
}
