/*
 * Binds each goods entry of an order to an item_goods_list row, starting from an empty list.
 */
package app.logistics

import app.adapter.BaseQuickAdapter2
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.RawOrderEntity

class GoodsListAdapter :
    BaseQuickAdapter2<RawOrderEntity.GoodsListEntity, BaseViewHolder>(
        R.layout.item_goods_list,
        arrayListOf()
    ) {
    override fun convert(holder: BaseViewHolder, item: RawOrderEntity.GoodsListEntity) {
        // Quantity gets a 件 suffix, so a num of 3 shows as "3件"; the image, name, price and spec
        // are bound as given.
        holder.loadImage(R.id.iv_image, item.imageUrl)
            .setText(R.id.tv_name, item.name)
            .setText(R.id.tv_price, item.priceStr)
            .setText(R.id.tv_num, "${item.num}件")
            .setText(R.id.tv_sku, item.specDesc)
    }
}
