package app.footprint

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.widget.ImageView
import app.adapter.BaseQuickAdapter2
import app.image.load
import com.chad.library.adapter.base.module.LoadMoreModule
import app.span.SpanColorStyle
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.GoodsEntity

/**
 * Adapter for displaying goods list with a layout containing image, name, price, sale count, stock count, and a video label.
 * Highlights the "分销" prefix for items with type "2".
 */
class GoodsAdapter : BaseQuickAdapter2<GoodsEntity, BaseViewHolder>(
    R.layout.item_goods_for_choice, ArrayList()
), LoadMoreModule {

    // Define style for highlighting "分销" tag
    val highlightSpan = SpanColorStyle(
        0f, 3f, 10f, 0f, 5f, Color.WHITE,
        0xFFFF4343.toInt(), 0xFFFF7444.toInt(), 2f
    )

    /**
     * With storeCount 5 and saleCount 12, the row shows "库存：5件" and "累计销量：12".
     */
    override fun convert(holder: BaseViewHolder, item: GoodsEntity) {
        // Set text for price, stock, and sales
        holder.setText(R.id.tv_sale_price, item.salePriceStr)
            .setText(R.id.tv_store_count, "库存：${item.storeCount}件")
            .setText(R.id.tv_sale_count, "累计销量：${item.saleCount}")
            .setVisible(R.id.iv_video_flag, item.hasVideo)

        // Load the first goods image
        holder.getView<ImageView>(R.id.iv_goods).load(
            item.imageUrls.firstOrNull(),
            90f,
            90f,
            R.drawable.img_placeholder
        )

        // Highlight "分销" prefix if type is "2"
        if (item.type == "2") {
            // Only type "2" gets the "分销" prefix. Every other type shows the name unchanged.
            val name = "分销" + item.name
            val spannableString = SpannableString(name)
            // The span covers indices 0 to 2, the two prefix characters. If the prefix changes,
            // this end index must change with it.
            spannableString.setSpan(highlightSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.setText(R.id.tv_item_name, spannableString)
        } else {
            holder.setText(R.id.tv_item_name, item.name)
        }
    }
}
