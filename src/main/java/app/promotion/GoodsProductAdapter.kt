/*
 * Binds goods specification rows, each with a check mark, spec text, price and stock, and keeps
 * the check state on each item's check field; selectItem changes that field and then asks the list
 * to redraw.
 */
package app.promotion

import android.widget.CheckedTextView
import app.adapter.BaseQuickAdapter2
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.PromotionEntity

class GoodsProductAdapter(private val singleChoice: Boolean)
    : BaseQuickAdapter2<PromotionEntity.GoodsProducts, BaseViewHolder>(R.layout.item_select_goods_product, ArrayList()) {

    private var stableId: Long = 0

    override fun getItemId(position: Int) = stableId

    override fun convert(holder: BaseViewHolder, item: PromotionEntity.GoodsProducts) {
        holder.getView<CheckedTextView>(R.id.btn_check).run {
            isChecked = item.check
            // Spec values are joined with " | ", so the values Red and L show as "Red | L".
            holder.setText(R.id.tv_desc, item.specValues.joinToString(separator = " | ") { it.specValue })
                    .setText(R.id.tv_price, "价格：¥" + item.price)
                    .setText(R.id.tv_stock, "库存：${item.storeCount}")
        }
    }
    fun selectItem(position: Int) {
        if (singleChoice) {
            data.forEach {
                it.check = false
            }
            getItem(position).check = true
            // Any other row may just have been unchecked, so the whole list is redrawn; the toggle
            // branch below changes only the tapped row.
            notifyDataSetChanged()
        } else {
            getItem(position).check = !getItem(position).check
            notifyItemChanged(position)
        }
    }

}
