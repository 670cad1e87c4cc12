/*
 * Binds each rights-card entity to an item_rights_card row, filling its type, name, time range and
 * rule text, and supports load-more paging starting from an empty list.
 */
package app.customer.ui

import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.RightsCardListEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import app.adapter.BaseQuickAdapter2

class RightsCardAdapter : BaseQuickAdapter2<RightsCardListEntity, BaseViewHolder>(R.layout.item_rights_card, ArrayList()),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: RightsCardListEntity) {
        // The rule icon is hidden whenever rightsDesc is empty, so it shows only when there is
        // rule text.
        holder.setText(R.id.tv_rights_card_type, item.typeStr)
            .setText(R.id.tv_rights_card_name, item.name)
            .setText(R.id.tv_rights_card_time, item.timeRangeStr)
            .setText(R.id.tv_rights_rule, item.rightsDesc)
            .setGone(R.id.iv_rights_card_rule, item.rightsDesc.isEmpty())
    }
}
