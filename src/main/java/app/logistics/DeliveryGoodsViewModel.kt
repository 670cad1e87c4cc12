/*
 * Loads the tracking entries for one order into deliveryDetails, which other screens read by
 * index. resultLiveData reports the outcome of each load. orderSn must be set before
 * loadDeliveryDetails.
 */
package app.logistics

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import com.cn.quatarel.repository.entity.DeliveryDetailEntity
import app.core.Resource

class DeliveryGoodsViewModel(
    state: SavedStateHandle
) : BaseViewModel(state) {

    // 订单号
    var orderSn: String = ""

    // 发货详情列表
    var deliveryDetails: MutableList<DeliveryDetailEntity> = mutableListOf()

    // 加载结果
    private val _resultLiveData = MutableLiveData<Resource<List<DeliveryDetailEntity>>>()
    val resultLiveData: LiveData<Resource<List<DeliveryDetailEntity>>>
        get() = _resultLiveData

    /**
     * 加载发货详情
     */
    fun loadDeliveryDetails() {

        // 构建请求参数
        val params = mapOf(
            "orderSn" to orderSn
        )

        launch {
            val result = request(
                ApiProvider.apiService
                    .getOrderTrackingInfo(params)
            )
            if(result.isSuccess()){
                // On success with data, the list is cleared and refilled in place, so anyone
                // holding this list object sees the new entries. A failure or null data keeps the
                // previous entries.
                result.data?.let {
                    deliveryDetails.clear()
                    deliveryDetails.addAll(it)
                }
            }
            // Posted after the list update, so observers of a success find deliveryDetails already
            // filled.
            _resultLiveData.postValue(result)
        }
    }
}
