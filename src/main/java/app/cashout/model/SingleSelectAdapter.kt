/*
 * Adapter for a single-choice list in which each row shows a title, an optional subtitle and a
 * checkbox icon.
 */
package app.cashout.model

import app.adapter.BaseQuickAdapter2
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.R

internal class SingleSelectAdapter(
    private var selectedPosition: Int?
) : BaseQuickAdapter2<SingleSelectEntity, BaseViewHolder>(R.layout.item_single_select, mutableListOf()) {

    var itemId: Long = 0

    override fun convert(holder: BaseViewHolder, item: SingleSelectEntity) {
        // The subtitle is hidden when empty. The checked icon goes only to the row whose adapter
        // position equals selectedPosition, and a null selectedPosition leaves every row
        // unchecked.
        holder.setText(R.id.item_single_select_title, item.title)
            .setText(R.id.item_single_select_desc, item.subTitle)
            .setGone(R.id.item_single_select_desc, item.subTitle.isEmpty())
            .setImageResource(
                R.id.item_single_select_checkbox,
                if (selectedPosition != null && selectedPosition == holder.adapterPosition) {
                    R.drawable.single_select_checked
                } else {
                    R.drawable.single_select_unchecked
                }
            )
    }
}
