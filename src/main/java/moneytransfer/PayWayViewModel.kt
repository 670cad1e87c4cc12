/*
 * Fetches a vendor service URL as soon as the view model is created and exposes the wrapped
 * outcome through a read-only LiveData.
 */
package moneytransfer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.Resource

class PayWayViewModel(
    state: SavedStateHandle
) : BaseViewModel(state) {

    private val _result = MutableLiveData<Resource<String>>()
    val result: LiveData<Resource<String>>
        get() = _result

    init {
        loadPayChannels()
    }

    fun loadPayChannels() {
        launch {
            // Posts whatever the request returns, success or failure, so observers see every
            // outcome.
            _result.postValue(request(ApiProvider.apiService.getVendorServiceUrl()))
        }
    }
}
