package app.balance.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.Resource
import app.core.StringLiveData
import com.cn.quatarel.repository.entity.MyWalletEntity
import com.cn.quatarel.repository.entity.VendorAuthInfoEntity

class WalletViewModel(state: SavedStateHandle) : BaseViewModel(state) {
    var currentBalanceCurrency = StringLiveData()
    var currentBalanceAmount = StringLiveData()
    var rmbBalanceCurrency = StringLiveData()
    var rmbBalanceAmount = StringLiveData()
    var frozenBalance = StringLiveData()
    var pendingAmount = StringLiveData()
    val availableBalanceHint = StringLiveData()
    val frozenBalanceHint = StringLiveData()
    val pendingAmountHint = StringLiveData()
    private val _walletResults = MutableLiveData<Resource<MyWalletEntity>>()
    private val _vendorAuthResults = MutableLiveData<Resource<VendorAuthInfoEntity>>()
    val walletResults: LiveData<Resource<MyWalletEntity>> get() = _walletResults
    val vendorAuthResults: LiveData<Resource<VendorAuthInfoEntity>> get() = _vendorAuthResults


    /**
     * Posts the vendor auth result to vendorAuthResults whether it succeeded or failed.
     */
    fun loadVendorAuth(){
        launch {
            val apiService = ApiProvider.instance.getApiService()
            val result = request(apiService.getVendorAuth())
            _vendorAuthResults.postValue(result)
        }
    }


    fun loadWallet(){
        launch {
            val apiService = ApiProvider.instance.getApiService()
            val result = request(apiService.getWallet())
            // The balance fields change only on success with non-null data. On failure or null
            // data they keep their previous values.
            if (result.isSuccess()) {
                result.data?.let { entity ->
                    // 写入 LiveData，驱动 UI 刷新
                    currentBalanceCurrency.value = entity.currentBalanceCurrencyStr
                    currentBalanceAmount.value = entity.currentBalanceAmountStr
                    rmbBalanceCurrency.value = entity.rmbBalanceCurrencyStr
                    rmbBalanceAmount.value = entity.rmbBalanceAmountStr
                    frozenBalance.value = entity.frozenBalanceStr
                    pendingAmount.value = entity.pendingAmountStr
                    availableBalanceHint.value = entity.availableBalanceHint
                    frozenBalanceHint.value = entity.frozenBalanceHint
                    pendingAmountHint.value = entity.pendingAmountHint

                }
            }

            // Posted whatever the outcome. On success the balance fields are set before this post,
            // so they are filled when observers see the Resource.
            _walletResults.postValue(result)
        }
    }

    /**
     * Wraps the request in showLoading and hideLoading. A failed request or null data both return
     * false.
     */
    suspend fun fetchBooleanFlag(): Boolean {
        showLoading()
        val apiService = ApiProvider.instance.getApiService()
        val result = request(apiService.getBooleanFlag())
        hideLoading()
        return if (result.isSuccess()) result.data ?: false else false
    }
}
