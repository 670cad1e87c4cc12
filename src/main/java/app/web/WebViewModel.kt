/*
 * Forwards a page's path and arguments to a generic POST endpoint. It returns a new WebReqEntity
 * carrying the response data serialized as JSON along with the page's callback names.
 */
package app.web

import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.Resource
import app.core.map
import com.cn.quatarel.repository.entity.WebReqEntity
import com.google.gson.Gson

class WebViewModel(states: SavedStateHandle) : BaseViewModel(states) {

    fun requestData(req: WebReqEntity, result: ((Resource<WebReqEntity>) -> Unit)) {
        launch {
            val response =
                request(ApiProvider.apiService.postToUrl(req.path, req.arguments))
            val reEntity = WebReqEntity()
            // Gson serializes null data as the string null.
            reEntity.json = Gson().toJson(response.data)
            // The callback names are copied so the caller knows which JavaScript function to call.
            reEntity.completion = req.completion
            reEntity.failure = req.failure
            result.invoke(response.map(reEntity))
        }
    }

}
