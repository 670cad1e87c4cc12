/*
 * Holds the form state for shipping several orders together and sends it. Callers set orderSnList
 * and expressId. loadDeliveryTypes fills the type choices and selects the first one, and
 * loadLogisticsCompany prefills the company last used for the first order. submit validates the
 * form and posts it. The deliveryType setter keeps trackNoRequired in step, and that flag decides
 * whether submit checks the company and tracking number at all.
 */
package app.logistics

import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.cashout.model.SingleSelectEntity
import app.core.BooleanLiveData
import app.util.NumberUtils
import app.util.PasswordPatterns
import app.core.StringLiveData
import app.util.ToastUtils

class DeliverySubmitViewModel(state: SavedStateHandle) : BaseViewModel(state) {
    /**
     * Comma-separated order numbers; submit sends all of them as a list, while
     * loadLogisticsCompany uses only the first.
     */
    var orderSnList: String = ""
    var expressId: String = ""
    val companyName = StringLiveData()
    val trackNo = StringLiveData()
    val deliveryTypes = mutableListOf<SingleSelectEntity>()
    // A tracking number is only required when the delivery type is not "0"
    var deliveryType = "1"
        set(value) {
            field = value
            trackNoRequired.value = value != "0"
        }
    val deliveryTypeName = StringLiveData()
    /**
     * Starts true to match the initial deliveryType "1"; only assigning "0" turns it false.
     */
    val trackNoRequired = BooleanLiveData(true)

    val receiverName = StringLiveData()
    val receiverMobile = StringLiveData()
    val receiverAddress = StringLiveData()

    /**
     * Returns false without any request when a check fails, after showing a toast. When
     * trackNoRequired is false none of the checks run, so an empty expressId and trackNo are sent
     * as they are. Example: with the flag true, trackNo "AB1" fails the length check, since 3 < 4.
     */
    suspend fun submit(): Boolean {
        if (trackNoRequired.value && expressId.isEmpty()) {
            ToastUtils.show("请选择物流公司")
            return false
        } else if (trackNoRequired.value && trackNo.value.isEmpty()) {
            ToastUtils.show("请输入物流单号")
            return false
        } else if (trackNoRequired.value) {
            if (trackNo.value.length < 4) {
                ToastUtils.show("物流单号不合法，请重新输入")
                return false
            } else if (!PasswordPatterns.trackNoRegex().matches(trackNo.value)) {
                ToastUtils.show("物流单号不合法，请重新输入")
                return false
            }
        }

        // "A1,A2" is sent as ["A1", "A2"]; an empty orderSnList becomes a one-element list holding
        // an empty string.
        val body = mapOf(
                "orderSnList" to orderSnList.split(","),
                "expressId" to expressId,
                "trackNo" to trackNo.value,
                "deliveryType" to deliveryType
        )
        showLoading()
        val result = request(ApiProvider.apiService.sendCombinedOrder(body))
        hideLoading()
        return result.isSuccess()
    }

    fun loadDeliveryTypes() {
        launch {
            val result = request(ApiProvider.apiService.getDeliveryTypes())
            if (result.isSuccess()) {
                result.data?.let { types ->
                    deliveryTypes.clear()
                    types.forEach {
                        deliveryTypes.add(SingleSelectEntity(it.deliveryType, it.deliveryTypeStr))
                    }
                    if (deliveryTypes.isNotEmpty()) {
                        // Goes through the setter so trackNoRequired follows the first type. If
                        // the response list is empty, the previous type and name stay selected.
                        deliveryType = deliveryTypes[0].entityId
                        deliveryTypeName.value = deliveryTypes[0].title
                    }
                }
            }
        }
    }

    fun loadLogisticsCompany() {
        launch {
            // Only the first order number is used to look up the last express company.
            val orderSn = orderSnList.split(",").getOrNull(0) ?: return@launch
            val result = request(ApiProvider.apiService.getVendorLastExpress(mapOf("orderSn" to orderSn)))
            if (result.isSuccess()) {
                result.data?.let {
                    // Prefills only when the id converts to a non-zero number and the name is
                    // non-empty; otherwise the existing expressId and companyName are left
                    // unchanged.
                    if (NumberUtils.toIntOrDefault(it.id) != 0 && it.name.isNotEmpty()) {
                        expressId = it.id
                        companyName.value = it.name
                    }
                }
            }
        }
    }
}
