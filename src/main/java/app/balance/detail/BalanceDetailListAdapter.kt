/*
 * Binds each balance list record to a row showing icon, serial text, trade type, time and amount,
 * and implements LoadMoreModule so further pages can be appended to the list.
 */
package app.balance.detail

import app.adapter.BaseQuickAdapter2
import com.chad.library.adapter.base.module.LoadMoreModule
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.BalanceDetailListEntity

class BalanceDetailListAdapter :
    BaseQuickAdapter2<BalanceDetailListEntity, BaseViewHolder>(R.layout.item_balance_detail_list, ArrayList()),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: BalanceDetailListEntity) {
        // The amount text uses text_primary_color only when transactionType equals "1", and
        // text_amount_color for every other value. The icon is requested at 32 by 32.
        holder
            .setImageUrl(R.id.ivIcon, item.imageUrl, 32f, 32f)
            .setText(R.id.tvId, item.snStr)
            .setText(R.id.tvType, item.tradeTypeStr)
            .setText(R.id.tvTime, item.createTimeStr)
            .setText(R.id.tvAmount, item.payAmountStr)
            .setTextColorRes(
                R.id.tvAmount,
                if (item.transactionType == "1") R.color.text_primary_color else R.color.text_amount_color
            )
    }
}
