/*
 * Fetches one page of refund records for an order and exposes it read-only as recordsLiveData.
 * loadData sends the page number from BaseListViewModel together with orderSn, so orderSn must be
 * set before loading.
 */
package app.refund

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseListViewModel
import app.core.PageData
import app.core.Resource
import com.cn.quatarel.repository.entity.BusinessRecordsEntity

class RefundRecordsViewModel(state: SavedStateHandle) : BaseListViewModel(state) {

    var orderSn: String = ""

    private val _recordsLiveData : MutableLiveData<Resource<PageData<BusinessRecordsEntity>>> = MutableLiveData()

    val recordsLiveData : LiveData<Resource<PageData<BusinessRecordsEntity>>>
        get() = _recordsLiveData

    override fun loadData() {
        launch {
            val params = mapOf(
                Pair("pageNum", pageNum),
                Pair("orderSn", orderSn)
            )
            val result = requestList(
                ApiProvider.apiService.listSellerRefunds(params)
            )
            // postValue allows this to run off the main thread, and whatever requestList returns
            // is posted.
            _recordsLiveData.postValue(result)
        }
    }
}
