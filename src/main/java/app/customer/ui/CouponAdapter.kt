/*
 * Binds one coupon row. It fills the price, threshold, title and time text, then colors and stamps
 * the row by item.status. Status 1 looks live, and every other value looks grayed out.
 */
package app.customer.ui

import app.adapter.BaseQuickAdapter2
import com.chad.library.adapter.base.module.LoadMoreModule
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.CouponListEntity

class CouponAdapter : BaseQuickAdapter2<CouponListEntity, BaseViewHolder>(R.layout.customer_item_coupon, arrayListOf()),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: CouponListEntity) {
        holder.setText(R.id.priceText, item.amountTxt)
            .setText(R.id.priceLimitText, item.thresholdTxt)
            .setText(R.id.titleText, item.name)
            .setText(R.id.useRuleText, item.timeTxt)

        // Only status 1 keeps the red price and dark title. Any other status, for example 2 or 3,
        // paints all three views app_gray.
        holder.setTextColorRes(
            R.id.priceSymbolText,
            if (item.status == 1) R.color.app_red else R.color.app_gray
        ).setTextColorRes(
            R.id.priceText,
            if (item.status == 1) R.color.app_red else R.color.app_gray
        ).setTextColorRes(
            R.id.titleText,
            if (item.status == 1) R.color.app_dark_g else R.color.app_gray
        )

        // The stamp is hidden for status 1. Otherwise status 3 shows ic_coupon_used, and any other
        // value, for example 2, shows ic_coupon_expired.
        holder.setImageResource(
            R.id.statusImage,
            if (item.status == 3) R.drawable.ic_coupon_used else R.drawable.ic_coupon_expired
        ).setGone(R.id.statusImage, item.status == 1)
    }
}
