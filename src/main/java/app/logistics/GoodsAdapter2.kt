/*
 * Binds a GoodsEntity to a row of the delivery goods list, showing image, name, price, spec and
 * quantity.
 */
package app.logistics

import app.adapter.BaseQuickAdapter2
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.GoodsEntity

class GoodsAdapter2 : BaseQuickAdapter2<GoodsEntity, BaseViewHolder>(R.layout.item_delivery_goods) {

    override fun convert(holder: BaseViewHolder, item: GoodsEntity) {
        // The status view is always hidden, and num 3 shows as "3件".
        holder.setGone(R.id.tv_goods_status,true)//不显示状态
            .setImageUrl(viewId = R.id.ivGoodsPic, url = item.imageUrl)
            .setText(R.id.tvGoodsTitle, item.name)
            .setText(R.id.tvGoodsPrice, item.priceStr)
            .setText(R.id.tvSpecContent, item.specDesc)
            .setText(R.id.tvGoodsNumber,"${item.num}件")
    }
}
