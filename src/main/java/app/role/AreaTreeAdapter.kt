/*
 * Binds each SelectLimitEntity as a read-only tree row, with no checkbox. The title is indented by
 * the node's level and an arrow marks expandable rows. Expand and collapse are left to the
 * adapter's child-click listener.
 */
package app.role

import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import android.view.ViewGroup
import app.adapter.BaseQuickAdapter2
import app.core.AppContextHolder
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder

/**
 * 描述: 区域权限展开适配器
 */
class AreaTreeAdapter : BaseQuickAdapter2<SelectLimitEntity, BaseViewHolder>(
    R.layout.item_area_tree, ArrayList()
) {
    init {
        // Arrow taps go to the child-click listener rather than the row click.
        addChildClickViewIds(R.id.ivExpand)
    }

    private val indentPx = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        12f,
        AppContextHolder.context.resources.displayMetrics
    )

    private var itemId = 0L
    fun getItemId(): Long = itemId

    override fun convert(holder: BaseViewHolder, item: SelectLimitEntity) {
        // 名称
        item.name.let {
            with(holder.getView<TextView>(R.id.title)) {
                text = it
                val lp = layoutParams as ViewGroup.MarginLayoutParams
                // The margin is 12dp per level plus a fixed 12dp; for example, level 1 gives 24dp
                // converted to pixels.
                lp.marginStart = (item.level * indentPx + TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    12f,
                    AppContextHolder.context.resources.displayMetrics
                )).toInt()
                layoutParams = lp
            }
        }
        // The arrow is hidden on leaves, and when shown it is rotated to 270° if expanded or 90°
        // if collapsed.
        holder.setVisible(R.id.ivExpand, item.children.isNotEmpty())
        // 箭头图标
        holder.getView<ImageView>(R.id.ivExpand).rotation = if (item.isExpanded) 270f else 90f
    }
}
