/*
 * Binds each payment period to a list row. The row shows the discount price, or the regular price
 * when there is none, with a small currency sign and bold digits. The original price is struck
 * through only when there is a discount, and empty description and bonus views are hidden. The row
 * whose position equals selectedPosition is checked and has a red price. Changing selectedPosition
 * does not refresh any rows by itself.
 */
package moneytransfer

import android.graphics.Typeface
import android.text.style.AbsoluteSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.widget.CheckedTextView
import androidx.core.content.ContextCompat
import app.util.applySpanToCopy
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.VendorFeaturesEntity
import app.adapter.BaseQuickAdapter2
import app.core.AppContextHolder

class PeriodAdapter :
    BaseQuickAdapter2<VendorFeaturesEntity.PeriodEntity, BaseViewHolder>(R.layout.pay_period_item_layout, mutableListOf()) {

    /**
     * Defaults to 0, so the first row starts out selected.
     */
    var selectedPosition: Int = 0

    /**
     * Each span is a single instance shared by every row.
     */
    private val smallSizeSpan = AbsoluteSizeSpan(14, true)
    private val boldSpan = StyleSpan(Typeface.BOLD)

    private var itemId = 0L

    fun getItemId(): Long {
        return itemId
    }

    override fun convert(holder: BaseViewHolder, item: VendorFeaturesEntity.PeriodEntity) {
        // For example, price "30" with discount "25" gives "¥25" and a struck "¥30". An empty
        // discount gives "¥30" and an empty old price, which is then hidden.
        val priceText = "¥${if (item.discountPrice.isEmpty()) item.price else item.discountPrice}"
        val oldPriceText = "${if (item.discountPrice.isEmpty()) "" else ("¥" +item.price)}"
            .applySpanToCopy(
                StrikethroughSpan()
            )
        holder
            .setText(R.id.period_text, item.name)
            .setText(R.id.desc_text, item.desc)
            .setGone(R.id.desc_text, item.desc.isEmpty())
            .setText(R.id.price_text, priceText
                .applySpanToCopy(smallSizeSpan, priceText.firstOrNull()?.toString())
                .applySpanToCopy(boldSpan, priceText.drop(1))
                )
            .setText(R.id.old_price_text, oldPriceText)
            .setGone(R.id.old_price_text, oldPriceText.isEmpty())
            .setText(R.id.bonus_text, item.bonus)
            .setGone(R.id.bonus_text, item.bonus.isEmpty())
            .setTextColor(
                R.id.price_text, ContextCompat.getColor(AppContextHolder.context,
                    if (selectedPosition == holder.adapterPosition) R.color.warnningRed else R.color.factoryTextBlack
                )
            )

        (holder.getView<CheckedTextView>(R.id.check_box_with_text)).isChecked = selectedPosition == holder.adapterPosition
    }
}
