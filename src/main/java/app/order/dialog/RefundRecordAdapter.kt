/*
 * Binds refund records into rows showing the completion time, parsed and then formatted, and the
 * refund amount with a ¥ prefix.
 */
package app.order.dialog

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import app.adapter.BaseQuickAdapter2
import app.util.format
import app.util.parseTime
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.BusinessRecordsEntity

class RefundRecordAdapter : BaseQuickAdapter2<BusinessRecordsEntity, BaseViewHolder>(R.layout.order_adapter_refund_item, ArrayList()) {
    override fun convert(holder: BaseViewHolder, item: BusinessRecordsEntity) {
        with(holder) {
            setText(R.id.tv_time, "退款时间：${format(parseTime(item.completeTime))}")
            val high = SpannableString("退款金额：¥${item.refundAmount}")
            // Bold starts at index 5, just past the five-character label 退款金额：. The ¥ sign and the
            // amount are therefore bold through the end of the string.
            high.setSpan(StyleSpan(Typeface.BOLD), 5, high.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setText(R.id.tv_refund_amount, high)
        }
    }
}
