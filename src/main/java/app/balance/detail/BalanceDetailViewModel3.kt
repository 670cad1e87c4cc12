/*
 * Holds the state of one balance transaction detail screen and loads it from the trade detail API.
 * Callers set tradeNo, type and transactionType before calling loadDetail. On a successful
 * response with data, the entity's values are copied into LiveData and plain fields, and the
 * result is posted to detailResult in every case. The custom setters of transactionMode and
 * tradeType derive isIncome and the two labels, so the labels depend on refundSource being
 * assigned first.
 */
package app.balance.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.BooleanLiveData
import app.core.Resource
import app.core.StringLiveData
import com.cn.quatarel.repository.entity.BalanceDetailEntity

class BalanceDetailViewModel3(state: SavedStateHandle) : BaseViewModel(state) {
    var tradeNo: String = ""
    var type: String = ""
    var transactionType: String = ""
    val sn = StringLiveData()
    var imageUrl: String = ""

    // Any transaction type other than "0" counts as income
    var transactionMode = ""
        set(value) {
            field = value
            isIncome.value = value != "0"
        }
    val isIncome = BooleanLiveData()
    val amount = StringLiveData()
    val orderStatus = StringLiveData()
    val tag = StringLiveData()
    var orderNoLabel = StringLiveData()
    var actionLabel = StringLiveData()
    var refundSource = ""

    // Picks the order number label and action text that match the trade type
    var tradeType = ""
        set(value) {
            field = value
            when (value) {
                "1" -> {
                    orderNoLabel.value = "订单号"
                    actionLabel.value = "查看"
                }

                "3" -> {
                    orderNoLabel.value = if (refundSource == "2") "订单号" else "退款单号"
                    actionLabel.value = "查看"
                }

                "5" -> {
                    orderNoLabel.value = "佣金账单编号"
                    actionLabel.value = "查看"
                }

                "7" -> {
                    orderNoLabel.value = "提现单号"
                    actionLabel.value = "查看"
                }
                "6" -> {
                    orderNoLabel.value = ""
                    actionLabel.value = ""
                }
            }
        }

    private val _detailResult = MutableLiveData<Resource<BalanceDetailEntity>>()
    val detailResult: LiveData<Resource<BalanceDetailEntity>>
        get() = _detailResult

    /**
     * The request sends this object's transactionType under the key tradeType, while the
     * response's transactionType feeds transactionMode instead.
     */
    fun loadDetail() {
        launch {
            val result = request(
                ApiProvider.apiService.getTradeDetail(
                    mapOf(
                        "tradeNo" to tradeNo,
                        "type" to type,
                        "tradeType" to transactionType
                    )
                )
            )
            result.apply {
                if (isSuccess()) {
                    data?.apply {
                        // Inside data?.apply, bare names refer to the entity, so the this@
                        // qualifier is needed to write the view model's own members.
                        this@BalanceDetailViewModel3.sn.value = sn
                        this@BalanceDetailViewModel3.imageUrl = imageUrl
                        this@BalanceDetailViewModel3.tag.value = tag
                        this@BalanceDetailViewModel3.transactionMode = transactionType
                        this@BalanceDetailViewModel3.amount.value = amountStr
                        this@BalanceDetailViewModel3.orderStatus.value = orderStatusStr
                        // This must stay before the tradeType assignment, because tradeType "3"
                        // picks its label from refundSource.
                        this@BalanceDetailViewModel3.refundSource = refundSource
                        this@BalanceDetailViewModel3.tradeType = tradeType
                    }
                }

                // Posted on failure too, so observers must check the Resource status rather than
                // assume data is present.
                _detailResult.postValue(result)
            }
        }
    }

    companion object
}
