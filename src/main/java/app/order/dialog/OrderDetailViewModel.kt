/*
 * Backs an order detail screen. loadOrder fetches one order by orderSn and adds a header row to
 * its shipping-fee discount list. It publishes the order in orderData and the full result in
 * orderResult. loadGoodsRecords fetches records for one goods item of the same order into
 * recordsResult. orderSn is shared state, so it should be set before any load or copy call.
 */
package app.order.dialog

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.analytics.trackButtonClick
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.Resource
import app.util.ToastUtils
import com.cn.quatarel.repository.entity.BusinessRecordsEntity
import com.cn.quatarel.repository.entity.RawOrderEntity

class OrderDetailViewModel(state: SavedStateHandle) : BaseViewModel(state) {
    /**
     * Holds the last successfully loaded order. copyReceiverInfo reads it, so nothing is copied
     * until a load succeeds.
     */
    val orderData = MutableLiveData<RawOrderEntity?>()
    private val orderResult = MutableLiveData<Resource<RawOrderEntity>>()
    private val recordsResult = MutableLiveData<Resource<List<BusinessRecordsEntity>>>()
    var orderSn = ""

    fun getOrderResult() = orderResult

    fun copyOrderSn() {
        ToastUtils.copyToClipboard(orderSn, "orderSn-$orderSn")
        ToastUtils.show("复制成功")
    }

    fun copyReceiverInfo(view: View) {
        // When no order is loaded, only the tracking call below runs.
        orderData.value?.let {
            // Name, mobile and address are joined with single spaces, in that order.
            val copyText = it.receiverName + " " + it.receiverMobile + " " + it.receiverAddress
            ToastUtils.copyToClipboard(copyText)
            ToastUtils.show("复制成功")
        }
        trackButtonClick(view, (view as TextView).text)
    }

    fun getRecordsLiveData(): LiveData<Resource<List<BusinessRecordsEntity>>> {
        return recordsResult
    }

    fun loadOrder() {
        launch {
            val params = mapOf("orderSn" to orderSn)
            val call = ApiProvider.apiService.getOrderDetail(params)
            val result = request(call)
            if (result.isSuccess()) {
                val data = result.data
                // The header is added only when there are real rows, so an empty list stays empty
                // instead of showing a lone header. The list is changed in place at index 0, so it
                // must be mutable.
                if (data != null && data.shippingFeeDiscountList.isNotEmpty()) {
                    // Header row of the discount table
                    val title = RawOrderEntity.ShippingFeeDiscountListEntity(
                        "优惠类型",
                        "优惠名称",
                        "优惠内容"
                    )
                    data.shippingFeeDiscountList.add(0, title)
                }
                result.data?.let {
                    orderData.postValue(it)
                }
            }
            // Posted on failure as well, so observers see errors. On failure or null data,
            // orderData keeps its previous order.
            orderResult.postValue(result)
        }
    }

    // Loads the records of one goods item of this order
    fun loadGoodsRecords(goodsId: String) {
        launch {
            val params = mapOf("orderSn" to orderSn, "orderGoodsId" to goodsId)
            val call = ApiProvider.apiService.listActiveSellerRefunds(params)
            val result = request(call)
            recordsResult.postValue(result)
        }
    }

}
