/*
 * Holds receiver filters and, when loadData runs, requests the order list filtered by them and
 * publishes the result through orderList.
 */
package app.logistics

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import app.api.ApiProvider
import app.base.BaseListViewModel
import app.core.PageData
import app.core.Resource

import com.cn.quatarel.repository.entity.CombineOrderDeliveryItemEntity

class CombineDeliveryViewModel(state: SavedStateHandle) : BaseListViewModel(state) {
    /**
     * Empty until the caller sets them; loadData sends whatever they hold at that moment.
     */
    var receiverName: String = ""
    var receiverMobile: String = ""
    var receiverAddress: String = ""

    private val orderListLiveData: MutableLiveData<Resource<PageData<CombineOrderDeliveryItemEntity>>> = MutableLiveData()
    val orderList: LiveData<Resource<PageData<CombineOrderDeliveryItemEntity>>>
        get() = orderListLiveData

    override fun loadData() {
        launch {
            // postValue allows the update from inside launch whatever thread it runs on.
            orderListLiveData.postValue(requestList(ApiProvider.apiService.listMeshOrders(mapOf(
                    "receiverName" to receiverName,
                    "receiverMobile" to receiverMobile,
                    "receiverAddress" to receiverAddress
            ))))
        }
    }
}
