/*
 * Loads the auto-reply list into quickReplies. checkIdExists calls deleteAutoReply with the id,
 * using an empty string when it is null, and returns whether the request succeeded.
 */
package app.edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import com.cn.quatarel.repository.entity.QuickReplyEntity
import app.core.Resource

class QuickReplyViewModel(state:SavedStateHandle):BaseViewModel(state) {

    val quickReplies = MutableLiveData<Resource<List<QuickReplyEntity>>>()

    fun loadQuickReplies(){
        launch {
            val result = request(ApiProvider.apiService.getAutoReplies())
            quickReplies.postValue(result)
        }
    }
    /**
     * This is a suspend function, so it must be called from a coroutine.
     */
    suspend fun checkIdExists(id:String?):Boolean{
        val result = request(ApiProvider.apiService.deleteAutoReply(mapOf("id" to id.orEmpty())))
        return result.isSuccess()
    }
}
