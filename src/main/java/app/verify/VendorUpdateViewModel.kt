/*
 * Backs a vendor update screen. Construction starts two loads: one posts a tip text, and the other
 * turns the list of passable store types into three flags and posts the raw result. mainFlag is
 * read from the session once, at construction.
 */
package app.verify

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.BooleanLiveData
import app.core.Resource
import app.core.StringLiveData
import app.prefs.UserSession

class VendorUpdateViewModel(state: SavedStateHandle) : BaseViewModel(state) {

    val mainFlag = BooleanLiveData(UserSession.getRealNameStatus() == "1")
    val flag1 = BooleanLiveData()
    val flag2 = BooleanLiveData()
    val flag3 = BooleanLiveData()
    val tipMessage = StringLiveData()
    val vendorList = MutableLiveData<Resource<List<String>>>()


    init {
        loadFlags()
        loadTip()
    }

    /**
     * 加载提示信息
     */
    fun loadTip() {
        launch {
            val response = ApiProvider.apiService.getTipByCode(
                mapOf("code" to "vendor_update")
            )
            // A failure or empty data leaves tipMessage unchanged.
            val resource = request(response)
            if (resource.isSuccess()) {
                resource.data?.let { data ->
                    tipMessage.postValue(data.msg)
                }
            }
        }
    }


    /**
     * 加载标记
     */
    fun loadFlags() {
        launch {
            val response = ApiProvider.apiService.getPassableStoreTypes()
            val resource = request(response)
            if (resource.isSuccess()) {
                // For example, ["1","3"] gives flag1 true, flag2 false and flag3 true. On failure
                // the flags keep their previous values.
                resource.data?.let { flags ->
                    // 按返回列表是否包含 "1"、"2"、"3" 设置各标记
                    flag1.postValue(flags.contains("1"))
                    flag2.postValue(flags.contains("2"))
                    flag3.postValue(flags.contains("3"))
                }
            }
            // Posted on success and on failure alike, so observers also receive the error state.
            vendorList.postValue(resource)
        }
    }
}
