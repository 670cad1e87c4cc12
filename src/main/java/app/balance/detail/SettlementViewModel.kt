/*
 * Loads the settlement settings, the settlement tip text and the vendor auth info, exposing each
 * through observable fields. isCurrencyAvailable is a suspend call that sends a currency update
 * and reports only whether it succeeded.
 */
package app.balance.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import com.cn.quatarel.repository.entity.CurrencyEntity
import com.cn.quatarel.repository.entity.SettlementSettingEntity
import com.cn.quatarel.repository.entity.VendorAuthInfoEntity
import app.core.BooleanLiveData
import app.core.Resource
import app.core.StringLiveData

class SettlementViewModel(state: SavedStateHandle) : BaseViewModel(state) {

    val hasAccount = BooleanLiveData()
    val defaultCurrencyName = StringLiveData()
    val currencyList = mutableListOf<CurrencyEntity>()
    val hasMultipleCurrency = BooleanLiveData()
    val tipMessage = StringLiveData()

    private val _settlementSetting = MutableLiveData<Resource<SettlementSettingEntity>>()
    val settlementSetting: LiveData<Resource<SettlementSettingEntity>>
        get() = _settlementSetting
    private val _vendorAuthInfo = MutableLiveData<Resource<VendorAuthInfoEntity>>()
    val vendorAuthInfo: LiveData<Resource<VendorAuthInfoEntity>>
        get() = _vendorAuthInfo

    fun loadSettlement() {
        // The tip request runs in its own coroutine, so the tip and the settings can arrive in
        // either order.
        loadTip()
        launch {
            val settlementResp = request(
                ApiProvider.apiService.getBillSettingDetail()
            )
            if (settlementResp.isSuccess()) {
                val settlementData = settlementResp.data
                if (settlementData != null) {
                    // These fields are set with value, which LiveData accepts only on the main
                    // thread, whereas the Resource below uses postValue.
                    hasAccount.value = settlementData.hasAccount
                    defaultCurrencyName.value = settlementData.defaultCurrencyName
                    // Replaces the previous contents, so a second call does not add the list again.
                    currencyList.clear()
                    currencyList.addAll(settlementData.currencyList)
                    // True only for two or more currencies; zero or one gives false.
                    hasMultipleCurrency.value = currencyList.size > 1
                }
            }
            // Posted whether or not the call succeeded; on failure the fields above keep their
            // earlier values.
            _settlementSetting.postValue(settlementResp)
        }
    }

    fun loadTip() {
        launch {
            val resp = request(
                ApiProvider.apiService.getTipByCode(mapOf("code" to "settle_setting"))
            )
            if (resp.isSuccess()) {
                val data = resp.data
                if (data != null) {
                    // On failure or null data tipMessage keeps its previous text.
                    tipMessage.value = data.msg
                }
            }
        }
    }

    fun loadVendorAuth() {
        launch {
            val resp = request(
                ApiProvider.apiService.getVendorAuthInfo()
            )
            _vendorAuthInfo.postValue(resp)
        }
    }

    /**
     * Sends updateBillCurrency with the given type and returns true only when that request
     * succeeds. It must be called from a coroutine.
     */
    suspend fun isCurrencyAvailable(currencyType: String): Boolean {
        val resp = request(
            ApiProvider.apiService.updateBillCurrency(
                mapOf("currencyType" to currencyType)
            )
        )
        return resp.isSuccess()
    }
}
