/*
 * Holds a three-level tree of selectable nodes: loadRoles fetches the menu tree, buildItems
 * converts it to SelectLimitEntity nodes, and markSelected ticks the nodes whose ids are in
 * selectedIds. checkedNames later reads the checked ids back out, and statusLiveData tells
 * observers that the load has ended. selectedIds must be assigned before loadRoles runs for the
 * preselection to apply.
 */
package app.role

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiProvider
import app.base.BaseViewModel
import com.cn.quatarel.repository.entity.AreaEntity
import com.tanis.baselib.ui.UiStatus
import app.core.BooleanLiveData
import app.core.Resource

class RoleLimitSelectViewModel(state: SavedStateHandle) : BaseViewModel(state) {
    var selectedIds: Set<String> = mutableSetOf()
    val refreshState = BooleanLiveData()
    val checkAllState = BooleanLiveData(false)
    var roles: List<SelectLimitEntity> = mutableListOf()
    val statusLiveData = MutableLiveData<Resource<Any>>()

    /**
     * Collects the ids of checked leaves: a level-0 or level-1 node counts only if it has no
     * children, while level-2 nodes count whenever isAllChecked is true. A parent with children is
     * never listed itself.
     */
    val checkedNames: List<String>
        get() {
            val checkKids = mutableListOf<String>()
            roles.forEach {
                if (it.level == 0) {
                    if (it.isAllChecked() && it.children.isEmpty()) {
                        checkKids.add(it.nodeId)
                    }
                    it.children.forEach { second ->
                        if (second.isAllChecked() && second.children.isEmpty()) {
                            checkKids.add(second.nodeId)
                        }
                        second.children.forEach { third ->
                            if (third.isAllChecked()) {
                                checkKids.add(third.nodeId)
                            }
                        }
                    }
                }
            }
            return checkKids.ifEmpty { emptyList() }
        }

    /**
     * Maps only three levels of AreaEntity, tagging nodes with level 0, 1 or 2. Level-1 nodes also
     * receive the root id, and level-2 nodes receive their level-1 id and then the root id. Deeper
     * children are dropped.
     */
    fun buildItems(responses: List<AreaEntity>): List<SelectLimitEntity> {
        val limits = mutableListOf<SelectLimitEntity>()
        responses.forEach { response ->
            val second = mutableListOf<SelectLimitEntity>()
            response.children.forEach { response2 ->
                val third = mutableListOf<SelectLimitEntity>()
                response2.children.forEach { response3 ->
                    third.add(
                        SelectLimitEntity(
                            response3.id,
                            response3.name,
                            emptyList(),
                            2,
                            response2.id,
                            response.id
                        )
                    )
                }
                second.add(SelectLimitEntity(response2.id, response2.name, third, 1, response.id))
            }
            limits.add(SelectLimitEntity(response.id, response.name, second, 0))
        }
        return limits.toMutableList()
    }

    fun loadRoles() {
        launch {
            val responses = request(ApiProvider.apiService.getRoleMenuTree(emptyMap()))
            if (responses.isSuccess()) {
                // Only the children of the first returned entry become roles; null or empty data
                // leaves roles as it was.
                responses.data?.takeIf { it.isNotEmpty() }?.let { data ->
                    roles = buildItems(data[0].children)
                    markSelected()
                }
            }
            // Posted after every request, including failed or empty ones, so observers always
            // learn that the load finished.
            statusLiveData.postValue(Resource(UiStatus.SUCCESS, "", Any()))
        }
    }

    /**
     * Checks leaves only: a matching childless node is marked and the loop moves on, and level-2
     * nodes are matched by id alone. For selectedIds {"x"}, a root "x" without children is
     * checked, while a root "x" with children is not.
     */
    fun markSelected() {
        for (role in roles) {
            if (role.children.isEmpty() && role.nodeId in selectedIds) {
                role.isChecked = true
                continue
            }
            for (child in role.children) {
                if (child.children.isEmpty() && child.nodeId in selectedIds) {
                    child.isChecked = true
                    continue
                }
                child.children.forEach { grand ->
                    if (grand.nodeId in selectedIds) {
                        grand.isChecked = true
                    }
                }
            }
        }
    }
}
