/*
 * Binds each coupon of a paged list into one row of the coupon_item_coupon layout. Because of
 * LoadMoreModule, the list can grow page by page. For a disabled coupon, convert switches the row
 * between a grey look with a "查看" (view) link. Otherwise it uses a yellow look with a "编辑" (edit)
 * link and shows the tv_disable button. Taps on the three registered child views go to whatever
 * child-click listener the owning screen sets.
 */
package app.coupon

import android.widget.TextView
import androidx.core.content.ContextCompat
import app.adapter.BaseQuickAdapter2
import com.chad.library.adapter.base.module.LoadMoreModule
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.CouponListEntity

class CouponListAdapter : BaseQuickAdapter2<CouponListEntity, BaseViewHolder>(
    R.layout.coupon_item_coupon, mutableListOf()
), LoadMoreModule {

    /**
     * These views report taps as child clicks, so the screen can tell the disable, data and share
     * actions apart within one row.
     */
    init {
        addChildClickViewIds(
            R.id.tv_disable,
            R.id.ll_data,
            R.id.tv_share
        )
    }

    override fun convert(helper: BaseViewHolder, item: CouponListEntity) {
        helper.setText(R.id.tv_use_type, item.useTypeTxt)
            .setText(R.id.tv_amount, item.amountTxt)
            .setText(R.id.tv_threshold, item.thresholdTxt)
            .setText(R.id.tv_coupon_name, item.name)
            .setText(R.id.tv_coupon_time, item.timeTxt)
            .setText(R.id.tv_remain, "剩余:${item.remainingCount}张")

        // 状态为 2 时置灰显示
        if (item.status == 2) {
            // Row holders are recycled, so each branch sets every colour, background, visibility
            // and link the other branch changes. If this were not done, a row would keep the grey
            // or yellow look of a coupon shown in it before.
            helper.setBackgroundResource(R.id.tv_use_type, R.drawable.coupon_round_gray)
                .setTextColorRes(R.id.tv_use_type, R.color.config_coupon_status_disable)
                .setTextColorRes(R.id.tv_symbol, R.color.config_coupon_status_disable)
                .setTextColorRes(R.id.tv_amount, R.color.config_coupon_status_disable)
                .setTextColorRes(R.id.tv_coupon_name, R.color.config_coupon_status_disable)
                .setGone(R.id.tv_disable, true)
            // The same view turns into a view link for disabled coupons and an edit link for all
            // others. The text and the left icon change together.
            val tv = helper.getView<TextView>(R.id.tv_view_expire)
            tv.text = "查看"
            tv.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(tv.context, R.drawable.coupon_ic_to),
                null, null, null
            )
        } else {
            helper.setBackgroundResource(R.id.tv_use_type, R.drawable.coupon_round_yellow3)
                .setTextColorRes(R.id.tv_use_type, R.color.config_coupon_status_valid)
                .setTextColorRes(R.id.tv_symbol, R.color.config_coupon_status_use)
                .setTextColorRes(R.id.tv_amount, R.color.config_coupon_status_use)
                .setTextColorRes(R.id.tv_coupon_name, R.color.config_coupon_status_valid)
                .setGone(R.id.tv_disable, false)
            val tv = helper.getView<TextView>(R.id.tv_view_expire)
            tv.text = "编辑"
            tv.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(tv.context, R.drawable.coupon_ic_edit),
                null, null, null
            )
        }
    }
}
