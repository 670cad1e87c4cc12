/*
 * Lets a vendor replace its banner, share image or logo, and loads the vendor settings for
 * display. Each update method uploads the picked image, sends the returned URL under its own key
 * to updateBaseVendorInfo, and on success calls loadVendorSettings. loadVendorSettings posts the
 * fetched result to the private MutableLiveData, which vendorSetting exposes read-only. The three
 * update methods differ only in the key they send.
 */
package app.settings

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.image.uploadResource
import app.util.NumberUtils
import app.core.Resource
import com.cn.quatarel.repository.entity.VendorSettingEntity

class VendorSettingViewModel(state: SavedStateHandle) : BaseViewModel(state) {
    private val vendorSettingLiveData = MutableLiveData<Resource<VendorSettingEntity>>()
    val vendorSetting: LiveData<Resource<VendorSettingEntity>>
        get() = vendorSettingLiveData

    var currentImage = ""
    fun updateBanner(imageUri: Uri) {
        launch {
            showLoading("正在修改")
            val url =
                    uploadResource("1", true, imageUri)
            // A null from nullIfEmpty becomes an empty string, so the isNotEmpty check below is
            // the only thing that skips the API call when no URL came back.
            val img = NumberUtils.nullIfEmpty(url) ?: ""
            if (img.isNotEmpty()) {
                val resource =
                        request(ApiProvider.apiService.updateBaseVendorInfo(mapOf("banner" to img)))
                if (resource.isSuccess()) {
                    // The settings are reloaded instead of patched locally, so vendorSetting
                    // observers get the whole entity as the server now holds it.
                    loadVendorSettings()
                }
            }
            // This is reached both when the upload gave no URL and when the update request failed,
            // so the loading indicator is hidden on those paths too.
            hideLoading()
        }
    }

    fun updateShareImage(imageUri: Uri) {
        launch {
            showLoading("正在修改")
            val url =
                    uploadResource("1", true, imageUri)
            val img = NumberUtils.nullIfEmpty(url) ?: ""
            if (img.isNotEmpty()) {
                val resource =
                        request(ApiProvider.apiService.updateBaseVendorInfo(mapOf("shareImage" to img)))
                if (resource.isSuccess()) {
                    loadVendorSettings()
                }
            }
            hideLoading()
        }
    }

    fun updateLogo(imageUri: Uri) {
        launch {
            showLoading("正在修改")
            val url =
                    uploadResource("1", true, imageUri)
            val img = NumberUtils.nullIfEmpty(url) ?: ""
            if (img.isNotEmpty()) {
                val resource =
                        request(ApiProvider.apiService.updateBaseVendorInfo(mapOf("logo" to img)))
                if (resource.isSuccess()) {
                    loadVendorSettings()
                }
            }
            hideLoading()
        }
    }

    fun loadVendorSettings() {
        launch {
            val resources = request(ApiProvider.apiService.getBaseVendorInfo())
            // postValue hands the value to the main thread; if several loads post in quick
            // succession, observers may see only the latest.
            vendorSettingLiveData.postValue(resources)
        }
    }
}
