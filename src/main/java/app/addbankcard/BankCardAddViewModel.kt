/*
 * Holds the add-card form as string LiveData fields and runs three API calls through launch:
 * submitting the card, looking up the bank name by card number, and fetching a tip. Each result
 * flows back to the UI through LiveData. The submit outcome goes to submitResult, the looked-up
 * name goes into bankNameInput, and the tip text goes to tipMessage.
 */
package app.addbankcard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.Resource
import app.core.StringLiveData
import com.cn.quatarel.repository.entity.BankCardEntity

class BankCardAddViewModel(
    state: SavedStateHandle
) : BaseViewModel(state) {
    var selectedCard: BankCardEntity? = null
    val ownerNameInput = StringLiveData()
    val bankAreaInput = StringLiveData()
    val cardNoInput = StringLiveData()
    val bankNameInput = StringLiveData()
    val branchBankNameInput = StringLiveData()
    val tipMessage = StringLiveData()
    val submitResult = MutableLiveData<Resource<Any>>()

    /**
     * This is a read-only view of submitResult, so observers cannot push values into it.
     */
    val resultLiveData: LiveData<Resource<Any>>
        get() = submitResult

    fun submitBankCard() {
        launch {
            showLoading(message = "正在请求")
            // All four user fields must hold values before this call, or the !! throws. The type
            // is fixed to "3", and the currency, area, address and area-code fields are always
            // sent as empty strings.
            val params = mapOf(
                "type" to "3",
                "cardNo" to cardNoInput.value!!.trim(),
                "bankName" to bankNameInput.value!!.trim(),
                "branchBankName" to branchBankNameInput.value!!.trim(),
                "ownerName" to ownerNameInput.value!!.trim(),
                "currencyType" to "",
                "bankArea" to "",
                "bankAddress" to "",
                "areaCode" to ""
            )
            val response = ApiProvider.apiService.addBankCard(params)
            val result = request(response)
            // postValue can be called from any thread and delivers the result to observers on the
            // main thread.
            submitResult.postValue(result)
            hideLoading()
        }
    }

    fun fetchCardInfo() {
        launch {
            val params = mapOf(
                "cardNo" to cardNoInput.value
            )
            val response = ApiProvider.apiService.getBankName(params)
            val result = request(response)
            // A failed lookup, or a successful one with no data, leaves bankNameInput unchanged.
            if (result.isSuccess()) {
                val value = result.data
                value?.let {
                    // This direct assignment is a setValue, which LiveData allows only on the main
                    // thread, unlike the postValue calls elsewhere.
                    bankNameInput.value = it.name
                }
            }
        }
    }

    fun fetchTip() {
        launch {
            val params = mapOf(
                "code" to "seller_add_bank_card"
            )
            val response = ApiProvider.apiService.getTipByCode(params)
            val result = request(response)
            if (result.isSuccess()) {
                val tipEntity = result.data
                tipEntity?.let {
                    tipMessage.postValue(it.msg)
                }
            }
        }
    }
}
