/*
 * Loads pages of service items for a shortcut list, hiding items whose id is in a set fetched from
 * the server, and loads message types when permitted. loadSeenIds fills that set before calling
 * refresh, so filtering applies from the first page. loadData resumes from the stored cursor, and
 * reset zeroes it.
 */
package app.shortcut

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseListViewModel
import app.cashout.model.PermissionUtils
import app.chat.ForegroundMonitor
import app.core.PageData
import app.core.Resource
import com.cn.quatarel.repository.entity.MsgTypeEntity
import com.tanis.baselib.ui.UiStatus

class ShortcutListViewModel(state: SavedStateHandle) : BaseListViewModel(state) {
    private val shortcutData = MutableLiveData<Resource<PageData<ForegroundMonitor.ServiceItem>>>()
    private val msgTypeData = MutableLiveData<Resource<List<MsgTypeEntity>>>()
    /**
     * Replaced only on a successful fetch with non-null data; otherwise the earlier ids stay.
     */
    private val seenIds = mutableSetOf<String>()
    private var cursor: Long = 0

    fun getShortcuts(): LiveData<Resource<PageData<ForegroundMonitor.ServiceItem>>> = shortcutData
    fun getMsgTypes(): LiveData<Resource<List<MsgTypeEntity>>> = msgTypeData

    fun loadSeenIds() {
        launch {
            val result = request(ApiProvider.apiService.getIgnoredImGroups())
            if (result.isSuccess() && result.data != null) {
                seenIds.clear()
                seenIds.addAll(result.data!!)
            }
            // Runs even when the fetch fails, using whatever ids were held before.
            refresh()
        }
    }

    fun loadMsgTypes() {
        // Without the permission no request is made, and observers get a success with an empty
        // list.
        if (!PermissionUtils.hasPermission("031011")) {
            msgTypeData.postValue(Resource(UiStatus.SUCCESS, data = emptyList()))
            return
        }
        launch {
            val result = request(ApiProvider.apiService.listMessageTypes())
            msgTypeData.postValue(result)
        }
    }

    override fun loadData() {
        ForegroundMonitor.fetchServiceItems(cursor, { newCursor, hasMore, items ->
            refreshing.postValue(false)
            cursor = newCursor
            shortcutData.postValue(Resource(
                UiStatus.SUCCESS,
                "",
                PageData(pageNum, hasMore, items.filter { it.id !in seenIds }.toMutableList()),
                ""
            ))
            pageNum = pageNum + 1
        }, { code, reason ->
            refreshing.postValue(false)
            // Cursor and pageNum stay unchanged here, so a retry asks for the same page.
            shortcutData.postValue(Resource(UiStatus.FAILED, reason, null, ""))
        })
    }

    override fun reset() {
        cursor = 0
        super.reset()
    }
}
