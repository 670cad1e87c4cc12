/*
 * Fetches vendor status with getVendorVersion in a launched coroutine and posts it to
 * vendorStatus. Only a successful result with non-null data reaches observers; otherwise
 * vendorStatus keeps its last value.
 */
package app.shortcut

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import com.cn.quatarel.repository.entity.VendorStatusEntity

class VendorStatusViewModel(state: SavedStateHandle) : BaseViewModel(state) {

    val vendorStatus = MutableLiveData<VendorStatusEntity>()

    fun loadVendorStatus() {
        launch {
            request(ApiProvider.apiService.getVendorVersion()).apply {
                if (isSuccess()) {
                    data?.let {
                        vendorStatus.postValue(it)
                    }
                }
            }
        }
    }

}
