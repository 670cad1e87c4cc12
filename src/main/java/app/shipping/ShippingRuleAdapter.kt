/*
 * Shows shipping rules as single-choice rows built in code rather than from a layout, which is why
 * layoutResId is 0 and onCreateDefViewHolder is overridden. convert mirrors each rule's checked
 * flag. setCheckedIndex rewrites those flags so that at most one stays true, then redraws every
 * row.
 */
package app.shipping

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.core.content.ContextCompat
import app.adapter.BaseQuickAdapter2
import app.core.AppContextHolder
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.ShippingRuleEntity

/**
 * 运费规则选择列表适配器
 * 使用 CheckedTextView 显示规则名称，支持单选高亮
 */
class ShippingRuleAdapter : BaseQuickAdapter2<ShippingRuleEntity, BaseViewHolder>(
        layoutResId = 0,
        data = mutableListOf()) {

    override fun convert(holder: BaseViewHolder, item: ShippingRuleEntity) {
        // The cast holds because onCreateDefViewHolder makes the CheckedTextView itself the item
        // view.
        val textView = holder.itemView as android.widget.CheckedTextView
        textView.text = item.ruleName
        textView.isChecked = item.checked
    }

    /**
     * 单选模式选中指定索引的项，取消其他项
     *
     * @param index 要选中的列表索引
     */
    fun setCheckedIndex(index: Int) {
        data.forEach { it.checked = false }
        // An out-of-range index leaves every rule unchecked without throwing.
        data.getOrNull(index)?.checked = true
        notifyDataSetChanged()
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val dm = AppContextHolder.context.resources.displayMetrics
        val textView = CheckedTextView(context).apply {
            setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.selector, 0, 0, 0)
            compoundDrawablePadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, dm).toInt()
            val vp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, dm).toInt()
            // Padding is 16dp at top and bottom, 30dp at the end and none at the start, and 10dp
            // separates the start drawable from the text.
            setPaddingRelative(0, vp, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, dm).toInt(), vp)
            gravity = android.view.Gravity.CENTER_VERTICAL
            textSize = 14f
            setTextColor(ContextCompat.getColor(AppContextHolder.context, R.color.textPrimary))
        }
        return BaseViewHolder(textView)
    }
}
