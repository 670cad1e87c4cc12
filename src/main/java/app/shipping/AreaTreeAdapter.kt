/*
 * Binds each area node to a checkable row whose start margin grows with the node's depth, and
 * shows an arrow only for nodes that have children. Arrow taps are registered as child clicks, so
 * expanding and collapsing are left to the click listener. The adapter only reads each node's
 * checked, expanded and children state and never changes it.
 */
package app.shipping

import android.util.TypedValue
import android.widget.ImageView
import app.adapter.BaseQuickAdapter2
import app.core.AppContextHolder
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder

/**
 * 地区选择树形列表适配器
 * 支持三层级联展开、折叠箭头
 */
class AreaTreeAdapter : BaseQuickAdapter2<SelectAreaEntity, BaseViewHolder>(
    layoutResId = R.layout.item_filter_shipping_area_checkbox_content,
    data = mutableListOf()
) {

    var itemId: Long = 0L

    /** 每级缩进量（px） */
    private val levelIndentPx = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 34f, AppContextHolder.context.resources.displayMetrics
    )

    init {
        // Registering the arrow id sends taps on the arrow to the child-click listener instead of
        // the whole-row click.
        addChildClickViewIds(R.id.quickFilterShippingAreaArrow)
    }

    override fun convert(holder: BaseViewHolder, item: SelectAreaEntity) {
        val checkbox = holder.getView<android.widget.CheckedTextView>(R.id.menuItem)

        // 显示地区名称
        checkbox.text = item.name

        // 选中状态
        checkbox.isChecked = item.isChecked

        // 缩进
        val params = checkbox.layoutParams as android.view.ViewGroup.MarginLayoutParams
        val baseMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 12f, AppContextHolder.context.resources.displayMetrics
        )
        // Each level adds 34dp to a 12dp base. For example, a level 2 node gets 68 + 12 = 80dp,
        // converted to px.
        params.marginStart = (levelIndentPx * item.level + baseMargin).toInt()
        checkbox.layoutParams = params

        // 有子地区时才显示展开箭头
        val arrow = holder.getView<ImageView>(R.id.quickFilterShippingAreaArrow)
        holder.setVisible(R.id.quickFilterShippingAreaArrow, item.children.isNotEmpty())
        // Expanded nodes turn the arrow to 270 degrees and collapsed nodes to 90.
        arrow.rotation = if (item.isExpanded) 270f else 90f
    }
}
