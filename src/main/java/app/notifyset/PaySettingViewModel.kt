/*
 * Manages the vendor's "others paid" switch and its help tip. On creation it fetches the saved
 * switch state and the tip in two separate coroutines and posts them to live values the view
 * observes. A save sends the given state and sets othersPaidLoading to false while the request
 * runs. Afterwards it sets the flag back to true, and a failed save posts the opposite of the sent
 * value so the switch returns to its old position.
 */
package app.notifyset

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.BooleanLiveData
import com.cn.quatarel.repository.entity.PaySettingEntity
import com.cn.quatarel.repository.entity.TipEntity

class PaySettingViewModel(state: SavedStateHandle) : BaseViewModel(state) {

    val tipText = MutableLiveData<CharSequence>()
    val othersPaid = BooleanLiveData()
    val othersPaidLoading = BooleanLiveData(true)
    /**
     * Kept private and exposed read-only through tipResult, so only loadTip writes it.
     */
    private val tipEntity = MutableLiveData<TipEntity>()

    val tipResult: LiveData<TipEntity>
        get() = tipEntity

    init {
        loadPaySetting()
        loadTip()
    }

    fun toggleOthersPaid() {
        // Sends whatever othersPaid holds at call time, so the view must already have set it to
        // the new state.
        savePaySetting(othersPaid.value)
    }

    fun loadPaySetting() {
        launch {
            val paySetting = ApiProvider.apiService.getVendorPaySetting()
            val result = request(paySetting)
            if (result.isSuccess()) {
                val setting = result.data
                setting?.apply {
                    othersPaid.postValue(othersPaidSwitch)
                }
            }
        }
    }

    fun savePaySetting(checked: Boolean) {
        launch {
            // Set synchronously rather than posted, so the flag drops before the request is sent.
            othersPaidLoading.value = false
            val paySetting = ApiProvider.apiService.saveVendorPaySetting(
                PaySettingEntity(
                    othersPaidSwitch = checked
                )
            )
            val result = request(paySetting)
            // Revert the switch when saving fails
            if (!result.isSuccess()) {
                othersPaid.postValue(!checked)
            }
            // Runs whether or not the save succeeded, so the flag goes back to true after every
            // request that returns.
            othersPaidLoading.postValue(true)
        }
    }

    fun loadTip() {
        launch {
            val response = ApiProvider.apiService.getTipByCode(mapOf("code" to "others_paid_switch_tip"))
            val result = request(response)
            // Posted without a success check, so observers get whatever data the result carries,
            // failed or not.
            tipEntity.postValue(result.data)
        }
    }
}
