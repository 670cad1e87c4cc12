/*
 * Builds a selectable area tree from the cached global areas, dropping ids listed as deleted and
 * ticking ids listed as checked. It also turns the user's ticks back into per-level id lists.
 * loadAreas fills the cache if it is empty, builds the tree once and then posts success, after
 * which collectCheckedAreaIds can read the tree. Both id lists are read at indices 0 to 2, so each
 * needs three entries before the tree is built or marked.
 */
package app.shipping

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import app.area.AreaCache
import app.core.BooleanLiveData
import app.core.Resource
import app.util.ToastUtils
import com.tanis.baselib.ui.UiStatus

/**
 * 地区选择 ViewModel
 * 构建三级地区树，排除已删除的地区并标记已选中的地区
 */
class ShippingAreaSelectViewModel(state: SavedStateHandle) : BaseViewModel(state) {

    /** 已选中的地区 ID 列表 [level0Ids, level1Ids, level2Ids] */
    var checkedAreaIds: List<List<String>> = listOf(arrayListOf())
    /** 已删除的地区 ID 列表 [level0Ids, level1Ids, level2Ids] */
    var deletedAreaIds: List<MutableList<String>> = listOf(arrayListOf())

    val loadingFlag = BooleanLiveData()

    /** 地区树数据 */
    var areaTree: List<SelectAreaEntity> = arrayListOf()

    /** 地区加载完成通知 */
    val resultLiveData = MutableLiveData<Resource<Any>>()

    /**
     * 收集当前选中的地区
     *
     * 遍历树结构，按三个层级收集选中的地区 ID，
     * 完全选中且没有子地区被排除的节点只收集该节点 ID，否则继续向下收集
     *
     * @return 选中地区汇总 [地区名称列表, level0Ids, level1Ids, level2Ids]，无选中时返回 emptyList
     */
    fun collectCheckedAreaIds(): List<List<String>> {
        val level0Ids = mutableListOf<String>()
        val level1Ids = mutableListOf<String>()
        val level2Ids = mutableListOf<String>()
        // Collects the names of the reported nodes in traversal order; this becomes element 0 of
        // the result.
        val allIds = mutableListOf<String>()

        areaTree.forEach { level0 ->
            if (level0.level != 0) return@forEach
            // A fully ticked top area with no deleted descendants is reported by its own id alone
            // and its subtree is skipped. For example, a province with one city deleted and the
            // rest ticked instead reports those cities' ids in level1Ids.
            if (level0.isChecked && !level0.isPartial) {
                // 完全选中：只传上级状态
                level0Ids.add(level0.id)
                allIds.add(level0.name)
                return@forEach
            }
            level0.children.forEach { level1 ->
                if (level1.isChecked && !level1.isPartial) {
                    // 完全选中：只传上级状态
                    level1Ids.add(level1.id)
                    allIds.add(level1.name)
                    // This return leaves only the current level1 lambda, so the loop goes on with
                    // the next sibling.
                    return@forEach
                }
                level1.children.forEach { level2 ->
                    if (level2.isChecked) {
                        // Leaves are added one by one; partial plays no part at this depth.
                        level2Ids.add(level2.id)
                        allIds.add(level2.name)
                    }
                }
            }
        }

        // With nothing ticked, a toast is shown and an empty list is returned, so callers must
        // check the size before reading indices 1 to 3.
        if (allIds.isEmpty()) {
            ToastUtils.show("没有选择地区")
            return emptyList()
        }
        // Element 0 holds names and elements 1 to 3 hold the ids per level, matching the layout
        // that markCheckedFromIds reads.
        return listOf(allIds, level0Ids, level1Ids, level2Ids)
    }

    /**
     * 构建地区树
     *
     * 从 [AreaCache] 读取全局地区数据，过滤已删除的地区，
     * 组装为三级 [SelectAreaEntity] 树结构，并标记有子地区被过滤的节点。
     *
     * @return 处理后的地区树根节点列表
     */
    fun buildAreaTree(): List<SelectAreaEntity> {
        val areas = mutableListOf<SelectAreaEntity>()
        AreaCache.getAreas().let { globalAreas ->
            globalAreas.forEach { level0 ->
                if (level0.id in deletedAreaIds[0]) return@forEach
                val level1List = mutableListOf<SelectAreaEntity>()
                level0.children.forEach { level1 ->
                    if (level1.id in deletedAreaIds[1]) return@forEach
                    val level2List = mutableListOf<SelectAreaEntity>()
                    level1.children.forEach { level2 ->
                        if (level2.id in deletedAreaIds[2]) return@forEach
                        level2List.add(SelectAreaEntity(
                            id = level2.id,
                            name = level2.name,
                            level = 2,
                            parentId = level1.id,
                            grandId = level0.id
                        ))
                    }
                    // Partial is set when at least one child was filtered out. For example, 10
                    // cities with 2 deleted leaves 8 < 10, so partial is true.
                    level1List.add(SelectAreaEntity(
                        id = level1.id,
                        name = level1.name,
                        children = level2List,
                        level = 1,
                        parentId = level0.id
                    ).apply {
                        // 有子地区被过滤时做标记
                        setPartial(level2List.size < level1.children.size)
                    })
                }
                areas.add(SelectAreaEntity(
                    id = level0.id,
                    name = level0.name,
                    children = level1List,
                    level = 0
                ).apply {
                    // This counts only direct children that were dropped; deeper drops reach the
                    // top level through the isPartial getter.
                    setPartial(level1List.size < level0.children.size)
                })
            }
        }
        return areas.toMutableList()
    }

    /** 加载地区数据并构建地区树 */
    fun loadAreas() {
        launch {
            // 地区缓存为空时请求并缓存
            if (AreaCache.getAreas().isEmpty()) {
                // A failed request leaves the cache empty, and success with null data stores an
                // empty list; in both cases the tree below is built from whatever the cache holds.
                val result = request(ApiProvider.apiService.getAreaInfo())
                if (result.isSuccess()) {
                    AreaCache.setAreas(result.data ?: emptyList())
                }
            }
            // 树为空时构建树并标记已选中的地区
            if (areaTree.isEmpty()) {
                // Building only when the tree is empty means repeated loadAreas calls keep the
                // existing nodes and their ticks.
                areaTree = buildAreaTree()
                // Must run after the build because it marks the new nodes.
                markCheckedFromIds()
            }
            // 通知视图加载完成
            resultLiveData.postValue(Resource(UiStatus.SUCCESS, "", Any()))
        }
    }

    /**
     * 根据 checkedAreaIds 在树中标记选中节点
     *
     * checkedAreaIds 各索引含义:
     * - [0] level0 ID 列表
     * - [1] level1 ID 列表
     * - [2] level2 ID 列表
     */
    fun markCheckedFromIds() {
        // Follows the same shape as collectCheckedAreaIds. A top-level match ticks its whole
        // subtree and skips finer ids, and a level1 match ticks its leaves. Parent ticks then show
        // through isChecked, which is derived from the leaves.
        areaTree.forEach { level0 ->
            if (level0.id in checkedAreaIds[0]) {
                level0.setChecked(true)
                return@forEach
            }
            level0.children.forEach { level1 ->
                if (level1.id in checkedAreaIds[1]) {
                    level1.setChecked(true)
                    return@forEach
                }
                level1.children.forEach { level2 ->
                    if (level2.id in checkedAreaIds[2]) {
                        level2.setChecked(true)
                    }
                }
            }
        }
    }
}
