/*
 * Binds each goods entry of a raw order into one row: image, name, formatted price, spec values
 * joined with ";", and the quantity with an "x" prefix. The status and message areas show or hide
 * depending on whether their data is empty.
 */
package app.verify2

import app.util.formatPrice
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.RawOrderEntity
import app.adapter.BaseQuickAdapter2

class GoodsListAdapter : BaseQuickAdapter2<RawOrderEntity.GoodsListEntity, BaseViewHolder>(R.layout.layout_verify_item2, ArrayList()) {

    init {
        // Registering ll_message for child clicks sends taps on the message area to the
        // child-click listener.
        addChildClickViewIds(R.id.ll_message)
    }

    override fun convert(holder: BaseViewHolder, item: RawOrderEntity.GoodsListEntity) {
        holder.loadImage(R.id.iv_img, item.imageUrl, 80f, 80f, R.drawable.ic_placeholder)
            .setText(R.id.tv_title, item.name)
            .setText(R.id.tv_price, formatPrice(item.priceStr, 12, 15, 12, true))
            .setText(R.id.tv_spec, item.specs.joinToString(";") { it.specValue })
            .setText(R.id.tv_num, "x${item.num}")
            .setGone(R.id.ll_tags, !(item.statusStr.isNotEmpty() || item.leaveMessageList.isNotEmpty()))
            .setGone(R.id.tv_status, !item.statusStr.isNotEmpty())
            .setText(R.id.tv_status, item.statusStr)
            .setGone(R.id.ll_message, !item.leaveMessageList.isNotEmpty())
    }
}
