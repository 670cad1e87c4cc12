/*
 * Binds each delivery-area row from the item's expanded flag. A collapsed row shows the joined
 * names on one line with the fee hidden. An expanded row shows every name and the fee text from
 * feeText. The adapter only reads the flag and never changes it.
 */
package app.shipping

import android.widget.ImageView
import android.widget.TextView
import app.adapter.BaseQuickAdapter2
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.ShippingTemplateDetailEntity.DeliveryAreaEntity

/**
 * Delivery areas of one shipping template: the area names, and, once the row is expanded (arrow
 * tap, handled by ShippingTemplateDetailAdapter's expand listener), all names and the fee rule.
 */
class DeliveryAreaAdapter(data: MutableList<DeliveryAreaEntity>) :
    BaseQuickAdapter2<DeliveryAreaEntity, BaseViewHolder>(R.layout.item_delivery_area, data) {

    init {
        // Registering the arrow makes its taps arrive as child clicks, which is how another
        // listener learns a row should expand or collapse.
        addChildClickViewIds(R.id.iv_delivery_area_arrow)
    }

    override fun convert(holder: BaseViewHolder, item: DeliveryAreaEntity) {
        holder.getView<TextView>(R.id.tv_delivery_area_name).run {
            text = item.areaNameList.joinToString("、")
            maxLines = if (item.expanded) Int.MAX_VALUE else 1
        }
        holder.getView<ImageView>(R.id.iv_delivery_area_arrow)
            .setImageResource(if (item.expanded) R.drawable.ic_expand_less else R.drawable.ic_expand_more)
        // The fee text is set even while hidden, so it is already correct when the row is redrawn
        // expanded.
        holder.setGone(R.id.tv_delivery_area_fee, !item.expanded)
            .setText(R.id.tv_delivery_area_fee, feeText(item))
    }

    // 1 - 按件数, 2 - 按重量, 3 - 按非固定重量 (weight ranges)
    private fun feeText(item: DeliveryAreaEntity): String = when (item.billingType) {
        "3" -> item.nonFixedWeightList.joinToString("\n") { "${it.minWeight}-${it.maxWeight}kg：运费${it.price}元" }
        else -> {
            // Any billingType other than "2" or "3", including "1", counts by piece. For example,
            // "2" with firstItem 1, firstItemPrice 8, nextItem 1 and nextItemPrice 2 gives
            // 首重1kg，运费8元；续重1kg，运费2元.
            val (first, next, unit) = if (item.billingType == "2") Triple("首重", "续重", "kg") else Triple("首件", "续件", "件")
            "$first${item.firstItem}$unit，运费${item.firstItemPrice}元；$next${item.nextItem}$unit，运费${item.nextItemPrice}元"
        }
    }
}
