/*
 * Fetches the vendor's share information and exposes the full result through a live value.
 * Successful data is also cached in vendorInfo for direct reads.
 */
package app.notifyset

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.Resource
import com.cn.quatarel.repository.entity.ShareVendorInfoEntity

class ShareVendorViewModel(state: SavedStateHandle) :
    BaseViewModel(state) {

    var vendorInfo: ShareVendorInfoEntity? = null

    private val vendorInfoLiveData = MutableLiveData<Resource<ShareVendorInfoEntity>>()

    fun getVendorInfoResult(): LiveData<Resource<ShareVendorInfoEntity>> {
        return vendorInfoLiveData
    }

    fun loadVendorInfo() {
        launch {
            val response = ApiProvider.apiService.shareVendor()
            val result = request(response)
            if (result.isSuccess()) {
                // Only a success overwrites vendorInfo, so a failed reload keeps the earlier data.
                vendorInfo = result.data
            }
            // Posted in both outcomes, so observers can react to failures too.
            vendorInfoLiveData.postValue(result)
        }
    }
}
