/*
 * Supplies the vendor management menu as one flat list plus group boundaries. On construction it
 * first posts a cached JSON copy, if one exists and parses, then requests the server list. Both
 * paths flatten through flattenMenus, which rewrites groupSizes, so the boundaries match whichever
 * list was flattened last. A successful response with data is serialized back into the cache.
 */
package app.notifyset

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.Resource
import app.core.StringLiveData
import app.core.map
import com.google.gson.reflect.TypeToken
import app.prefs.CacheStore
import app.prefs.UserSession
import com.cn.quatarel.repository.entity.VendorManageMenuEntity
import com.google.gson.Gson
import com.tanis.baselib.ui.UiStatus

class VendorManageViewModel(state: SavedStateHandle) : BaseViewModel(state) {
    val cachedIdentity = StringLiveData(UserSession.getVendorLogo())
    val cachedRemark = StringLiveData(UserSession.getVendorName())
    val menuResult = MutableLiveData<Resource<List<VendorManageMenuEntity>>>()
    private val gson = Gson()

    // 每组菜单的末尾
    var groupSizes: MutableList<Int> = arrayListOf()
        private set

    private fun flattenMenus(menus: List<List<VendorManageMenuEntity>>?): List<VendorManageMenuEntity> {
        // Null returns an empty list without clearing groupSizes, so the earlier boundaries
        // remain.
        if (menus == null) {
            return emptyList()
        }
        groupSizes.clear()
        val items = arrayListOf<VendorManageMenuEntity>()
        for (item in menus) {
            items.addAll(item)
            groupSizes.add(items.size)
        }
        return items
    }

    fun loadMenus() {
        launch {
            val result = request(ApiProvider.apiService.getManagementList())
            // Flattening happens before the success check, so a failed request still posts a
            // Resource, with an empty list.
            menuResult.postValue(result.map(flattenMenus(result.data)))
            if (result.isSuccess()) {
                result.data?.let {
                    CacheStore.setVendorManageMenu(gson.toJson(it))
                }
            }
        }
    }

    init {
        try {
            val cachedMenus = CacheStore.getVendorManageMenu()
            if (cachedMenus.isNotEmpty()) {
                // The anonymous TypeToken keeps the nested element type, which Gson needs to build
                // VendorManageMenuEntity objects instead of generic maps.
                val data = flattenMenus(gson.fromJson(cachedMenus, object : TypeToken<List<List<VendorManageMenuEntity>>>() {}.type))
                menuResult.postValue(Resource(UiStatus.SUCCESS, data = data))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Called last, so the cached menu is posted before the network result.
        loadMenus()
    }
}
