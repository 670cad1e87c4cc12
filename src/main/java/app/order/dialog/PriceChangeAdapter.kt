/*
 * Binds price-change records into rows of four labelled lines. Each line is a SpannableString
 * whose fixed label prefix is coloured with color_f0403b, while the value after the label keeps
 * the view's own colour.
 */
package app.order.dialog

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.adapter.BaseQuickAdapter2
import app.core.AppContextHolder
import app.util.format
import app.util.toLongOrDefault
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.RawOrderEntity

class PriceChangeAdapter : BaseQuickAdapter2<RawOrderEntity.PriceChangeEntity, BaseViewHolder>(R.layout.order_adapter_item_price_change, ArrayList()) {
    /**
     * Created once per adapter and shared by every setSpan call in every row.
     */
    val highlightSpan = ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.context, R.color.color_f0403b))

    override fun convert(holder: BaseViewHolder, item: RawOrderEntity.PriceChangeEntity) {
        with(holder) {
            val createTimeHigh = SpannableString("改价时间：${format(item.createTime.toLongOrDefault())}").apply {
                // The end index 5 is the length of the label 改价时间：, counting the full-width colon,
                // so only the label is coloured. createTime goes through toLongOrDefault before it
                // is formatted.
                setSpan(highlightSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            setText(R.id.tv_create_time, createTimeHigh)
            val priceHigh = SpannableString("商品小计：${item.priceStr}").apply {
                setSpan(highlightSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            setText(R.id.tv_goods_price, priceHigh)
            val shippingFeeHigh = SpannableString("运费：${item.shippingFeeStr}").apply {
                // The freight label 运费： is three characters long, so its end index is 3 rather
                // than 5.
                setSpan(highlightSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            setText(R.id.tv_freight, shippingFeeHigh)

            // An empty memo shows 无 after the label instead of leaving the value blank.
            val memoHigh = SpannableString("改价备注：${if (item.memo.isEmpty()) "无" else item.memo}").apply {
                setSpan(highlightSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            setText(R.id.tv_memo, memoHigh)
        }
    }


}
