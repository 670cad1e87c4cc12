/*
 * Payment-result view model that runs its network calls in launch coroutines, each passed through
 * request. A generic web request posts a path and arguments, then returns the response as JSON to
 * a callback, along with the caller's completion and failure values. Feedback mail is sent with
 * its result ignored. The signing result for an app trade is posted to results for observers.
 */
package payment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import com.cn.quatarel.repository.entity.WebReqEntity
import com.google.gson.Gson
import app.core.Resource
import app.core.ResultMapper

class PaymentResultViewModel(states: SavedStateHandle) : BaseViewModel(states) {

    private val _resultLiveData = MutableLiveData<Resource<String?>>()

    val results: LiveData<Resource<String?>> get() = _resultLiveData

    fun fetchWebRequest(req: WebReqEntity, result: (Resource<WebReqEntity>) -> Unit) {
        launch {
            val netResult  = request(ApiProvider.apiService.postToUrl(req.path, req.arguments))
            // The response data is turned back into a JSON string whatever its type, so the
            // callback has to parse it itself.
            val json  = Gson().toJson(netResult.data)
            val entity = WebReqEntity()
            entity.json = json
            entity.completion = req.completion
            entity.failure = req.failure
            result(ResultMapper.map(netResult, entity))
        }
    }

    fun sendFeedbackMail(title: String, content: String, payType: String){
        launch {
            request(
                ApiProvider.apiService.sendMail(
                    mapOf(
                        "mailContent" to content,
                        "subject" to title+ "https://seller-portal.example",
                        "serviceType" to payType
                    )
                )
            )
        }
    }


    fun openWeChatTrade() {
        launch {
            showLoading("正在打开微信")
            val netResult = request(
                ApiProvider.apiService.getWxServiceSign(mapOf("tradeType" to "APP"))
            )
            // postValue delivers the result to results observers on the main thread.
            _resultLiveData.postValue(netResult as Resource<String?>)
            hideLoading()
        }
    }

}
