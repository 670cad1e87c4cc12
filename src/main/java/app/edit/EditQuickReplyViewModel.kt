/*
 * Saves a quick reply's content through the API and reports the outcome. The caller sets
 * quickReplyId and content, then calls save. save shows a loading message, chooses insert or
 * update by whether the id is empty, posts the mapped result to saveResult and then hides loading.
 */
package app.edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.BooleanLiveData
import app.core.Resource
import app.core.ResultMapper
import app.core.StringLiveData

class EditQuickReplyViewModel(state: SavedStateHandle) : BaseViewModel(state) {
    /**
     * Null or empty selects insert in save; any other value selects update.
     */
    var quickReplyId: String? = null
    val content = StringLiveData() // 内容

    init {
        BooleanLiveData(false)
    }

    val saveResult :MutableLiveData<Resource<Any>> = MutableLiveData()

    fun save() {
        launch {
            showLoading("正在保存")
            val response =
                if (quickReplyId.isNullOrEmpty()) {
                    // Both branches send the same two-key map. A null id or null content is sent
                    // as an empty string.
                    request(
                        ApiProvider.apiService.insertAutoReply(
                            mutableMapOf("id" to (quickReplyId ?: ""),
                                "content" to (content.value ?: ""))
                        )
                    )
                } else {
                    request(
                        ApiProvider.apiService.updateAutoReply(
                            mutableMapOf("id" to (quickReplyId ?: ""),
                                "content" to (content.value ?: ""))
                        )
                    )
                }
            // postValue allows publishing from the coroutine; if several posts arrive before
            // delivery, observers see only the latest.
            saveResult.postValue(ResultMapper.map(response, Any()))
            hideLoading()
        }
    }
}
