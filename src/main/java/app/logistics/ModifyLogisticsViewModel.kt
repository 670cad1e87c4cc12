/*
 * Loads the delivery types and the per-package logistics info of one order, lets the screen edit
 * them, and submits the edits. loadData starts both requests concurrently in viewModelScope. The
 * type request fills deliveryTypeList. The info request fills logisticsInfoList and posts its
 * result to resultLiveData. submitLogisticsModification then turns logisticsInfoList back into
 * update payloads, so orderSn must be set before either call.
 */
package app.logistics

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.api.ApiProvider
import app.base.BaseViewModel
import app.cashout.model.SingleSelectEntity
import app.core.Resource
import com.cn.quatarel.repository.entity.ModifyLogisticsInfoEntity
import com.cn.quatarel.repository.entity.UpdateOrderModifyLogisticsInfo
import kotlinx.coroutines.async

class ModifyLogisticsViewModel(state: SavedStateHandle) : BaseViewModel(state) {
    var pageNum = 0
    /**
     * Sent as the orderSn parameter of both the list and update requests; it stays empty until the
     * caller sets it.
     */
    var orderSn = ""
    private val mutableResultLiveData = MutableLiveData<Resource<List<ModifyLogisticsInfoEntity>>>()
    val resultLiveData: LiveData<Resource<List<ModifyLogisticsInfoEntity>>>
        get() = mutableResultLiveData
    val logisticsInfoList = mutableListOf<ModifyLogisticsInfoEntity>()
    val deliveryTypeList = mutableListOf<SingleSelectEntity>()
    fun loadData() {
        // Both async blocks start immediately; the await order below only sequences the waiting,
        // not the requests themselves.
        val userDeliveryTypeList = viewModelScope.async {
            val deliveryTypes = this@ModifyLogisticsViewModel.request(
                ApiProvider.apiService.getDeliveryTypes()
            )
            if (deliveryTypes.isSuccess()) {
                deliveryTypes.data?.let {
                    this@ModifyLogisticsViewModel.deliveryTypeList.clear()
                    it.forEach {
                        this@ModifyLogisticsViewModel.deliveryTypeList.add(SingleSelectEntity(it.deliveryType, it.deliveryTypeStr))
                    }
                }
            }
        }
        val modifyLogisticsInfo = viewModelScope.async {
            val result = this@ModifyLogisticsViewModel.request(
                ApiProvider.apiService.listModifyLogisticsInfo(mapOf("orderSn" to orderSn))
            )
            if (result.isSuccess()) {
                // The list is cleared only on success, so a failed reload keeps the previous
                // packages while the result is still posted.
                logisticsInfoList.clear()
                result.data?.let {
                    it.forEach {
                        // Copies each trackNo into the editable trackNoStr holder, which is what
                        // submission reads back.
                        it.trackNoStr.set(it.trackNo)
                    }
                    logisticsInfoList.addAll(it)
                }
            }
            // Posted on success and failure alike, so observers also see errors.
            mutableResultLiveData.postValue(result)
        }
        // Wait for both requests, delivery types first
        launch {
            userDeliveryTypeList.await()
            modifyLogisticsInfo.await()
        }
    }

    /**
     * 提交物流信息修改
     */
    suspend fun submitLogisticsModification(): Boolean {
        val packages = mutableListOf<UpdateOrderModifyLogisticsInfo>()
        logisticsInfoList.forEach {
            val updateOrderModifyLogisticsInfo = UpdateOrderModifyLogisticsInfo()
            updateOrderModifyLogisticsInfo.id = it.id
            updateOrderModifyLogisticsInfo.expressId = it.expressId
            // A null value is sent as an empty string.
            updateOrderModifyLogisticsInfo.trackNo = it.trackNoStr.get() ?: ""
            updateOrderModifyLogisticsInfo.deliveryType = it.deliveryType
            packages.add(updateOrderModifyLogisticsInfo)
        }
        // Returns true only when the update request reports success.
        return request(
            ApiProvider.apiService.updateOrderModifyLogisticsInfo(mapOf("orderSn" to orderSn, "packages" to packages))
        ).isSuccess()
    }
}
