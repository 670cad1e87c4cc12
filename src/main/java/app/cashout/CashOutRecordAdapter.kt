/*
 * Binds cash-out records into list rows, and the list can page in more records through
 * LoadMoreModule.
 */
package app.cashout

import com.cn.quatarel.R
import com.chad.library.adapter.base.module.LoadMoreModule
import app.adapter.BaseQuickAdapter2
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.CashOutRecordEntity

class CashOutRecordAdapter :
  BaseQuickAdapter2<CashOutRecordEntity, BaseViewHolder>(R.layout.item_cash_out_record, ArrayList()),
  LoadMoreModule {
  override fun convert(helper: BaseViewHolder, item: CashOutRecordEntity) {
    // Status "-2" is the only case that greys the state text and lets the error row show, and the
    // error row then shows only if failReason is non-empty. Any other status uses the primary
    // colour and hides the error row.
    helper.setText(R.id.tvValue, item.amountStr)
      .setText(R.id.tvTitle, item.content)
      .setText(R.id.tvTime, item.timeStr)
      .setText(R.id.tvState, item.statusStr)
      .setTextColorRes(
        R.id.tvState,
        if (item.status == "-2") R.color.colorTextSecondary
        else R.color.colorPrimaryLight
      )
      .setGone(
        R.id.llErrorPrompt,
        item.failReason.isEmpty() || item.status != "-2"
      )
      .setText(R.id.tvErrorPrompt, item.failReason)
  }
}
