/*
 * Loads a paged list of vendor choices and switches the user to a chosen vendor. loadData posts
 * the list to vendors. selectVendor makes three requests in order: the switch, the base user info,
 * then the user codes. It stops at the first failed call or null data and posts FAILED. Only after
 * all three succeed does it store the permissions and user, call logout2 then login2 with the new
 * id, and log in to IM. Loading is hidden on every exit path.
 */
package account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.analytics.login2
import app.analytics.logout2
import app.api.ApiProvider
import app.base.BaseListViewModel
import app.cashout.model.PermissionUtils
import app.chat.ForegroundMonitor
import app.core.PageData
import app.core.Resource
import app.prefs.UserSession
import com.cn.quatarel.repository.entity.VendorChooseEntity
import com.tanis.baselib.ui.UiStatus

class VendorChooseViewModel(state: SavedStateHandle) : BaseListViewModel(state) {

    var selected: Boolean = false

    private val _vendors = MutableLiveData<Resource<PageData<VendorChooseEntity>>>()
    private val _actionResult = MutableLiveData<Resource<Any>>()

    val vendors: LiveData<Resource<PageData<VendorChooseEntity>>> get() = _vendors
    val actionResult: LiveData<Resource<Any>> get() = _actionResult

    override fun loadData() {
        launch {
            // The request parameters come from the base list view model.
            val resource = requestList(ApiProvider.apiService.listVendorChoices(buildRequestParams()))
            _vendors.postValue(resource)
        }
    }

    fun selectVendor(vendorId: String) {
        launch {
            showLoading()

            val result = request(ApiProvider.apiService.switchVendor(mapOf("vendorId" to vendorId)))
            if (!result.isSuccess()) {
                hideLoading()
                _actionResult.postValue(Resource(UiStatus.FAILED))
                return@launch
            }

            // This request is made only after the server accepted the switch.
            val result2 = request(ApiProvider.apiService.getBaseUserInfo())
            val userEntity = result2.data
            if (!result2.isSuccess() || userEntity == null) {
                hideLoading()
                _actionResult.postValue(Resource(UiStatus.FAILED))
                return@launch
            }

            val result3 = request(ApiProvider.apiService.getUserCodes())
            val permissions = result3.data
            if (!result3.isSuccess() || permissions == null) {
                hideLoading()
                _actionResult.postValue(Resource(UiStatus.FAILED))
                return@launch
            }

            // Local permissions and the saved user change only here, after every request has
            // succeded, so a failure leaves them untouched.
            PermissionUtils.updatePermissions(permissions)
            UserSession.saveUser(userEntity)

            // logout2 is called before login2 receives the new user's id.
            logout2()
            login2(userEntity.id)

            // a failed IM login still completes the vendor switch
            ForegroundMonitor.loginIm(
                userEntity.imId,
                onSuccess = {
                    hideLoading()
                    _actionResult.postValue(Resource(UiStatus.SUCCESS))
                },
                onError = { code, msg ->
                    hideLoading()
                    _actionResult.postValue(Resource(UiStatus.SUCCESS))
                })
        }
    }
}
