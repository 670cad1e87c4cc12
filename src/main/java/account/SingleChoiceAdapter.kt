/*
 * Binds each string to a list row and colors its text. The row whose data position equals
 * selectedIndex gets one color, and every other row gets another.
 */
package account

import app.adapter.BaseQuickAdapter2
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.R

class SingleChoiceAdapter(
    var selectedIndex: Int,
    data: MutableList<String>
) : BaseQuickAdapter2<String, BaseViewHolder>(R.layout.item_user_type, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_type, item)
        // indexOf returns the first match, so duplicate strings share the first one's index. With
        // data ["a","a"] and selectedIndex 1, neither row is highlighted.
        val color = if (data.indexOf(item) == selectedIndex) {
            R.color.colorFFFF5779
        } else {
            R.color.color333333
        }
        holder.setTextColorRes(R.id.tv_type, color)
    }

}
