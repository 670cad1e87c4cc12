/*
 * Binds one promoter audit entry per row of a load-more list. Each summary line keeps its label in
 * the default color and paints its value part with color_333333. The audit status decides which
 * extra sections stay visible.
 */
package app.promoter

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.module.LoadMoreModule
import app.adapter.BaseQuickAdapter2
import app.core.AppContextHolder
import app.util.applySpanToCopy
import app.util.formatDateTime
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.PromoterAuditEntity

class PromoterAuditAdapter : BaseQuickAdapter2<PromoterAuditEntity, BaseViewHolder>(R.layout.item_promoter_audit, ArrayList()), LoadMoreModule {
    init {

        // Registers the pass and reject buttons so that their taps go to the adapter's child click
        // listener instead of the row click.
        addChildClickViewIds(R.id.pass, R.id.reject)
    }

    override fun convert(holder: BaseViewHolder, item: PromoterAuditEntity) {
        val theme = AppContextHolder
        holder.loadImage(R.id.avatar, item.avatar)
            .setText(R.id.nick_name, item.nickName)
            .setText(R.id.mobile, SpannableString("手机号：${item.mobile}").applySpanToCopy(ForegroundColorSpan(ContextCompat.getColor(theme.context, R.color.color_333333)), item.mobile))
            .setText(R.id.amount, SpannableString("累计消费金额：${item.transactionAmountTotal}元").applySpanToCopy(ForegroundColorSpan(ContextCompat.getColor(theme.context, R.color.color_333333)), "${item.transactionAmountTotal}元"))
            .setText(R.id.order_count, SpannableString("累计订单数 ：${item.orderTotal}笔").applySpanToCopy(ForegroundColorSpan(ContextCompat.getColor(theme.context, R.color.color_333333)), "${item.orderTotal}笔"))
            .setText(R.id.apply_time, SpannableString("申请时间：${item.applyTime.formatDateTime()}").applySpanToCopy(ForegroundColorSpan(ContextCompat.getColor(theme.context, R.color.color_333333)), item.applyTime.formatDateTime()))
            .setText(R.id.reject_reason_content, item.auditMessage)
            .setGone(R.id.reject_reason_layout, item.auditStatus != "2")
            .setGone(R.id.audit_divider, item.auditStatus != "0")
            .setGone(R.id.audit_buttons, item.auditStatus != "0")
    }
}
