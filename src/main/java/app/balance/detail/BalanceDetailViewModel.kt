/*
 * Loads frozen balance records one page at a time, using the base class's pageNum as the page
 * number, and posts each page wrapped in a Resource to results.
 */
package app.balance.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseListViewModel
import app.core.PageData
import app.core.Resource
import app.core.StringLiveData
import com.cn.quatarel.repository.entity.BalanceDetailListEntity

class BalanceDetailViewModel(state: SavedStateHandle) : BaseListViewModel(state) {
    var pager = StringLiveData()
    private val _results = MutableLiveData<Resource<PageData<BalanceDetailListEntity>>>()
    val results: LiveData<Resource<PageData<BalanceDetailListEntity>>> get() = _results
    override fun loadData() {
        launch {
            val apiService = ApiProvider.apiService
            val result = requestList(apiService.listFrozenBalances(mapOf("pageNum" to pageNum)))
            // postValue publishes from whatever thread the coroutine runs on, and every page goes
            // to the same results whether it succeeded or failed.
            _results.postValue(result)
        }
    }
}
