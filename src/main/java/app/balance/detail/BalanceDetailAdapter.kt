/*
 * Binds each balance detail entry to a row with its title and content, and shows the copy button
 * only for entries whose tip content is not empty.
 */
package app.balance.detail

import app.adapter.BaseQuickAdapter2
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.BalanceDetailEntity

class BalanceDetailAdapter :
    BaseQuickAdapter2<BalanceDetailEntity.DetailsEntity, BaseViewHolder>(R.layout.item_balance_detail, ArrayList()) {
    init {
        // Registers the copy button for child clicks, so a child click listener set on this
        // adapter receives its taps.
        addChildClickViewIds(R.id.rlCopyBtn)
    }

    override fun convert(holder: BaseViewHolder, item: BalanceDetailEntity.DetailsEntity) {
        holder
            .setText(R.id.tvDetailTitle, item.title)
            .setText(R.id.tvDetailValue, item.content)
            .setGone(R.id.rlCopyBtn, item.tipContent.isEmpty())
    }
}
