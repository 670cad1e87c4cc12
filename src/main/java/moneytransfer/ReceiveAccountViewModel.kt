/*
 * Backs a remittance form. On creation it loads the receiving company account into observable
 * fields, and it can copy those details to the clipboard. It submits the payer's name, account
 * number, payment time and periodId. Submission checks that both payer fields are non-empty and
 * shows a loading indicator around the request. periodId starts empty and must be set by the
 * caller before submit.
 */
package moneytransfer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.util.DateUtils
import app.util.ToastUtils
import app.core.Resource
import app.core.StringLiveData

class ReceiveAccountViewModel(
    state: SavedStateHandle
) : BaseViewModel(state) {
    var periodId: String = ""

    val bankName = StringLiveData()
    val accountName = StringLiveData()
    val accountNumber = StringLiveData()
    val accountBank = StringLiveData()

    val payerName = StringLiveData()
    val payerAccountNumber = StringLiveData()
    /**
     * The setter runs only on assignment, so the initial value is formatted separately in
     * payDate's initializer.
     */
    var payTimestamp: Long = System.currentTimeMillis()
        set(value) {
            field = value
            payDate.postValue(DateUtils.formatDate(value))
        }
    val payDate = StringLiveData(DateUtils.formatDate(System.currentTimeMillis()))


    private val _result = MutableLiveData<Resource<Any>>()
    val result: LiveData<Resource<Any>>
        get() = _result

    init {
        loadAccountInfo()
    }

    fun submit() {
        // Each failed check shows a toast and returns before any request starts. A value made only
        // of spaces is not empty and passes.
        if (payerName.value.isEmpty()) {
            ToastUtils.show("请输入付款户名")
            return
        }
        if (payerAccountNumber.value.isEmpty()) {
            ToastUtils.show("请输入付款账户")
            return
        }

        launch {
            showLoading("正在提交")
            // Spaces are stripped from the account number, e.g. "12 34" is sent as "1234". payDate
            // is sent as the raw millisecond timestamp, not the formatted text.
            val result = request(
                ApiProvider.apiService.submitRemitAccount(
                    mapOf(
                        "accountName" to payerName.value,
                        "accountNumber" to payerAccountNumber.value.replace(" ", ""),
                        "payDate" to payTimestamp,
                        "periodId" to periodId
                    )
                )
            )
            _result.postValue(result)
            // Runs after the result is posted, whatever its outcome.
            hideLoading()
        }
    }

    /**
     * Builds three lines from the current receiver fields, trimmed by trimIndent, copies them
     * under a label and confirms with a toast.
     */
    fun copyReceiverInfo() {
        ToastUtils.copyToClipboard(
            """
                收款方户名：${accountName.value}
                收款方开户行：${accountBank.value}
                收款方账户：${accountNumber.value}
            """.trimIndent(),
            "收款方信息"
        )
        ToastUtils.show("复制成功")

    }

    fun loadAccountInfo() {
        launch {
            val result = request(ApiProvider.apiService.getCompanyAccount())
            // On failure or null data the fields keep their previous values and nothing is shown
            // to the user.
            if (result.isSuccess()) {
                val data = result.data
                data?.apply {
                    // The qualified receiver is needed because inside apply the bare names resolve
                    // to the response object's own properties.
                    this@ReceiveAccountViewModel.accountName.postValue(this.accountName)
                    this@ReceiveAccountViewModel.accountNumber.postValue(this.accountNumber)
                    this@ReceiveAccountViewModel.accountBank.postValue(this.accountBank)
                }
            }
        }

    }
}
