/*
 * Loads the details of a refund for one order item, then submits a seller refund for it.
 * loadRefundDetail posts the server result and fills the text fields the screen binds to. It also
 * sets price equal to the maximum refundable amount, and price is the value that submitRefund
 * checks and sends. orderSn and orderGoodsId must be set before either call, because both build
 * their request parameters from them.
 */
package app.refund

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.Resource
import app.core.StringLiveData
import app.util.ToastUtils
import com.cn.quatarel.repository.entity.BusinessRefundEntity

class BusinessRefundViewModel(state: SavedStateHandle) : BaseViewModel(state) {

    var orderGoodsId: String = ""
    var orderSn: String = ""
    var imageUrl: String = ""

    val name : StringLiveData = StringLiveData()
    val price : StringLiveData = StringLiveData()
    val specDesc : StringLiveData = StringLiveData()
    val maxRefundPrice : StringLiveData = StringLiveData()
    val refundHint : StringLiveData = StringLiveData()

    val refundDetailLiveData : MutableLiveData<Resource<BusinessRefundEntity>> = MutableLiveData()

    val refundResultLiveData : MutableLiveData<Resource<Any>> = MutableLiveData()

    fun loadRefundDetail() {
        launch {
            val params = mapOf(
                Pair("orderSn", orderSn),
                Pair("orderGoodsId", orderGoodsId)
            )
            val result = request (
                ApiProvider.apiService.initSellerRefund(params)
            )

            if (result.isSuccess()) {
                result.data?.let {
                    imageUrl = it.imageUrl
                    name.value = it.name
                    specDesc.value = it.specDesc
                    maxRefundPrice.value = it.maxRefundPrice
                    price.value = it.maxRefundPrice
                    // The hint names shipping only when the server returns a non-empty fee. For
                    // example, a maximum of 50.00 with a fee of 8 gives 最多可退¥50.00(含运费¥8).
                    if (it.shippingFee.isEmpty()) {
                        refundHint.value = "最多可退¥${maxRefundPrice.value}"
                    } else {
                        refundHint.value = "最多可退¥${maxRefundPrice.value}(含运费¥${it.shippingFee})"
                    }
                }
            }
            // This is posted whether or not the request succeeded, so observers also get failures.
            refundDetailLiveData.postValue(result)
        }
    }

    fun submitRefund() {
        val priceAmount = price.value.toDoubleOrNull()
        val maxAmount = maxRefundPrice.value.toDoubleOrNull()
        // An empty or non-numeric price, or a maximum that won't parse, stops here before any
        // request is sent.
        if (price.value.isEmpty() || priceAmount == null || maxAmount == null) {
            ToastUtils.show("请输入正确的退款金额")
            return
        }
        // For example, a price of 60 against a maximum of 50 stops here with a toast.
        if (priceAmount > maxAmount) {
            ToastUtils.show("不能大于最多可退金额")
            return
        }
        launch {
            showLoading("正在请求")
            val params = mapOf(
                Pair("orderSn", orderSn),
                Pair("orderGoodsId", orderGoodsId),
                Pair("price", price.value)
            )
            val result = request(
                ApiProvider.apiService.applySellerRefund(params)
            )
            refundResultLiveData.postValue(result)
            // The loading indicator is hidden only after the result has been posted.
            hideLoading()
        }
    }
}
