/*
 * Loads customers one page at a time and filters them by the current keywords. The id of the last
 * loaded customer is used as a paging cursor. Refresh clears that cursor so the next load starts
 * again from the beginning.
 */
package app.customer.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseListViewModel
import app.core.PageData
import app.core.Resource
import app.core.StringLiveData
import retrofit2.Call
import com.cn.quatarel.repository.entity.CustomerListEntity
import com.tanis.baselib.net.entity.BaseEntity
import com.tanis.baselib.net.entity.BaseListEntity

class CustomerListViewModel2(state: SavedStateHandle) : BaseListViewModel(state){

    val keywords = StringLiveData()

    private val customersLiveData = MutableLiveData<Resource<PageData<CustomerListEntity>>>()

    val customers: LiveData<Resource<PageData<CustomerListEntity>>>
        get() = customersLiveData

    /**
     * Paging cursor: null means the first page, and it is then sent as an empty string.
     */
    var lastId: String? = null

    override fun loadData() {
        launch {
            val call: Call<BaseEntity<BaseListEntity<CustomerListEntity>>> =
                ApiProvider.apiService.listCustomerSorts(mapOf("keywords" to keywords.value, "lastId" to (lastId ?: "")))
            val result = requestList(call)
            if (result.isSuccess()) {
                // The next page starts after the last customer loaded
                lastId = result.data?.list?.lastOrNull()?.id
            }
            // Posted whether or not the request succeeded, so observers also see failures; on
            // failure lastId is unchanged, so a retry requests the same page.
            customersLiveData.postValue(result)
        }
    }

    override fun refresh() {
        // Cleared before super.refresh() so any load that follows starts from the first page.
        lastId = null
        super.refresh()
    }
}
