/*
 * Loads one role's detail and the whole menu tree, then keeps only the nodes the role owns and
 * turns them into up to three levels of SelectLimitEntity. roleId must be set before loadAreas is
 * called. Inside one coroutine the role request finishes before the tree request, so menuIdList is
 * already filled when buildTree filters. The pruned tree stays in areaTree. Completion is
 * signalled through resultLiveData, which carries the status and message of the tree request.
 */
package app.role

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.core.Resource
import app.core.StringLiveData
import com.cn.quatarel.repository.entity.AreaEntity
import com.cn.quatarel.repository.entity.RoleEntity

class AreaSelectViewModel(state: SavedStateHandle) : BaseViewModel(state) {

    /**
     * 角色ID
     */
    var roleId = ""

    /**
     * 角色名
     */
    val roleName = StringLiveData()

    /**
     * 描述
     */
    val description = StringLiveData()

    /**
     * 权限ID列表
     */
    var menuIdList = emptyList<String>()

    /**
     * 区域树
     */
    var areaTree: List<SelectLimitEntity> = mutableListOf()

    /**
     * 请求结果
     */
    val resultLiveData = MutableLiveData<Resource<Any>>()

    /**
     * 将区域树解析为SelectLimitEntity树
     */
    private fun buildTree(areaTree: List<AreaEntity>): List<SelectLimitEntity> {
        // A node is kept only if its own id is in menuIdList, and a parent that is left out drops
        // all its descendants. Nodes below level 2 are ignored. For example, ids [A, A1] over
        // A→A1→A1x give A at level 0 holding A1 at level 1, and A1 has no children. Level-2 nodes
        // carry both parentId and grandId, level-1 nodes only parentId, and roots neither.
        val tree = mutableListOf<SelectLimitEntity>()
        areaTree.forEach { level0 ->
            if (menuIdList.contains(level0.id)) {
                val level1Tree = mutableListOf<SelectLimitEntity>()
                level0.children.forEach { level1 ->
                    if (menuIdList.contains(level1.id)) {
                        val level2Tree = mutableListOf<SelectLimitEntity>()
                        level1.children.forEach { level2 ->
                            if (menuIdList.contains(level2.id)) {
                                level2Tree.add(
                                    SelectLimitEntity(
                                        nodeId = level2.id,
                                        name = level2.name,
                                        children = emptyList(),
                                        level = 2,
                                        parentId = level1.id,
                                        grandId = level0.id
                                    )
                                )
                            }
                        }
                        level1Tree.add(
                            SelectLimitEntity(
                                nodeId = level1.id,
                                name = level1.name,
                                level = 1,
                                children = level2Tree,
                                parentId = level0.id
                            )
                        )
                    }
                }
                tree.add(
                    SelectLimitEntity(
                        nodeId = level0.id,
                        name = level0.name,
                        level = 0,
                        children = level1Tree
                    )
                )
            }
        }
        return tree.toMutableList()
    }

    /**
     * 加载数据
     */
    fun loadAreas() {
        launch {
            // postValue lets these updates come from whatever thread the coroutine runs on.
            val roleResource = request(ApiProvider.apiService.getRoleDetail(mapOf("id" to roleId)))
            // If the role request fails, menuIdList keeps its earlier value, which is empty at
            // first, and buildTree then keeps no nodes.
            if (roleResource.isSuccess()) {
                // 角色名
                (roleResource.data as RoleEntity?)?.let {
                    roleName.postValue(it.roleName)
                    description.postValue(it.description)
                    menuIdList = it.menuIdList
                }
            }
            val areaResource = request(ApiProvider.apiService.getRoleMenuTree(mapOf()))
            if (areaResource.isSuccess()) {
                (areaResource.data as List<AreaEntity>?)?.apply {
                    if (isNotEmpty()) {
                        // Only the children of the first top-level entry are used, and that entry
                        // itself is not part of areaTree. An empty list or a failed request leaves
                        // areaTree unchanged.
                        areaTree = buildTree(areaTree = get(0).children)
                    }
                }
            }
            // The data is just an empty Any. The role request's outcome shows only through
            // roleName, description and the pruned tree.
            resultLiveData.postValue(Resource(areaResource.status, areaResource.message, Any()))
        }
    }
}
