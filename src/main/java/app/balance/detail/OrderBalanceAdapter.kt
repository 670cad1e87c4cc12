/*
 * Renders balance list entries into item_order_balance rows, with load-more support. Each row gets
 * its image, order status, time and price. The order id view shows the order type followed by the
 * serial number, with only the type prefix styled.
 */
package app.balance.detail

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import app.adapter.BaseQuickAdapter2
import com.chad.library.adapter.base.module.LoadMoreModule
import app.span.SpanColorStyle
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.BalanceDetailListEntity
import java.util.ArrayList

class OrderBalanceAdapter :
    BaseQuickAdapter2<BalanceDetailListEntity, BaseViewHolder>(R.layout.item_order_balance, ArrayList()),
    LoadMoreModule {

    /**
     * A single span object is held by the adapter and attached again in every bind.
     */
    private val spanColorStyle =
        SpanColorStyle(0f, 3f, 12f, 0f, 5f, Color.WHITE, 0xffff4343.toInt(), 0xffff7444.toInt(), 2f)


    override fun convert(holder: BaseViewHolder, item: BalanceDetailListEntity) {
        // Only a transactionType of exactly "1" colors the price blue_default; every other value
        // gives orange.
        holder.loadImage(
            R.id.iv_order_img,
            item.imageUrl,
            32f,
            32f
        )
            .setText(R.id.tv_order_state, item.orderStatusStr)
            .setText(R.id.tv_order_time, item.timeStr)
            .setText(R.id.tv_order_price,item.payAmountStr)
            .setTextColorRes(R.id.tv_order_price,  if (item.transactionType=="1") R.color.blue_default else R.color.orange)


        val string = SpannableString("${item.orderTypeStr}${item.snStr}")
        // The styled range is 0 to the prefix length, so type "AB" plus serial "123" styles just
        // "AB". The exclusive bounds keep insertions at either edge unstyled.
        string.setSpan(spanColorStyle, 0, item.orderTypeStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        holder.setText(R.id.tv_order_id, string)
    }
}
