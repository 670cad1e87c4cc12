package app.verify2

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import app.core.AppContextHolder
import app.util.applySpan
import app.util.applySpanToCopy
import v1.BaseListAdapter

class RightsAdapter() : BaseListAdapter<RightsCancelViewModel.RightsItem, BaseViewHolder>(R.layout.verify_right_item, ArrayList()) {

    /**
     * One span instance serves every row and every label.
     */
    val highlightColor = ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.context, R.color.text_8_color))

    override fun bindItem(holder: BaseViewHolder, item: RightsCancelViewModel.RightsItem) {
        // Counts are read at bind time, so a later verifyTimes change shows only after a rebind.
        // The second argument is the label prefix given to the span helper. For validity it must
        // occur inside timeRangeStr.
        holder.setText(R.id.tvRightName, "权益名称：${item.name}".applySpanToCopy(highlightColor, "权益名称："))
            .setText(R.id.tvVerifyCount, SpannableString("核销次数：${item.verifyTimes.get()}").applySpan(highlightColor, "核销次数："))
            .setText(R.id.tvRightsCardName, SpannableString("所属权益卡：${item.cardName}").applySpan(highlightColor, "所属权益卡："))
            .setText(R.id.tvValidTime, SpannableString(item.timeRangeStr.toString()).applySpan(highlightColor, "有效期："))
    }
}
