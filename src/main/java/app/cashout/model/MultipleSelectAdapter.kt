/*
 * Renders the multi-select dialog's rows with the item_single_select layout.
 */
package app.cashout.model

import app.adapter.BaseQuickAdapter2
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.R

/**
 * The tick follows each item's isChecked; the dialog toggles it and calls notifyItemChanged.
 */
internal class MultipleSelectAdapter :
    BaseQuickAdapter2<MultipleSelectEntity, BaseViewHolder>(R.layout.item_single_select, mutableListOf()) {

    override fun convert(holder: BaseViewHolder, item: MultipleSelectEntity) {
        // The subtitle view is gone when subTitle is empty, so a row with "" shows only its title.
        // The tick drawable is chosen again on every bind, because rows are reused for other
        // items.
        holder.setText(R.id.item_single_select_title, item.title)
            .setText(R.id.item_single_select_desc, item.subTitle)
            .setGone(R.id.item_single_select_desc, item.subTitle.isEmpty())
            .setImageResource(
                R.id.item_single_select_checkbox,
                if (item.isChecked) R.drawable.single_select_checked else R.drawable.single_select_unchecked
            )
    }
}
