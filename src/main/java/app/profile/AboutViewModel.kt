/*
 * Loads contact details once, when the view model is created, and exposes them as three string
 * live values. Version information is fetched separately, on demand, into a resource live value.
 */
package app.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import com.cn.quatarel.repository.entity.AppUpdateEntity
import app.core.Resource
import app.core.StringLiveData

class AboutViewModel(state: SavedStateHandle) : BaseViewModel(state) {
    val phone = StringLiveData()
    val email = StringLiveData()
    val desc = StringLiveData()

    /**
     * Backing value returned by appUpdate. checkAppUpdate posts each response here, whether it
     * succeeded or failed.
     */
    private val appUpdateLive = MutableLiveData<Resource<AppUpdateEntity?>>()

    val appUpdate: MutableLiveData<Resource<AppUpdateEntity?>>
        get() = appUpdateLive

    init {
        launch {
            val result = request(ApiProvider.apiService.getAppInfo())
            // If the response has no data, phone, email and desc keep their earlier values.
            result.data?.let {
                phone.postValue(it.phone)
                email.postValue(it.email)
                desc.postValue(it.desc)
            }
        }
    }

    fun checkAppUpdate() {
        launch {
            val result = request(ApiProvider.apiService.getAppVersion())
            appUpdateLive.postValue(result as Resource<AppUpdateEntity?>)
        }
    }
}
