/*
 * Holds the invitation code being edited and sends it to updateBaseVendorInfo. Edits flow from
 * inputValue into invitationCodeLive, the save reads that live value, and the request result lands
 * in saveResult as returned.
 */
package app.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.BooleanLiveData
import app.core.Resource
import app.core.StringLiveData
import java.util.Locale

class SetInvitationCodeViewModel(state: SavedStateHandle) : BaseViewModel(state) {
    var inputValue: String = ""
        set(value) {
            field = value
            // postValue applies on the main thread later, so invitationCodeLive can briefly lag
            // behind inputValue.
            invitationCodeLive.postValue(value)
        }

    val invitationCodeLive = StringLiveData()
    val saveState = BooleanLiveData(false)
    val shareLive = StringLiveData()
    val shopLive = StringLiveData()

    //保存结果
    val saveResult = MutableLiveData<Resource<Any>>()

    /**
     * Clears only the live value; inputValue keeps its old text.
     */
    fun clearInput() {
        invitationCodeLive.postValue("")
    }

    fun saveInvitationCode() {
        launch {
            showLoading("正在保存")
            // The code is uppercased with Locale.ROOT so the result doesn't depend on the device
            // locale, e.g. "ab12" is sent as "AB12".
            val data = ApiProvider.apiService.updateBaseVendorInfo(
                mapOf(
                    "invitationCode" to invitationCodeLive.value.uppercase(Locale.ROOT)
                )
            )
            saveResult.postValue(request(data))
            hideLoading()
        }
    }
}
