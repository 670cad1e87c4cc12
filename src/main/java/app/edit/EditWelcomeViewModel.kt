/*
 * Holds the welcome-message text and saves it. In save, a coroutine shows loading, sends content
 * as the single "content" entry, publishes the mapped result to saveResult and hides loading. No
 * length or emptiness check is done, so empty content is sent as is.
 */
package app.edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.BooleanLiveData
import app.core.Resource
import app.core.StringLiveData
import app.core.map

class EditWelcomeViewModel(state:SavedStateHandle):BaseViewModel(state){

    val content = StringLiveData()

    init {
        // created but not kept
        BooleanLiveData(false)
    }

    val saveResult = MutableLiveData<Resource<Any>>()

    fun save(){
        launch{
            showLoading("正在保存")
            val result = request(
                ApiProvider.apiService.saveWelcomeMessage(mapOf(
                "content" to content.value)))
            saveResult.postValue(result.map(Any()))
            hideLoading()
        }
    }
}
