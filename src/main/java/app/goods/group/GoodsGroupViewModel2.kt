/*
 * Sends goods-group list, add, rename and delete requests through the API service and publishes
 * each outcome on its own LiveData. Each method runs inside launch, wraps its API call with
 * request, and posts the Resource with postValue, so observers receive it on the main thread. The
 * group list is flattened so that each top-level group is followed by its children.
 */
package app.goods.group

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.Resource
import app.core.ResultMapper
import com.cn.quatarel.repository.entity.GoodsGroupEntity

class GoodsGroupViewModel2(state: SavedStateHandle) : BaseViewModel(state) {

    private val groupsResult = MutableLiveData<Resource<List<GoodsGroupEntity>>>()
    private val addResult = MutableLiveData<Resource<GoodsGroupEntity>>()
    private val deleteResult = MutableLiveData<Resource<GoodsGroupEntity>>()
    private val renameResult = MutableLiveData<Resource<GoodsGroupEntity>>()

    val addLiveData: LiveData<Resource<GoodsGroupEntity>>
        get() = addResult

    val deleteLiveData: LiveData<Resource<GoodsGroupEntity>>
        get() = deleteResult

    val groupsLiveData: LiveData<Resource<List<GoodsGroupEntity>>>
        get() = groupsResult

    val renameLiveData: LiveData<Resource<GoodsGroupEntity>>
        get() = renameResult

    /**
     * 获取商品分组列表
     */
    fun loadGroups() {
        launch {
            val resource = request(
                ApiProvider.apiService.listGoodsGroups(
                    mapOf(
                        "flag" to true,
                        "containGoods" to false
                    )
                )
            )
            // Flattens the tree in order: groups A (child a1) and B (no children) yield A, a1, A's
            // type 1 entry, B, B's type 1 entry. With no data the list is empty.
            val values: MutableList<GoodsGroupEntity> = ArrayList()
            resource.data?.forEach {
                it.expand = true
                // Every expanded group ends with a placeholder child entry
                it.children.add(GoodsGroupEntity(parentId = it.id, type = 1))
                values.add(it)
                values.addAll(it.children)
            }
            groupsResult.postValue(ResultMapper.map(resource, values))
        }
    }

    fun renameGroup(e: GoodsGroupEntity, newName: String) {
        launch {
            val resource = request(
                ApiProvider.apiService.updateGoodsGroup(
                    mapOf("id" to e.id, "name" to newName)
                )
            )
            // The entity is renamed in place only on success, so renameLiveData carries the same
            // object whether or not the update succeeded.
            if (resource.isSuccess()) e.name = newName
            renameResult.postValue(ResultMapper.map(resource, e))
        }
    }

    fun deleteGroup(e: GoodsGroupEntity) {
        launch {
            val resource = request(
                ApiProvider.apiService.deleteGoodsGroups(listOf(e.id))
            )
            deleteResult.postValue(ResultMapper.map(resource, e))
        }
    }

    fun addGroup(groupName: String) {
        launch {
            val resource = request(
                ApiProvider.apiService.addGoodsGroup(
                    mapOf("name" to groupName)
                )
            )
            // Unlike the other results, this resource is posted as it is, without ResultMapper.
            addResult.postValue(resource)
        }
    }

}
