/*
 * Sends a pickup code to the server and posts the resulting Resource for observers to read.
 */
package pickup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.BooleanLiveData
import app.core.Resource

class PickupViewModel(state: SavedStateHandle) : BaseViewModel(state) {
    val requestState = BooleanLiveData()
    private val _pickupResult = MutableLiveData<Resource<String>>()
    val pickupResult: LiveData<Resource<String>> = _pickupResult

    fun submitPickupCode(pickupCode: String) {
        launch {
            // The code is sent as a map under the key "pickupCode".
            val resource = request(ApiProvider.apiService.getOrderSnByPickCode(mapOf("pickupCode" to pickupCode)))
            // postValue works from any thread.
            _pickupResult.postValue(resource)
        }
    }

}
