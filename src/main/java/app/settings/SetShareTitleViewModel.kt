/*
 * Holds the share title being edited and saves it via updateBaseVendorInfo under "shareTitle".
 * Input goes through inputValue into shareTitleLive; the save reads the live value, sends it
 * unchanged with no checks, and posts the mapped result to saveResult.
 */
package app.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.BooleanLiveData
import app.core.Resource
import app.core.ResultMapper
import app.core.StringLiveData

class SetShareTitleViewModel(state: SavedStateHandle) : BaseViewModel(state) {
    var inputValue: String = ""
        set(value) {
            field = value
            shareTitleLive.postValue(value)
        }

    val shareTitleLive = StringLiveData()

    val saveState = BooleanLiveData(false)

    //保存结果
    val saveResult = MutableLiveData<Resource<Any>>()

    /**
     * Resets the shown title only; inputValue is left untouched.
     */
    fun clearInput() {
        shareTitleLive.postValue("")
    }

    fun saveShareTitle() {
        launch {
            showLoading("正在保存")
            val data = ApiProvider.apiService.updateBaseVendorInfo(
                mapOf(
                    "shareTitle" to shareTitleLive.value
                )
            )
            saveResult.postValue(ResultMapper.map(request(data), Any()))
            hideLoading()
        }
    }
}
