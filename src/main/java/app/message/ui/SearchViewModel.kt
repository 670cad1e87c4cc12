/*
 * Runs a paged search over service items. A non-empty keyword makes loadData fetch one page from
 * ForegroundMonitor by cursor, keep only items whose title contains the keyword (ignoring case),
 * and post the result. An empty keyword posts an empty successful page without fetching. Filtering
 * happens per fetched page, so a page can hold fewer matches than were fetched, or none.
 */
package app.message.ui

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.BaseListViewModel
import app.chat.ForegroundMonitor
import app.core.PageData
import app.core.Resource
import app.core.StringLiveData
import com.tanis.baselib.ui.UiStatus

class SearchViewModel(state: SavedStateHandle) : BaseListViewModel(state) {

    private val searchResult = MutableLiveData<Resource<PageData<ForegroundMonitor.ServiceItem>>>()
    val searchResultLiveData: LiveData<Resource<PageData<ForegroundMonitor.ServiceItem>>>
        get() = searchResult

    val keyword = StringLiveData()
    private var pageCursor = 0L


    override fun loadData() {
        // This branch also clears the list after onClearClick empties the keyword.
        if (keyword.value.isEmpty()) {
            searchResult.postValue(
                Resource(
                    UiStatus.SUCCESS,
                    data = PageData(pageNum = pageNum, hasMore = false, list = arrayListOf())
                )
            )
            return
        }

        ForegroundMonitor.fetchServiceItems(pageCursor, { nextCursor, hasNext, items ->
            refreshing.postValue(false)
            // The cursor advances over every fetched item, including those the keyword filter
            // drops.
            pageCursor = nextCursor
            searchResult.postValue(
                Resource(
                    UiStatus.SUCCESS,
                    "",
                    PageData(pageNum = pageNum, hasMore = hasNext, items.filter {
                        it.title.contains(keyword.value, ignoreCase = true)
                    }.toMutableList()),
                    ""
                )
            )
            // The page number is incremented after posting, so each posted PageData carries the
            // number of the page just loaded.
            pageNum = pageNum + 1
        }, { coderId, message ->
            refreshing.postValue(false)
            searchResult.postValue(Resource(UiStatus.FAILED, message, null, ""))
        })
    }


    override fun reset() {
        // The cursor is zeroed before the base reset runs, so any reload it triggers starts from
        // the first page.
        pageCursor = 0L
        super.reset()
    }

    //点击清除按钮
    fun onClearClick(view: View) {
        keyword.value = ""
    }
}
