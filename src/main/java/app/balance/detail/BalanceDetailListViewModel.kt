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

class BalanceDetailListViewModel(state: SavedStateHandle) : BaseListViewModel(state) {
    var pager = StringLiveData()
    private val _results = MutableLiveData<Resource<PageData<BalanceDetailListEntity>>>()
    val results: LiveData<Resource<PageData<BalanceDetailListEntity>>> get() = _results
    override fun loadData() {
        launch {
            val apiService = ApiProvider.instance.getApiService()
            // Same flow as BalanceDetailViewModel but calls getBalanceDetailList. The Resource is
            // posted whether or not the request succeeded.
            val result = requestList(apiService.getBalanceDetailList(mapOf("pageNum" to pageNum)))
            _results.postValue(result)
        }
    }
}
