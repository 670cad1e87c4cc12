/*
 * Loads pages of system notifications for one message type and publishes each page result to
 * results. The fragment sets type and tagName before the first load. loadData adds type to the
 * parameters from buildRequestParams, and requestList turns the call into a Resource.
 */
package app.message.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseListViewModel
import app.core.PageData
import app.core.Resource
import com.cn.quatarel.repository.entity.SystemMsgEntity

class SystemMsgViewModel(state: SavedStateHandle) : BaseListViewModel(state) {

    private val resultLiveData = MutableLiveData<Resource<PageData<SystemMsgEntity>>>()
    val results: LiveData<Resource<PageData<SystemMsgEntity>>>
        get() = resultLiveData

    var type: Int = 0
    var tagName = ""

    override fun loadData() {
        launch {
            val call = ApiProvider.apiService.listSystemMessages(buildRequestParams("type" to type))
            val res = requestList(call)
            resultLiveData.postValue(res)
        }
    }

}
