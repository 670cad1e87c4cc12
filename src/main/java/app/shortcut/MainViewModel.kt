package app.shortcut

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.chat.ForegroundMonitor
import app.core.IntLiveData
import app.mvvm.BaseViewModel

/**
 * Shared by the main activity's screens. [eventTrigger] carries the soft keyboard's height, which
 * screens with a bottom button use as that button's bottom margin.
 */
class MainViewModel(state: SavedStateHandle) : BaseViewModel(state) {
    val eventTrigger = MutableLiveData<Int>()

    /** The unread message count last loaded; the message tab's badge shows [unreadBadge]. */
    var unreadCount = 0
        private set
    val unreadBadge = IntLiveData()

    fun loadUnreadCount() {
        ForegroundMonitor.loadUnreadCount { updateUnreadBadge(it) }
    }

    fun updateUnreadBadge(count: Int) {
        unreadCount = count
        unreadBadge.postValue(count)
    }
}
