/*
 * Binds each rights-card entity into an item_rights_card row and labels two action views by the
 * card's status code. The description and price blocks are hidden when their strings are empty.
 * Clicks on tvChange and tvSetting are registered as child clicks, so whoever owns the adapter
 * handles them. LoadMoreModule adds paging support to the list.
 */
package app.rights

import app.adapter.BaseQuickAdapter2
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.RightsCardListEntity
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * 权益卡列表适配器
 */
class RightsCardListAdapter() : BaseQuickAdapter2<RightsCardListEntity, BaseViewHolder>(
    R.layout.item_rights_card,
    arrayListOf()
),
    LoadMoreModule {

    init {
        addChildClickViewIds(R.id.tvChange, R.id.tvSetting)
    }

    override fun convert(holder: BaseViewHolder, item: RightsCardListEntity) {
        holder.setText(R.id.tvCardTypeText, item.typeStr)
            .setText(R.id.tvCardName, item.name)
            .setText(R.id.tvValidity, item.timeRangeStr)
            .setText(R.id.tvDesc, item.rightsDesc)
            .setGone(R.id.llDesc, item.rightsDesc.isEmpty())
            .setText(R.id.tvPrice, item.priceStr)
            .setGone(R.id.llPrice, item.priceStr.isEmpty())

        // Status "1" offers issue and disable, "2" offers enable and delete, and "3" shows only
        // delete in tvChange with tvSetting hidden. The same view ids mean different actions per
        // status, so click handlers must also read the item's status.
        when (item.status) {
            "1" -> {
                holder.setText(R.id.tvChange, "发卡")
                    .setText(R.id.tvSetting, "禁用")
                    .setGone(R.id.tvChange, false)
                    .setGone(R.id.tvSetting, false)
            }
            "2" -> {
                holder.setText(R.id.tvChange, "启用")
                    .setText(R.id.tvSetting, "删除")
                    .setGone(R.id.tvChange, false)
                    .setGone(R.id.tvSetting, false)
            }
            "3" -> {
                holder.setText(R.id.tvChange, "删除")
                    .setText(R.id.tvSetting, "")
                    .setGone(R.id.tvChange, false)
                    .setGone(R.id.tvSetting, true)
            }
            else -> {
                holder.setText(R.id.tvChange, "")
                    .setText(R.id.tvSetting, "")
            }
        }
    }


}
