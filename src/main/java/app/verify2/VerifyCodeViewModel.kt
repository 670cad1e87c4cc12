/*
 * Sends an entered code to the checkVerify API inside a launched coroutine and posts the wrapped
 * Resource to verifyResponse, which observers read through the read-only LiveData; isConfirmed is
 * a plain mutable flag held alongside.
 */
package app.verify2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.Resource
import com.cn.quatarel.repository.entity.VerifyEntity

class VerifyCodeViewModel(state: SavedStateHandle) : BaseViewModel(state) {

    private val _verifyResponse = MutableLiveData<Resource<VerifyEntity>>()

    val verifyResponse: LiveData<Resource<VerifyEntity>>
        get() = _verifyResponse

    var isConfirmed = false

    fun verifyCode(code: String) {
        launch {
            val result = request(
                ApiProvider.apiService.checkVerify(mapOf("code" to code))
            )

            // postValue is used because the result arrives inside launch, and the whole Resource
            // is posted whatever its outcome.
            _verifyResponse.postValue(result)
        }
    }
}
