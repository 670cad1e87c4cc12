/*
 * Loads all goods groups and turns them into one flat list for display. It keeps parents that have
 * children and marks each child checked when its id is in selectedIds.
 */
package app.goods.group

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.Resource
import app.core.map
import com.cn.quatarel.repository.entity.GoodsGroupEntity

class GoodsGroupListViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel(savedStateHandle) {
    /**
     * Must be set before loadGroups, because the checked flags are computed from it during
     * loading.
     */
    var selectedIds = listOf<String>()

    private val groupLiveData = MutableLiveData<Resource<List<GoodsGroupEntity>>>()

    val groups:LiveData<Resource<List<GoodsGroupEntity>>>
        get() = groupLiveData

    fun loadGroups(){
        launch {
            val result = request(ApiProvider.apiService.listGoodsGroups(mapOf("flag" to false, "containGoods" to false)))
            // Example: parent A with children a1 and a2 becomes [A, a1, a2], with A expanded.
            var list = ArrayList<GoodsGroupEntity>()
            // Drop groups without children, then flatten parents and children into one expanded list
            (result.data as? MutableList)?.removeAll { it.children.isEmpty() }
            result.data?.forEach {
                it.expand = true
                list.add(it)
                it.children.forEach {
                    it.checked = selectedIds.contains(it.id)
                }
                list.addAll(it.children)
            }
            // Posts the result with its data replaced by the flattened list.
            groupLiveData.postValue(result.map(list))
        }
    }
}
