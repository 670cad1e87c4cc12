/*
 * Binds each combined-delivery order to a row: check mark, formatted creation time, status, a
 * styled summary line and a nested goods list. The four spans are built once in init and reused
 * for every row, so convert only works out their ranges.
 */
package app.logistics

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.widget.CheckedTextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.adapter.BaseQuickAdapter2
import app.core.AppContextHolder
import app.util.DateUtils
import app.util.toLongOrDefault

import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.CombineOrderDeliveryItemEntity

import java.util.ArrayList

class CombineDeliveryAdapter : BaseQuickAdapter2<CombineOrderDeliveryItemEntity, BaseViewHolder>(R.layout.item_combine_delivery, ArrayList()) {
    private val priceSizeSpan: AbsoluteSizeSpan
    private val countSizeSpan: AbsoluteSizeSpan
    private val boldStyleSpan: StyleSpan
    private val highlightColorSpan: ForegroundColorSpan

    init {

        val context = AppContextHolder.context
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so both size spans are 12sp converted to pixels
        // for the current display.
        priceSizeSpan = AbsoluteSizeSpan(TypedValue.applyDimension(2, 12f, context.resources.displayMetrics).toInt())
        countSizeSpan = AbsoluteSizeSpan(TypedValue.applyDimension(2, 12f, context.resources.displayMetrics).toInt())
        boldStyleSpan = StyleSpan(Typeface.BOLD)
        highlightColorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.sk_highlight))
    }

    override fun convert(holder: BaseViewHolder, item: CombineOrderDeliveryItemEntity) {
        // Only reads item.check into the view; nothing here writes a toggle back to the entity.
        holder.getView<CheckedTextView>(R.id.item_check).isChecked = item.check
        holder.setText(R.id.item_order_time, DateUtils.formatDateTime(item.createTime.toLongOrDefault()))
                .setText(R.id.item_order_status, item.statusStr)

        val priceStr = "共${item.goodsCount}件商品，实收(含运费)：${item.payAmountStr}"
        val spannable = SpannableString(priceStr)
        // E.g. goodsCount 3 and payAmountStr "¥25.00" give "共3件商品，实收(含运费)：¥25.00", and the colour
        // covers "共3件商品，", from 0 up to the first "实收".
        spannable.setSpan(highlightColorSpan, 0, spannable.indexOf("实收"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val priceIndex = spannable.indexOf(item.payAmountStr)
        // In that example the size span covers "¥", the first character of the first match; bold
        // then covers "25" and countSizeSpan the last three, ".00", so the ranges stay in order
        // only if payAmountStr has at least four characters.
        spannable.setSpan(priceSizeSpan, priceIndex, priceIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val priceEndIndex = priceIndex + 1
        spannable.setSpan(countSizeSpan, spannable.length - 3, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(boldStyleSpan, priceEndIndex, spannable.length - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.setText(R.id.item_order_price, spannable)

        // A fresh adapter is attached on every bind and is given a copy of goodsList via
        // toMutableList.
        val adapter = RawOrderGoodsAdapter()
        holder.getView<RecyclerView>(R.id.item_goods_rv).adapter = adapter
        adapter.setNewInstance(item.goodsList.toMutableList())
    }
}
