/*
 * Loads pages of customers for one buyer tag, chosen by customerId, and publishes each result
 * through customers. Paging uses a cursor: lastId holds the id of the last customer received and
 * is sent with the next request.
 */
package app.label

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseListViewModel
import app.core.PageData
import app.core.Resource
import com.cn.quatarel.repository.entity.CustomerEntity

class CustomerViewModel(state:SavedStateHandle): BaseListViewModel(state) {
    var lastId: String? = null
    var customerId: String = ""
    private val _customers = MutableLiveData<Resource<PageData<CustomerEntity>>>()
    val customers: LiveData<Resource<PageData<CustomerEntity>>> get() = _customers


    override fun loadData() {
        launch {
            val res = requestList(ApiProvider.apiService.listBuyerTagCustomers(mapOf("lastId" to lastId, "id" to customerId)))
            // A failed request keeps the old cursor, so the next load asks for the same page
            // again; an empty page sets it to null.
            if (res.isSuccess()) lastId = res.data?.list?.lastOrNull()?.id
            _customers.postValue(res)
        }
    }

    override fun refresh() {
        // Cleared first so that the reload starts from the first page.
        lastId = null
        super.refresh()
    }
}
