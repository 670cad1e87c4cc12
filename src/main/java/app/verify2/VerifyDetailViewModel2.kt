/*
 * Loads one verification record by verifyId, derives the status label and button state shown for
 * it, and submits the write-off request. verifyId must be set before loadVerify or writeOff runs,
 * since both requests send it. writeOff also sends the pickup order status held in verifyResult,
 * so it relies on an earlier successful load. Results reach observers through verifyResponse and
 * writeOffResponse.
 */
package app.verify2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.BooleanLiveData
import app.core.Resource
import app.core.StringLiveData
import app.util.ToastUtils
import com.cn.quatarel.repository.entity.VerifyEntity

class VerifyDetailViewModel2(state: SavedStateHandle) : BaseViewModel(state) {

    /**
     * 取单id
     */
    var verifyId = ""

    /**
     * Starts as an empty VerifyEntity, so observers see a non-null value before the first load
     * completes.
     */
    val verifyResult = MutableLiveData<VerifyEntity>(VerifyEntity())

    val enableButton = BooleanLiveData()

    val statusText = StringLiveData()

    private val _verifyResponse = MutableLiveData<Resource<VerifyEntity>>()

    val verifyResponse: LiveData<Resource<VerifyEntity>>
        get() = _verifyResponse

    private val _writeOffResponse = MutableLiveData<Resource<Any>>()

    val writeOffResponse: LiveData<Resource<Any>>
        get() = _writeOffResponse

    fun copyOrderSn() {
        // A missing order number copies an empty string, and the second argument is that number
        // prefixed with orderSn-.
        ToastUtils.copyToClipboard(verifyResult.value?.pickupOrder?.orderSn ?: "", "orderSn-" + (verifyResult.value?.pickupOrder?.orderSn ?: ""))
        ToastUtils.show("复制成功")
    }

    fun loadVerify() {
        launch {
            val result = request(
                ApiProvider.apiService.getVerify(mapOf("id" to verifyId))
            )
            //更新视图
            if (result.isSuccess()) {
                val verify = result.data
                if (verify != null) {
                    verifyResult.postValue(verify)
                    // Only type 1 records change statusText and enableButton; other types keep
                    // whatever values were posted before.
                    if (verify.type == "1") {
                        // Statuses 30, 40 and 0 get the order-details label with the button
                        // enabled; every other status takes the confirm branch.
                        if (verify.pickupOrder.status == "30" || verify.pickupOrder.status == "40" || verify.pickupOrder.status == "0") {
                            statusText.postValue("订单详情")
                            enableButton.postValue(true)
                        } else {
                            statusText.postValue("确认核销")
                            // Any goods item with refundStatus 1, 2 or 3 counts; e.g. three items,
                            // one with refundStatus 2, give count 1 > 0, so enableButton posts
                            // false.
                            val isHasApply = if (verify.type == "1") verify.pickupOrder.goodsList.count { it.refundStatus == "1" || it.refundStatus == "2" || it.refundStatus == "3" } > 0 else false
                            if (isHasApply || (verify.pickupOrder.status == "0")) {
                                //有退款
                                enableButton.postValue(false)
                            } else {
                                enableButton.postValue(true)
                            }
                        }
                    }
                }
            }

            // Posted whether or not the load succeeded, and refreshing is reset to false after
            // every load.
            _verifyResponse.postValue(result)
            refreshing.postValue(false)
        }
    }

    fun writeOff() {
        launch {
            showLoading("正在核销")
            // furtherType is fixed to 1, and dataStatus falls back to an empty string when no
            // pickup order is loaded.
            val result = request(
                ApiProvider.apiService.verify(mapOf("id" to verifyId, "furtherType" to "1", "dataStatus" to (verifyResult.value?.pickupOrder?.status ?: "")))
            )

            _writeOffResponse.postValue(result)
            hideLoading()
        }
    }
}
