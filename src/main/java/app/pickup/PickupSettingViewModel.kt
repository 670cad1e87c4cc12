/*
 * Loads the shop's pickup setting and turns the pickup switch on or off. Each call goes through
 * the base class's launch and request, and the returned Resource is posted to a live data the
 * screen observes.
 */
package app.pickup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.Resource
import com.cn.quatarel.repository.entity.PickupSettingEntity

/** The shop's pickup setting: the pickup switch and the list of pickup points. */
class PickupSettingViewModel(state: SavedStateHandle) : BaseViewModel(state) {
    val settingResult = MutableLiveData<Resource<PickupSettingEntity>>()
    val switchResult = MutableLiveData<Resource<Any>>()

    fun loadSetting() {
        launch { settingResult.postValue(request(ApiProvider.apiService.getPickUpSettingInfo())) }
    }

    fun updateSwitch(open: Boolean) {
        // The switch goes to the backend as a one-entry map under pickupSwitch.
        launch { switchResult.postValue(request(ApiProvider.apiService.updatePickUpSetting(mapOf("pickupSwitch" to open)))) }
    }
}
