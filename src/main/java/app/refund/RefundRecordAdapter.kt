/*
 * Binds each refund record to a list row, showing its time, image, name, spec and a styled refund
 * amount. The adapter also takes part in load-more paging through LoadMoreModule.
 */
package app.refund

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import androidx.core.content.ContextCompat
import app.adapter.BaseQuickAdapter2
import com.chad.library.adapter.base.module.LoadMoreModule
import app.core.AppContextHolder
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.BusinessRecordsEntity

class RefundRecordAdapter :
        BaseQuickAdapter2<BusinessRecordsEntity, BaseViewHolder>(R.layout.item_refund_reocrds, mutableListOf()),
        LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: BusinessRecordsEntity) {
        holder.setText(R.id.tv_apply_time, item.time)
                .loadImage(R.id.iv_image, item.imageUrl, width = 90.0f, height = 90.0f)
                .setText(R.id.tv_goods_name, item.name)
                .setText(R.id.tv_specDesc, item.specDesc)
                .setText(R.id.tv_refund_price, SpannableString("退款金额：${item.refundPriceStr}")
                    .apply {
                        // The yen sign gets its own size, the last three characters get another
                        // size, the digits between them are bold, and one colour runs from the yen
                        // sign to the end. For "退款金额：¥12.50", the bold covers "12" and the size
                        // span covers ".50".
                        this.setSpan(yenSizeSpan, this.indexOf("¥"), this.indexOf("¥") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        this.setSpan(amountSizeSpan, this.length - 3, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        this.setSpan(boldSpan, this.indexOf("¥") + 1, this.length - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        this.setSpan(colorSpan, this.indexOf("¥"), this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    })
    }

    /**
     * These span objects are created once per adapter and shared by every row. Both size spans are
     * 12sp, converted to pixels with the app context's display metrics.
     */
    private val yenSizeSpan = AbsoluteSizeSpan(AppContextHolder.run {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, this.context.resources.displayMetrics).toInt()
    })

    private val amountSizeSpan = AbsoluteSizeSpan(AppContextHolder.run {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, this.context.resources.displayMetrics).toInt()
    })

    private val boldSpan = StyleSpan(Typeface.BOLD)
    /**
     * The text colour is resolved once from the app context, when the adapter is constructed.
     */
    private val colorSpan = ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.context, R.color.color_FF333333))
}
