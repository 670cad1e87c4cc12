/*
 * Validates a delivery-address form kept in live-data fields and, if every check passes, sends it
 * with the order number to the server. The result is published through submitResult. Callers set
 * orderSn and the fields, call submit, then observe submitResult.
 */
package app.logistics

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.BooleanLiveData
import app.core.Resource
import app.core.StringLiveData
import app.util.ToastUtils

class DeliveryAddressViewModel(
    state: SavedStateHandle
) : BaseViewModel(state) {

    /**
     * Sent as the orderSn parameter. Nothing here fills it, so it must be set before submit.
     */
    var orderSn: String = ""

    // 状态管理
    val loadingState = BooleanLiveData()

    // 表单字段
    val receiverName = StringLiveData()
    val receiverPhone = StringLiveData()
    val receiverAddress = StringLiveData()
    val remark = StringLiveData()

    // 提交结果
    val submitResult = MutableLiveData<Resource<Any>>()

    /**
     * 提交收货地址信息
     */
    fun submit() {
        // 表单验证
        if (receiverName.value.isEmpty()) {
            ToastUtils.show("请输入收货人姓名")
            return
        }

        if (receiverName.value.length < 2) {
            ToastUtils.show("收货人姓名长度需要在2-50个字符之间")
            return
        }

        // The phone is only checked for being non-empty; its format is not checked here.
        if (receiverPhone.value.isEmpty()) {
            ToastUtils.show("请输入收货人联系方式")
            return
        }

        if (receiverAddress.value.isEmpty()) {
            ToastUtils.show("请输入收货地址")
            return
        }

        if (receiverAddress.value.length < 5) {
            ToastUtils.show("收货人地址长度需要在5-100个字符之间")
            return
        }

        // 构建请求参数
        val params = mapOf(
            "orderSn" to orderSn,
            "receiverName" to receiverName.value,
            "receiverMobile" to receiverPhone.value,
            "receiverAddress" to receiverAddress.value
        )


        // The request runs in a coroutine, so submit returns before the result arrives.
        launch {
            val result = request(
                ApiProvider.apiService
                    .updateOrderReceiveInfo(params)
            )
            // 提交结果
            submitResult.postValue(result)
        }
    }

}
