/*
 * Binds goods entities to list rows showing price, stock, sales count, name and the first image,
 * and supports paged loading. Names of type "2" get a styled prefix.
 */
package app.goods.group

import app.adapter.BaseQuickAdapter2
import android.graphics.Color
import android.widget.ImageView
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.GoodsEntity
import app.image.load
import com.chad.library.adapter.base.module.LoadMoreModule
import app.span.SpanColorStyle
import app.util.applySpanToCopy

class GoodsAdapter : BaseQuickAdapter2<GoodsEntity, BaseViewHolder>(R.layout.fragment_goods_item, ArrayList()),
    LoadMoreModule {

    /**
     * One style instance is shared by all rows, so it is not rebuilt on each bind.
     */
    private val shadowStyle = SpanColorStyle(
        0f, 3f, 10f, 0f, 5f, Color.WHITE, 0xFFFF4343.toInt(), 0xFFFF7444.toInt(), 2f
    )

    /**
     * For type "2", for example name "茶叶", the shown text becomes "分销茶叶", with the shared style
     * applied to the "分销" part. Other types show the name unchanged. The image loads from the
     * first URL, or from null when the list is empty, with the no-data drawable as the fallback.
     */
    override fun convert(holder: BaseViewHolder, item: GoodsEntity) {
        // 设置价格
        holder.setText(R.id.tv_goods_price, item.salePriceStr)
            // 设置库存
            .setText(R.id.tv_goods_store_count, "库存：${item.storeCount}件")
            // 设置销量
            .setText(R.id.tv_goods_sale_count, "累计销量：${item.saleCount}")
            // 设置商品名称
            .setText(
                R.id.tv_goods_name,
                if (item.type == "2") {
                    "分销${item.name}".applySpanToCopy(shadowStyle, "分销")
                } else {
                    item.name
                }
            )

        // 设置商品图片
        holder.getView<ImageView>(R.id.iv_goods_img).load(
            item.imageUrls.firstOrNull(),
            90f,
            90f,
            R.drawable.ic_image_no_data,
        )
    }
}
