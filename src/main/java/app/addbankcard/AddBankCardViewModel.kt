/*
 * Backs the add-bank-card form. The screen binds the StringLiveData fields, then submit sends them
 * as one map to addBankCard and publishes the outcome on submitResult. loadAreas and loadKeywords
 * fetch the area tree and the bank-name suggestions and keep them in areaList and
 * keywordSuggestions. While a list is non-empty, a later call posts a SUCCESS result at once and
 * makes no request. Each network call runs inside launch between showLoading and hideLoading, and
 * every result reaches the view through postValue.
 */
package app.addbankcard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.Resource
import app.core.StringLiveData
import app.core.map
import com.cn.quatarel.repository.entity.AreaEntity
import com.cn.quatarel.repository.entity.BankCardEntity
import com.tanis.baselib.ui.UiStatus

/**
 * 添加银行卡的ViewModel
 */
class AddBankCardViewModel(state: SavedStateHandle) : BaseViewModel(state) {
    // 传入进来的银行卡对象
    var bankCardInfo: BankCardEntity? = null


    val ownerName = StringLiveData()    // 持卡人
    val cardNo = StringLiveData()   // 银行卡号
    val bankName = StringLiveData() // 开户行
    val branchBankName = StringLiveData()   // 支行
    // 地区列表
    var areaList = listOf<AreaEntity>()
    val bankArea = StringLiveData() // 开户地区
    val bankAddress = StringLiveData()  // 开户地址

    var keyword : String = ""   // 关键字
    var cityName : String = ""  // 城市名字
    var provinceName : String = ""  // 省名字
    /**
     * Sent unchanged as areaCode by submit, and stays an empty string unless assigned.
     */
    var areaCode : String = ""  // 地区Code

    // 关键字候选列表
    var keywordSuggestions = listOf<String>()
    // 提交结果
    private val _submitResult = MutableLiveData<Resource<Any>>()
    val submitResult: LiveData<Resource<Any>> get() = _submitResult
    // 加载地区结果
    private val _areaResult = MutableLiveData<Resource<Any>>()
    val areaResult: LiveData<Resource<Any>> get() = _areaResult
    // 加载关键字候选的结果
    private val _keywordResult = MutableLiveData<Resource<Any>>()
    val keywordResult: LiveData<Resource<Any>> get() = _keywordResult

    /**
     * 提交银行卡
     */
    fun submit() {
        launch {
            showLoading("正在请求")
            // Precondition: cardNo, bankName, branchBankName and ownerName must hold non-null
            // values, or the !! throws inside the coroutine before any request. Those four are
            // trimmed, while bankArea and bankAddress go untrimmed and may be null. "type" is "0"
            // here, while AddOverseasBankCardViewModel sends "1".
            val params = mapOf(
                "type" to "0",
                "cardNo" to cardNo.value!!.trim(),
                "bankName" to bankName.value!!.trim(),
                "branchBankName" to branchBankName.value!!.trim(),
                "ownerName" to ownerName.value!!.trim(),
                "currencyType" to "",
                "bankArea" to bankArea.value,
                "bankAddress" to bankAddress.value,
                "areaCode" to areaCode,
            )
            // postValue hands the result to the main thread, and if several posts land before
            // dispatch, observers see only the last one.
            _submitResult.postValue(request(
                ApiProvider.apiService.addBankCard(params)
            ))
            hideLoading()
        }
    }


    /**
     * 加载地区
     */
    fun loadAreas() {
        // Cache check: only a successful load with data fills areaList, so after a failure or an
        // empty reply the next call requests again.
        if (areaList.isNotEmpty()) {
            _areaResult.postValue(Resource(UiStatus.SUCCESS, "", Any()))
            return
        }
        launch {
            showLoading()
            val result = request(ApiProvider.apiService.getChinaAreaTree())
            if (result.isSuccess()) {
                areaList = result.data ?: listOf()
            }

            // Loading is hidden before the result is posted, and the result goes out through map
            // with an Any() payload.
            hideLoading()
            _areaResult.postValue(result.map(Any()))
        }
    }



    /**
     * 加载关键字候选列表
     */
    fun loadKeywords() {
        if (keywordSuggestions.isNotEmpty()) {
            _keywordResult.postValue(Resource(UiStatus.SUCCESS, "", Any()))
            return
        }
        launch {
            showLoading()
            // The request always sends an empty "keywords" value, so the cached list does not
            // depend on what the user typed.
            val result = request(
                ApiProvider.apiService.getBankNameList(
                    mapOf("keywords" to "")
                )
            )
            // Only a success replaces the list, and null data becomes an empty list, which leaves
            // the cache unfilled for the next call.
            if (result.isSuccess()) {
                keywordSuggestions = result.data ?: listOf()
            }

            hideLoading()
            _keywordResult.postValue(result.map(Any()))
        }
    }
}
