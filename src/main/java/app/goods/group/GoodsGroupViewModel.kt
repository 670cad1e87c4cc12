package app.goods.group

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import com.cn.quatarel.repository.entity.GoodsGroupEntity
import app.core.Resource

class GoodsGroupViewModel(state: SavedStateHandle) : BaseViewModel(state) {
    private val groups = MutableLiveData<Resource<List<GoodsGroupEntity>>>()

    fun getGroups(): LiveData<Resource<List<GoodsGroupEntity>>> = groups

    fun loadDefaultGroup() {
        launch {
            val query = mapOf("flag" to true, "containGoods" to false)
            val response = request(ApiProvider.apiService.fetchDefaultGroup(query))

            // Only the first group starts expanded. A null or empty list expands nothing, but the
            // response is still posted.
            response.data?.firstOrNull()?.expand = true

            groups.postValue(response)
        }
    }

    fun saveGroups(list: List<GoodsGroupEntity>) {
        launch {
            // Only ids are sent, in the list's current order, with each top-level group's children
            // nested under it.
            val sendBody = list.map { level1 ->
                linkedMapOf(
                    "id" to level1.id,
                    "children" to level1.children.map { level2 -> linkedMapOf("id" to level2.id) })
            }
            val response = request(ApiProvider.apiService.saveGoodsGroups(sendBody))
            if (response.isSuccess()) {
                // This stays false after a failed save, and nothing here resets it to false.
                saved = true
            }
        }
    }

    var saved = false
}
