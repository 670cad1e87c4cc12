/*
 * Holds the shortcut list for the shortcut screen: it seeds the list from a JSON cache at creation
 * and refreshes it from the network when asked, and it keeps the tab titles the fragment last
 * built. Successful network results are written back to that cache in the same Gson format the
 * init block reads.
 */
package app.shortcut

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.prefs.CacheStore
import app.core.Resource
import com.cn.quatarel.repository.entity.ShortcutEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tanis.baselib.ui.UiStatus

class ShortcutViewModel(state: SavedStateHandle) : BaseViewModel(state) {
    private val gson = Gson()
    private val shortcutsLiveData = MutableLiveData<Resource<List<ShortcutEntity>>>()
    var pageTitles: List<String> = emptyList()

    init {
        try {
            val shortcutEntityStr = CacheStore.getShortcut()
            // An empty cache posts nothing, so observers wait for the network result.
            if (shortcutEntityStr.isNotEmpty()) {
                val type = object : TypeToken<List<ShortcutEntity>>() {}.type
                val cached: List<ShortcutEntity> = gson.fromJson(shortcutEntityStr, type)
                shortcutsLiveData.postValue(
                    Resource(UiStatus.SUCCESS, data = cached)
                )
            }
        } catch (e: Exception) {
            // A malformed cache is only logged, and the screen then waits for the network.
            e.printStackTrace()
        }
    }

    val shortcuts: LiveData<Resource<List<ShortcutEntity>>>
        get() = shortcutsLiveData

    fun loadShortcuts() {
        launch {
            val resource = request(ApiProvider.apiService.getTools())
            if (resource.isSuccess()) {
                resource.data?.let {
                    val json = gson.toJson(it)
                    CacheStore.setShortcut(json)
                }
            }
            // Posted even on failure; the fragment ignores unsuccessful results.
            shortcutsLiveData.postValue(resource)
        }
    }
}
