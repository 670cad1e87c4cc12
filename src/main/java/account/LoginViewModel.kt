/*
 * Runs a two-step login and publishes each step's outcome through LiveData. fetchGtStatus sends
 * clientType "native" to the first API and keeps the gtServerStatus it returns. loginWithCaptcha
 * then sends the username and password fields, the three captcha values, that status, and device
 * and screen details to the login API. If loginWithCaptcha runs before fetchGtStatus,
 * gtServerStatus is still "0". Results are posted with postValue from the launched coroutines.
 */
package account

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.BooleanLiveData
import app.core.Resource
import app.core.StringLiveData
import app.prefs.UserSession
import app.util.ToastUtils
import com.cn.quatarel.repository.entity.GTApi1Entity

class LoginViewModel(state: SavedStateHandle) : BaseViewModel(state) {

    //accounts
    val username: StringLiveData = StringLiveData()
    val usernameFlag: BooleanLiveData = BooleanLiveData()
    val password: StringLiveData = StringLiveData()
    val passwordFlag: BooleanLiveData = BooleanLiveData()

    var agreed: Boolean = false
    var countdown: Int? = null

    //gt接口status
    var gtServerStatus = "0"

    private val _gtResult = MutableLiveData<Resource<GTApi1Entity>>()
    private val _loginResult = MutableLiveData<Resource<Any>>()

    val gtResult: LiveData<Resource<GTApi1Entity>> get() = _gtResult
    val loginResult: LiveData<Resource<Any>> get() = _loginResult

    fun fetchGtStatus() {
        launch {
            val params = mapOf<String, String>(
                "clientType" to "native"
            )
            val resp = request(ApiProvider.apiService.callFirstApi(params))
            if (resp.isSuccess()) {
                // A success with null data or a null status stores an empty string, not the
                // initial "0".
                gtServerStatus = resp.data?.gtServerStatus ?: ""
            }
            // The result is posted whether or not the call succeeded, so observers see failures
            // too.
            _gtResult.postValue(resp)
        }
    }

    fun loginWithCaptcha(secCode: String, validate: String, challenge: String) {
        launch {
            showLoading("正在登录")
            val params = mapOf<String, Any?>(
                "username" to username.value,
                "password" to password.value,
                "clientType" to "native",
                "secCode" to secCode,
                "validate" to validate,
                "challenge" to challenge,
                "gtServerStatus" to gtServerStatus,
                "manufacturer" to Build.MANUFACTURER,
                "equipmentModel" to Build.MODEL,
                "screenWidth" to ToastUtils.screenWidth(),
                "screenHeight" to ToastUtils.getScreenHeight(),
                "os" to "Android",
                "osVersion" to Build.VERSION.SDK_INT
            )
            // filterValues drops null entries, so an unset username or password leaves its key
            // out. For example, a null username sends no "username" key. The cast holds because no
            // null value remains.
            val resource = request(ApiProvider.apiService.login(params.filterValues { it != null } as Map<String, Any>))
            // The answer's token goes with every later request (SignatureInterceptor's Authorization).
            (resource.data as? Map<*, *>)?.get("token")?.let { UserSession.setToken(it.toString()) }
            _loginResult.postValue(resource)
            // Loading is hidden only after the result is posted.
            hideLoading()
        }
    }

    fun clearUsername() {
        username.value = ""
    }

    fun clearPassword() {
        password.value = ""
    }

}
