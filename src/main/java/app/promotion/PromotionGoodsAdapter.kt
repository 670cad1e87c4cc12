/*
 * Binds one PromotionEntity into an item_goods row: image, name, stock and sales texts, a single
 * price or a price range, and a tag shown only when status is "10". Taps on tvRemove go to the
 * adapter's child-click listener.
 */
package app.promotion

import app.adapter.BaseQuickAdapter2
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.PromotionEntity

class PromotionGoodsAdapter : BaseQuickAdapter2<PromotionEntity, BaseViewHolder>(
    R.layout.item_goods, ArrayList<PromotionEntity>()
){

    init {
        addChildClickViewIds(R.id.tvRemove)
    }


    override fun convert(holder: BaseViewHolder, item: PromotionEntity) {
        holder
            .setImageUrl(R.id.ivLogo, item.firstImageUrl, 90f, 90f)
            .setText(R.id.tvName, item.name)
            .setText(R.id.tvStoreCount, "库存:" + item.storeCount)
            .setText(R.id.tvSaleCount, "累计销量:" + item.saleCount)

        // Prices are compared as doubles, so 10 and 10.00 give one price, "¥10", while 9.9 and
        // 19.9 give "¥9.9~¥19.9".
        if (item.minPrice.toDouble() == item.maxPrice.toDouble()) {
            holder.setText(R.id.tvPrice, "¥" + item.minPrice)

        } else {
            holder.setText(R.id.tvPrice, "¥" + item.minPrice + "~" + "¥" + item.maxPrice)
        }
        holder.setVisible(R.id.tvTag, item.status == "10")
    }

}
