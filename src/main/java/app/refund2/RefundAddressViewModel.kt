package app.refund2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseListViewModel
import app.core.PageData
import app.core.Resource
import com.cn.quatarel.repository.entity.RefundAddressEntity

class RefundAddressViewModel(state: SavedStateHandle) : BaseListViewModel(state) {
    val refundAddresses: MutableLiveData<Resource<PageData<RefundAddressEntity>>> = MutableLiveData()

    /**
     * Posts the page result, so observers receive it on the main thread; if several posts land
     * before dispatch, only the last is delivered.
     */
    override fun loadData() {
        launch {
            val response = requestList(ApiProvider.getApiService().getRefundAddressList(buildRequestParams()))
            refundAddresses.postValue(response)
        }
    }

    /**
     * 删除数据
     */
    suspend fun deleteAddress(id: String): Boolean {
        showLoading("正在删除")
        val response = request(ApiProvider.getApiService().deleteRefundAddress(mapOf("id" to id)))
        hideLoading()
        return response.isSuccess()
    }

    /**
     * 设置默认数据
     */
    suspend fun setDefaultAddress(id: String): Boolean {
        showLoading("正在修改")
        // The flag is always true, so this call only ever marks an address as default.
        val response = request(ApiProvider.getApiService().setDefaultRefundAddress(mapOf("id" to id,"default" to true)))
        hideLoading()
        return response.isSuccess()
    }
}
