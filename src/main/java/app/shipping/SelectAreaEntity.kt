/*
 * Holds one node of the area tree with its check, expand and partial flags. A parent's checked and
 * partial values are worked out from its children on every read rather than stored. The setters
 * push state down the subtree: ticking a parent ticks every descendant, and collapsing a parent
 * collapses every nested level.
 */
package app.shipping

/**
 * 地区选择树节点
 * 表示三级地区树中的一个节点
 */
data class SelectAreaEntity(
    /** 地区 ID */
    val id: String = "",
    /** 地区名称 */
    val name: String = "",
    /** 子地区列表 */
    var children: List<SelectAreaEntity> = emptyList(),
    /** 层级（0 为顶级，最多到 2） */
    var level: Int = 0,
    /** 父地区 ID */
    var parentId: String = "",
    /** 祖父地区 ID */
    var grandId: String = ""
) {
    /** 自身选中状态 */
    private var selfChecked: Boolean = false
    /** 是否展开 */
    private var expanded: Boolean = false
    /** 是否有子地区被排除 */
    private var partial: Boolean = false

    /**
     * 是否选中
     * 无子节点：自身选中状态；有子节点：所有子节点都选中
     */
    val isChecked: Boolean
        get() = if (children.isEmpty()) selfChecked
                else children.all { it.isChecked }

    /** 自身或任一后代是否有子地区被排除 */
    val isPartial: Boolean
        get() = partial || children.any { it.isPartial }

    /** 是否展开 */
    val isExpanded: Boolean
        get() = expanded

    /** 设置选中状态，向下传播到所有子节点 */
    fun setChecked(checked: Boolean) {
        selfChecked = checked
        // Only a leaf's selfChecked is ever read back, since isChecked ignores it whenever
        // children exist.
        if (children.isNotEmpty()) children.forEach { it.setChecked(selfChecked) }
    }

    /** 设置展开状态，折叠时递归重置所有后代的 expanded */
    fun setExpanded(value: Boolean) {
        expanded = value
        // Expanding opens just this node, while collapsing recurses so children are closed when it
        // reopens.
        if (!value) children.forEach { it.setExpanded(false) }
    }

    /** 设置是否有子地区被排除 */
    fun setPartial(value: Boolean) {
        partial = value
    }
}
