/*
 * Loads the question list and welcome text from the API service, and updates a question's use
 * flag. List results go to questionsLiveData and welcome text to messageEvent. Both loads run
 * inside launch, but updateQuestionUse is suspend, so the caller provides the coroutine and gets
 * the success flag back directly.
 */
package app.edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import app.base.BaseViewModel

import app.core.BooleanLiveData
import app.core.Resource
import app.core.ResultMapper
import app.core.StringLiveData

import app.api.ApiProvider

import com.cn.quatarel.repository.entity.UsualQuestionEntity

class UsualQuestionViewModel(state: SavedStateHandle) : BaseViewModel(state) {
    val messageEvent = StringLiveData()
    val loadingEvent = BooleanLiveData()
    val questionsLiveData = MutableLiveData<Resource<List<UsualQuestionEntity>>>()

    fun loadQuestions() {
        launch {
            val call = ApiProvider.apiService.getCommonQuestions()
            questionsLiveData.postValue(request(call))
        }
    }

    suspend fun updateQuestionUse(id: String, use: Boolean): Boolean {
        val map = mapOf("id" to id, "use" to use)
        val call = ApiProvider.apiService.updateCommonQuestions(map)
        val resource = request(call)
        // Only the success state of the mapped result is returned; the response body is ignored.
        return ResultMapper.map(resource, Any()).isSuccess()
    }

    fun loadWelcome() {
        launch {
            val call = ApiProvider.apiService.getWelcomeMessage()
            val resource = request(call)
            // Failures and null data post nothing, so messageEvent only ever carries successfully
            // loaded welcome text.
            if (resource.isSuccess()) {
                resource.data?.let {
                    messageEvent.postValue(it)
                }
            }
        }
    }
}
