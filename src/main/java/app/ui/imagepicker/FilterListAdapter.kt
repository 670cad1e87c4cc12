package app.ui.imagepicker

import app.adapter.BaseQuickAdapter2
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.ClassEntity

/**
 * The filter chips of the list screens (ClassEntity rows). In single-choice mode (the default)
 * one row is selected at [selectedPosition], or none; in multi-choice mode each row keeps its own
 * `checked` flag.
 */
class FilterListAdapter :
    BaseQuickAdapter2<ClassEntity, BaseViewHolder>(R.layout.item_filter_list, ArrayList()) {

    private var singleChoice = true

    /** The selected row in single-choice mode; setting it redraws the chips. */
    var selectedPosition: Int? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    val selectedItem: ClassEntity?
        get() = selectedPosition?.let { data.getOrNull(it) }

    fun setSingleChoice(single: Boolean) {
        singleChoice = single
    }

    /** Shows [items] (none for null); the selection is kept as set. */
    fun setItems(items: List<ClassEntity>?) {
        setList(items)
    }

    /** A tap: selects the row in single-choice mode, or flips its check in multi-choice mode. */
    fun selectAt(position: Int) {
        if (singleChoice) {
            selectedPosition = position
        } else {
            val item = data.getOrNull(position) ?: return
            item.checked = !item.checked
            notifyItemChanged(position)
        }
    }

    override fun convert(holder: BaseViewHolder, item: ClassEntity) {
        val selected = if (singleChoice) holder.layoutPosition == selectedPosition else item.checked
        holder.setText(R.id.tvName, item.name)
            .setTextColorRes(R.id.tvName, if (selected) R.color.theme_color else R.color.color_333333)
            .setBackgroundResource(R.id.tvName, if (selected) R.color.background_white else R.color.color_f4f4f4)
    }
}
