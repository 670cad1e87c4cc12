/*
 * Checks a question and answer pair, then saves it through the API. In submit, each check shows a
 * toast and returns at the first failure, so no request is sent. When all checks pass, a coroutine
 * shows loading, sends the request, publishes the result to saveResult and hides loading.
 */
package app.edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.Resource
import app.core.StringLiveData
import app.core.map
import app.util.ToastUtils

class EditUsualQuestionViewModel(state:SavedStateHandle):BaseViewModel(state){

    /**
     * Must be set before submit to update an existing entry.
     */
    var quickReplyId:String? = null

    val question = StringLiveData()
    val answer = StringLiveData()
    val saveResult = MutableLiveData<Resource<Any>>()

    fun submit(){
        if(question.value.isEmpty()){
            ToastUtils.show("请输入咨询问题")
            return
        }
        // Only the minimum length of 2 is enforced. For example, a question of "a" passes the
        // empty check, fails here and sends nothing.
        if(question.value.length<2){
            ToastUtils.show("咨询问题长度需要在2-10个字符之间")
            return
        }
        if(answer.value.isEmpty()){
            ToastUtils.show("请输入您的回复")
            return
        }
        if(answer.value.length<2){
            ToastUtils.show("您的回复长度需要在2-200个字符之间")
            return
        }
        launch {
            showLoading("正在保存")
            val params = mapOf(
                "id" to quickReplyId.orEmpty(),
                "question" to question.value,
                "answer" to answer.value
            )
            // A blank or null id adds a common question, any other updates it; "id" goes
            // into the map either way.
            val result = request(if(quickReplyId.isNullOrEmpty()) ApiProvider.apiService.insertCommonQuestions(params) else ApiProvider.apiService.updateCommonQuestions(params))
            // postValue can be called from any thread, unlike setValue.
            saveResult.postValue(result.map(Any()))
            hideLoading()
        }
    }
}
