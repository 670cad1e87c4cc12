/*
 * Fills each item_promotion row with a logo, a title and an optional tag image taken from a
 * PromotionListEntity.
 */
package app.promotion

import app.adapter.BaseQuickAdapter2
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.PromotionListEntity

class PromotionListAdapter : BaseQuickAdapter2<PromotionListEntity, BaseViewHolder>(R.layout.item_promotion) {
    override fun convert(holder: BaseViewHolder, item: PromotionListEntity) {
        // The tag string is loaded into mTvLabel as an image URL, and the view is then removed
        // from the layout when that string is empty.
        holder.setImageUrl(R.id.ivActivityCategory, item.logo, 32f, 32f, 0, isCircle = false)
            .setText(R.id.tvPromotionName, item.title)
            .setImageUrl(R.id.mTvLabel, item.tag, 38f, 20f, 0, isCircle = false)
            .setGone(R.id.mTvLabel, item.tag.isEmpty())
    }
}
