package app.footprint

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseListViewModel
import app.core.PageData
import app.core.Resource
import com.cn.quatarel.repository.entity.RawCustomerFootprintEntity

/**
 * ViewModel for [FootprintListFragment].
 * Loads the customer footprint list page by page.
 */
class FootprintViewModel(state: SavedStateHandle) : BaseListViewModel(state) {

    /**
     * Search keywords.
     */
    var keywords: String? = null

    /**
     * Buyer ID to filter footprint by.
     */
    var buyerId: String = ""

    /**
     * The mutable source stays private, and observers get only the read-only footprints view.
     */
    private val footprintLiveData = MutableLiveData<Resource<PageData<RawCustomerFootprintEntity>>>()

    val footprints: LiveData<Resource<PageData<RawCustomerFootprintEntity>>>
        get() = footprintLiveData

    /**
     * Load one page of footprint data from the API.
     */
    override fun loadData() {
        launch {
            // pageNum is read when the request is built. No keywords are sent as "".
            val resource = requestList(
                ApiProvider.apiService.listCustomerBrowseHistory(mapOf(
                    "buyerId" to buyerId,
                    "pageNum" to pageNum,
                    "keywords" to (keywords ?: ""),
                ))
            )
            // postValue works from any thread, but several quick posts may reach observers only as
            // the last value.
            footprintLiveData.postValue(resource)
        }
    }

}
