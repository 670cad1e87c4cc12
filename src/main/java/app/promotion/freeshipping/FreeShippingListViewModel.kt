/*
 * Keeps the status and cursor of one free-shipping tab and pages through it. loadData sends the
 * tab's status and, after a page has arrived, the id of the last activity received. listState
 * carries each page's Resource, and entity carries one refreshed row. reset clears the cursor
 * before the base reset, so a refresh asks from the start. The delete and end-early calls return
 * whether the backend accepted them.
 */
package app.promotion.freeshipping

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseListViewModel
import app.core.PageData
import app.core.Resource
import com.cn.quatarel.repository.entity.FreeShippingListEntity

/**
 * One status tab of the free-shipping activities: pages by the lastId cursor under the tab's
 * status, reloads one edited row, deletes and ends activities early.
 */
class FreeShippingListViewModel(state: SavedStateHandle) : BaseListViewModel(state) {

    private var status = 0
    private var statusName: String? = null
    /**
     * Null until a successful page arrives, then the id of that page's last activity.
     */
    private var lastId: String? = null

    private val _listState = MutableLiveData<Resource<PageData<FreeShippingListEntity>>>()
    val listState: LiveData<Resource<PageData<FreeShippingListEntity>>> get() = _listState
    private val _entity = MutableLiveData<Resource<FreeShippingListEntity>>()
    val entity: LiveData<Resource<FreeShippingListEntity>> get() = _entity
    /**
     * The base class's refreshing flag, exposed as LiveData so the screen can only observe it.
     */
    val refreshState: LiveData<Boolean> get() = refreshing

    fun setStatus(status: Int) {
        this.status = status
    }

    fun getStatus(): Int = status

    fun setStatusName(name: String?) {
        statusName = name
    }

    /**
     * An unset status name reads as an empty string.
     */
    fun getTab1Name(): String = statusName ?: ""

    override fun loadData() {
        launch {
            val params = mutableMapOf<String, Any>("status" to status)
            // With no cursor, the lastId key is left out of the request entirely.
            lastId?.let { params["lastId"] = it }
            val result = requestList(ApiProvider.apiService.listFreeShippings(params))
            // Only a page that arrived moves the cursor on.
            if (result.isSuccess()) {
                lastId = result.data?.list?.lastOrNull()?.id
            }
            _listState.postValue(result)
        }
    }

    override fun reset() {
        lastId = null
        super.reset()
    }

    /** Fetches the one activity again after it was edited. */
    fun reloadItem(id: String) {
        launch {
            _entity.postValue(request(ApiProvider.apiService.getFreeShippingListItem(mapOf("id" to id))))
        }
    }

    suspend fun deleteActivity(id: String): Boolean {
        return request(ApiProvider.apiService.deleteSingleFreeShipping(mapOf("id" to id))).isSuccess()
    }

    suspend fun endActivity(id: String): Boolean {
        return request(ApiProvider.apiService.endFreeShippingEarly(mapOf("id" to id))).isSuccess()
    }
}
