package app.shortcut

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.mvvm.BaseViewModel

/**
 * Shared by the main activity's screens. [eventTrigger] carries the soft keyboard's height, which
 * screens with a bottom button use as that button's bottom margin. [unreadCount] is the number of
 * unread messages over all message types, the shortcut tab's badge.
 */
class MainViewModel(state: SavedStateHandle) : BaseViewModel(state) {
    val eventTrigger = MutableLiveData<Int>()

    var unreadCount = 0
        private set

    /** Sums the unread counts of the message types; a failed request leaves the badge as it was. */
    fun loadUnreadCount() {
        launch {
            val result = request(ApiProvider.apiService.listMessageTypes())
            val types = result.data
            if (result.isSuccess() && types != null) {
                updateUnreadBadge(types.sumOf { it.unReadNum })
            }
        }
    }

    fun updateUnreadBadge(count: Int) {
        unreadCount = count
    }
}
