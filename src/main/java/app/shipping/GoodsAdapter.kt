/*
 * Renders each goods entry as its name plus its first image, loaded at 90 by 90. It implements
 * LoadMoreModule so the list can append further pages.
 */
package app.shipping

import app.adapter.BaseQuickAdapter2
import com.chad.library.adapter.base.module.LoadMoreModule
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.GoodsEntity

/**
 * 商品列表适配器
 * 显示商品条目，包含商品图片和名称
 */
class GoodsAdapter : BaseQuickAdapter2<GoodsEntity, BaseViewHolder>(
    layoutResId = R.layout.item_goods_image_text,
    data = mutableListOf()
),  LoadMoreModule{

    override fun convert(holder: BaseViewHolder, item: GoodsEntity) {
        // setText returns the holder, so loadImage chains onto the same row.
        holder
            .setText(R.id.goodsName, item.name)
            .loadImage(
                R.id.menuIcon,
                item.firstImageUrl,
                90f,
                90f
            )
    }
}
