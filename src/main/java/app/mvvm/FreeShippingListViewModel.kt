package app.mvvm

import androidx.lifecycle.SavedStateHandle
import app.core.PageData
import app.core.Resource
import com.tanis.baselib.net.entity.BaseEntity
import com.tanis.baselib.net.entity.BaseListEntity
import retrofit2.Call

/**
 * The base of the paged lists. [loadData] requests the page at [pageNum] (or after a subclass's
 * lastId cursor); a successful page moves [pageNum] on and records whether more follow, a failed
 * one leaves it where it was. [refresh] starts again at the first page; [loadMore] asks for the
 * next one while there is one. [refreshing] is true from a refresh until its page arrives.
 */
abstract class FreeShippingListViewModel(state: SavedStateHandle) : BaseViewModel(state) {

    /** The number of the page the next request asks for; 1 is the first page. */
    var pageNum = 1
    var hasMore = true

    /** Requests the page at [pageNum]; subclasses send their list call here. */
    open fun loadData() {}

    open fun reset() {
        pageNum = 1
        hasMore = true
    }

    open fun refresh() {
        reset()
        refreshing.value = true
        loadData()
    }

    open fun loadMore() {
        if (hasMore) {
            loadData()
        }
    }

    override suspend fun <T> requestList(call: Call<BaseEntity<BaseListEntity<T>>>): Resource<PageData<T>> {
        val page = pageNum
        val result = super.requestList(call)
        if (result.isSuccess()) {
            hasMore = result.data?.hasMore ?: false
            pageNum = page + 1
        }
        refreshing.postValue(false)
        val data = result.data ?: PageData(page)
        return Resource(result.status, result.message, data.copy(pageNum = page), result.code)
    }
}
