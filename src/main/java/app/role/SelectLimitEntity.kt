/*
 * Tree node for permission or area selection. Setting isChecked cascades down through the whole
 * subtree. The all-checked and partial states are derived bottom-up from the leaves on each call.
 */
package app.role

data class SelectLimitEntity(
    val nodeId: String = "",
    val name: String = "",
    var children: List<SelectLimitEntity> = listOf(),
    var level: Int = 0,
    var parentId: String = "",
    var grandId: String = ""
) {

    /**
     * 是否部分选中
     */
    var partiallyChecked = false

    /**
     * 是否选中
     */
    var isChecked: Boolean = false
        set(value) {
            field = value
            // Each child's setter repeats this, so the whole subtree is checked or unchecked
            // recursively.
            if (children.isNotEmpty()) children.forEach { it.isChecked = value }
        }

    /**
     * 是否展开
     */
    var isExpanded: Boolean = false
        set(value) {
            field = value
            // Collapsing also collapses every descendant, while expanding opens only this node.
            if (!value) children.forEach { it.isExpanded = false }
        }

    /**
     * 是否全选
     */
    fun isAllChecked(): Boolean {
        // A parent's own isChecked field is ignored here; with two leaves of which one is checked,
        // the parent returns false.
        return if (children.isEmpty()) isChecked else children.count { !it.isAllChecked() } == 0
    }

    /**
     * 是否部分选中
     */
    fun isPartiallyChecked(): Boolean {
        if (isAllChecked()) return false// 当前全部选中则返回false
        if (children.isEmpty()) return partiallyChecked// 没子节点根据标记来
        if (children.count { it.isPartiallyChecked() } != 0)
            return true// 子节点有部分选中的，则当前也为部分选中
        val checkedChildCount = children.count { it.isAllChecked() }// 子节点全选的数量
        // For example, with 3 children and none partial, 1 fully checked gives true, while 0 or 3
        // gives false.
        return checkedChildCount > 0 && checkedChildCount < children.size// 有子节点全选，但不是全部全选，则为部分选中
    }

}
