/*
 * Binds each SelectLimitEntity row of the area tree to a tri-state checkbox, a title and an expand
 * arrow, and indents the checkbox by the node's level. The checkbox state is computed from the
 * entity on every bind, so changing isChecked on any node and rebinding is enough to refresh its
 * parents and children.
 */
package app.role

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ImageView
import app.adapter.BaseQuickAdapter2
import app.core.AppContextHolder
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.widget.PartCheckBox

/**
 * 描述: 区域权限展开选择适配器
 */
class AreaCheckAdapter : BaseQuickAdapter2<SelectLimitEntity, BaseViewHolder>(
    R.layout.item_area_check, ArrayList()
) {
    init {
        // Registering the arrow sends its taps to the adapter's child-click listener, where
        // expanding and collapsing are handled outside convert.
        addChildClickViewIds(R.id.ivExpand)
    }

    private val indentPx = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        34f,
        AppContextHolder.context.resources.displayMetrics
    )

    private var itemId = 0L
    fun getItemId(): Long = itemId

    override fun convert(holder: BaseViewHolder, item: SelectLimitEntity) {
        // 复选框选中状态
        with(holder.getView<PartCheckBox>(R.id.checkbox)) {
            when {
                item.isAllChecked() -> setAllChecked()

                item.isPartiallyChecked() -> setPartChecked()

                else -> setUnchecked()
            }
            with(layoutParams as ViewGroup.MarginLayoutParams) {
                // The start margin is 34dp per level plus a fixed 12dp, both converted to pixels;
                // for example, level 2 gives 2 × 34 + 12 = 80dp.
                marginStart = (item.level * indentPx + TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    12f,
                    AppContextHolder.context.resources.displayMetrics
                )).toInt()
                // Assigning the params back makes the view lay out again with the new margin,
                // which recycled rows need.
                layoutParams = this
            }
        }
        // 名称
        holder.setText(R.id.title, item.name)
        // Leaf rows hide the arrow, and the next line points it at 270° when expanded and 90° when
        // collapsed.
        holder.setVisible(R.id.ivExpand, item.children.isNotEmpty())
        // 箭头图标
        holder.getView<ImageView>(R.id.ivExpand).rotation = if (item.isExpanded) 270f else 90f
    }
}
