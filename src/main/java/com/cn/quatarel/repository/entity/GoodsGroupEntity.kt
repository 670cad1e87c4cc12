/*
 * Models one node of a goods group tree for a multi-type list. Checked state cascades down from a
 * parent group and is derived back up from its children, and itemType picks the row layout.
 */
package com.cn.quatarel.repository.entity

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.parcelize.Parcelize
import app.util.toIntOrDefault

/**
 * 分组
 */

@Parcelize
data class GoodsGroupEntity(
    val id: String = "",
    var parentId: String = "",
    var name: String = "",
    val imageUrl: String = "",
    val children: MutableList<GoodsGroupEntity> = ArrayList(),
    val goodsCount: String = "",
    var expand: Boolean = false,

    var type: Int = TYPE_NORMAL,
) : Parcelable, MultiItemEntity {
    /**
     * With children, the stored field is ignored and the getter is true only if every child is
     * checked; children [true, false] read false. A leaf returns its stored value.
     */
    var checked =false
        get() = if (children.isNotEmpty()) {
            val size = children.count { !it.checked }
            size == 0
        } else {
            field
        }
        set(value) {
            // Stores the value, then pushes it into each child's setter, so it cascades through
            // every level below.
            field = value
            if (children.isNotEmpty()) {
                children.forEach {
                    it.checked = value
                }
            }
        }

    /**
     * A top-level group (empty parentId) sums its children's counts; a child group uses its own
     * goodsCount.
     */
    val hasGoods get() = if (parentId.isEmpty()) children.sumOf { it.goodsCount.toIntOrDefault() } > 0 else goodsCount.toIntOrDefault() > 0

    /**
     * Returns type: TYPE_NORMAL (0) or TYPE_ADD_GROUP (1).
     */
    override val itemType: Int get() = type

    companion object {

        const val TYPE_NORMAL = 0
        const val TYPE_ADD_GROUP = 1
    }
}
