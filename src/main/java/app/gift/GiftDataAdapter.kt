/*
 * Binds each gift send record to a row of item_gift_data in a list that can load more pages. The
 * cancel view is registered for child clicks, and each row shows or hides the cancel and invalid
 * views from the record's status fields.
 */
package app.gift

import app.adapter.BaseQuickAdapter2
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.GiftDataEntity
import com.chad.library.adapter.base.module.LoadMoreModule

class GiftDataAdapter :
    BaseQuickAdapter2<GiftDataEntity, BaseViewHolder>(R.layout.item_gift_data, ArrayList()), LoadMoreModule {
    init {
        // Registering the id here routes taps on the cancel view to the adapter's child-click
        // listener instead of the row click.
        addChildClickViewIds(R.id.tv_cancel)
    }

    override fun convert(holder: BaseViewHolder, item: GiftDataEntity) {
        holder.loadImage(R.id.iv_avatar, item.buyerAvatar)
            .setText(R.id.tv_name, item.buyerNickname)
            .setText(R.id.tv_time, item.sendTimeStr)
            .setText(R.id.tv_send_status, item.sendStatusStr)
            .setText(R.id.tv_source, item.sourceTypeStr)
            .setText(
                R.id.tv_order_status,
                when {
                    // Order status wins over receive status, and the text is cleared when both are
                    // empty so a recycled row keeps no stale value.
                    item.orderStatusStr.isNotEmpty() -> item.orderStatusStr
                    item.receiveStatusStr.isNotEmpty() -> item.receiveStatusStr
                    else -> ""
                }
            )
            .setVisible(R.id.tv_cancel, item.receiveStatus == 2 || item.sendStatus == 1)
            .setVisible(R.id.iv_invalid, item.expired)
    }
}
