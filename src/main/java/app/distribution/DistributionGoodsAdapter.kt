/*
 * Binds each distribution goods entity to one list row, showing its cover image, name, supply
 * price, stock count and a check icon chosen from the item's checked flag. Taps on the check icon
 * are reported as child clicks, and LoadMoreModule lets the list page in further rows.
 */
package app.distribution

import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.DistributionGoodsEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import app.adapter.BaseQuickAdapter2

class DistributionGoodsAdapter :
    BaseQuickAdapter2<DistributionGoodsEntity, BaseViewHolder>(R.layout.item_distribution_goods, ArrayList()),
    LoadMoreModule {

    init {
        // Registering the checkbox makes taps on it reach the adapter's child-click listener, so a
        // screen can toggle the item's checked flag and rebind the row.
        addChildClickViewIds(R.id.checkbox)
    }

    override fun convert(holder: BaseViewHolder, item: DistributionGoodsEntity) {
        holder
            .loadImage(R.id.iv_cover, item.firstImageUrl, 90f, 90f, R.drawable.ic_default_img)
            .setText(R.id.tv_name, item.name)
            .setText(R.id.tv_goods_spec, "供货价：" + item.supplyPriceStr)
            .setText(R.id.tv_goods_stock, "库存：" + item.storeCount + "件")
            .setImageResource(
                R.id.checkbox,
                if (item.checked) R.drawable.ic_check_2 else R.drawable.ic_uncheck
            )
    }
}
