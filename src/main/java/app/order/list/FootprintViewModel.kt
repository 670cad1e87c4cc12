/*
 * Requests pages of customer browse history for buyerId and publishes each result through LiveData
 * for the fragment to observe. Paging state and the coroutine launch come from BaseListViewModel.
 */
package app.order.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseListViewModel
import app.core.PageData
import app.core.Resource
import com.cn.quatarel.repository.entity.RawCustomerFootprintEntity

/**
 * 客户足迹页面的ViewModel
 */
class FootprintViewModel(
    state: SavedStateHandle
) : BaseListViewModel(state) {

    /**
     * 客户id
     */
    var buyerId = ""

    /**
     * 客户足迹结果的LiveData
     */
    private val _footprintResult = MutableLiveData<Resource<PageData<RawCustomerFootprintEntity>>>()

    /**
     * 加载数据
     */
    override fun loadData() {
        launch {
            // The request body pairs buyerId with the base class's current pageNum.
            requestList(
                ApiProvider.apiService.listCustomerBrowseHistory(
                    mapOf(
                        "buyerId" to buyerId,
                        "pageNum" to pageNum
                    )
                )
            ).also {
                // postValue may be called from any thread. If several posts arrive before the main
                // thread handles them, observers receive only the last one.
                _footprintResult.postValue(it)
            }
        }
    }

    /**
     * 获取LiveData供外部观察
     */
    fun getFootprintResult(): LiveData<Resource<PageData<RawCustomerFootprintEntity>>> =
        _footprintResult
}
