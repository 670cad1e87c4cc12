package app.order.dialog

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.adapter.BaseMultiItemAdapter
import app.core.AppContextHolder
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.OrderItemEntity

/**
 * 订单内商品 适配器
 */
class GoodsAdapter : BaseMultiItemAdapter<OrderItemEntity.GoodsEntity, BaseViewHolder>(ArrayList()) {

    init {
        // Only view type 1 is registered, so every item must report that type.
        addItemType(1, R.layout.item_order_dialog_goods)

        // These views get child clicks instead of item clicks. order_list_goods_status is
        // clickable only while its status text is non-empty, because the view is gone otherwise.
        addChildClickViewIds(
            R.id.order_list_goods_status,
            R.id.order_list_goods_producer_refund,
            R.id.order_list_goods_producer_refund_detail,
            R.id.order_list_goods_leave_message,
        )
    }

    /**
     * Every visibility is set on each bind because holders are recycled. The send status uses
     * setVisible but the status uses setGone. order_list_goods_think is gone only when there is no
     * refund button, no status and no leave messages.
     */
    override fun convert(holder: BaseViewHolder, item: OrderItemEntity.GoodsEntity) {
        holder
            .loadImage(R.id.order_list_goods_img, item.imageUrl, 90f, 90f, R.drawable.defa_goods)
            .setText(R.id.order_list_goods_name, item.name)
            .setText(R.id.order_list_goods_remark, item.specDesc)
            .setText(R.id.order_list_goods_count, "x${item.num}")
            .setText(R.id.order_list_goods_send_status_str, item.sendStatusStr)
            .setVisible(R.id.order_list_goods_send_status_str, item.sendStatusStr.isNotEmpty())
            .setText(R.id.order_list_goods_status, item.statusStr)
            .setGone(R.id.order_list_goods_status, item.statusStr.isEmpty())
            .setGone(R.id.order_list_goods_producer_refund, !item.showRefund)
            .setGone(R.id.order_list_goods_producer_refund_detail, !item.hasRefundRecord)
            .setGone(
                R.id.order_list_goods_think,
                !item.showRefund && item.statusStr.isEmpty() && item.leaveMsgList.isEmpty()
            )
            .setText(R.id.order_list_goods_price, item.priceStr)
            .setText(R.id.order_list_goods_tag, item.tag)
            .setGone(R.id.order_list_goods_tag, item.tag.isEmpty())
            .setGone(R.id.order_list_goods_leave_message, item.leaveMsgList.isEmpty())
        val aftersale = holder.getView<TextView>(R.id.order_list_goods_producer_refund)
        // The tint belongs to the view, not the drawable, so it also applies to the background set
        // below. A null tint lets the refundable background show its own colors. Tint and
        // background are both reset on every bind, so a recycled row never keeps the other state.
        aftersale.backgroundTintList =
            if (item.canRefund) null else ColorStateList.valueOf(
                ContextCompat.getColor(
                    AppContextHolder.context,
                    R.color.text_third
                )
            )
        if (item.canRefund) {
            aftersale.setBackgroundResource(R.drawable.ic_bg_stash)
        } else {
            aftersale.setBackgroundResource(R.drawable.ic_bg_violet)
        }
    }

}
