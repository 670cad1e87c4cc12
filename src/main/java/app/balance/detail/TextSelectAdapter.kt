/*
 * Lists string labels and colours the one at selectedIndex black and all others gray.
 */
package app.balance.detail

import app.adapter.BaseQuickAdapter2
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.R

class TextSelectAdapter(
    var selectedIndex: Int,
    data: MutableList<String>
) : BaseQuickAdapter2<String, BaseViewHolder>(R.layout.item_text_select, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.txtLabel, item)
        holder.setTextColorRes(
            R.id.txtLabel,
            if (data.indexOf(item) == selectedIndex) R.color.color_black else R.color.color_gray
        )
    }
}
