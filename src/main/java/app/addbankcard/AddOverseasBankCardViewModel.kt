/*
 * Backs the overseas add-card form. submit reads the bound currency, owner, card number and bank
 * name and sends them to the same addBankCard endpoint as AddBankCardViewModel, with "type" set to
 * "1". The outcome is posted on submitResult between showLoading and hideLoading.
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

/**
 * 添加境外银行卡的ViewModel
 */
class AddOverseasBankCardViewModel(state: SavedStateHandle) : BaseViewModel(state) {
    // 传入进来的银行卡对象
    var bankCardInfo: BankCardEntity? = null


    val currencyType = StringLiveData() // 币种
    val bankAddress = StringLiveData()  // 开户地址
    val ownerName = StringLiveData()    // 持卡人
    val cardNo = StringLiveData()   // 银行卡号
    val bankName = StringLiveData() // 开户行






    // 提交结果
    private val _submitResult = MutableLiveData<Resource<Any>>()
    val submitResult: LiveData<Resource<Any>> get() = _submitResult


    /**
     * 提交银行卡
     */
    fun submit() {
        launch {
            showLoading("正在请求")
            // cardNo, bankName and ownerName must be non-null before submit, or the !! throws.
            // Branch, area, address and areaCode are sent as empty strings, and currencyType goes
            // untrimmed and may be null.
            val params = mapOf(
                "type" to "1",
                "cardNo" to cardNo.value!!.trim(),
                "bankName" to bankName.value!!.trim(),
                "branchBankName" to "",
                "ownerName" to ownerName.value!!.trim(),
                "currencyType" to currencyType.value,
                "bankArea" to "",
                "bankAddress" to "",
                "areaCode" to "",
            )
            _submitResult.postValue(request(
                ApiProvider.apiService.addBankCard(params)
            ))
            hideLoading()
        }
    }
}
