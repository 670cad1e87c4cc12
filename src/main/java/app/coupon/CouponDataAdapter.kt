/*
 * Binds each coupon record row: the buyer's avatar and name, the formatted creation time, the
 * status text and an optional source tip. It also decides whether the row offers a stop-use action
 * or shows that use has already been stopped.
 */
package app.coupon

import com.chad.library.adapter.base.module.LoadMoreModule
import app.adapter.BaseQuickAdapter2
import app.util.DateUtils
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.CouponDataEntity

class CouponDataAdapter : BaseQuickAdapter2<CouponDataEntity, BaseViewHolder>(R.layout.coupon_data_item, ArrayList()), LoadMoreModule {

    init {
        // Registering tv_stop_use as a child click view lets the host handle taps on it through
        // the adapter's child click listener.
        addChildClickViewIds(R.id.tv_stop_use)
    }

    override fun convert(holder: BaseViewHolder, item: CouponDataEntity) {
        // The stop-use button appears only when status is 1 and stopUseStatus is not 1. When
        // stopUseStatus is 1, the tip shows instead, so the two views are never visible together.
        holder.loadImage(
            R.id.iv_buyer_avatar,
            item.buyerAvatar,
        ).setText(
            R.id.tv_buyer_name,
            item.buyerNickname
        ).setText(
            R.id.tv_time_info,
            DateUtils.formatDate(item.createTime)
        ).setText(
            R.id.tv_status,
            item.statusStr
        ).setGone(
            R.id.tv_buyer_tip,
            item.sourceTypeStr.isEmpty()
        ).setText(
            R.id.tv_buyer_tip,
            item.sourceTypeStr
        )
            .setVisible(
                R.id.tv_stop_use,
                item.status == 1 && item.stopUseStatus != 1
            )
            .setVisible(
                R.id.tv_stop_use_tip,
                item.stopUseStatus == 1
            )
    }
}
