/*
 * Binds each cash-out account to a row with its logo, its name and a check mark taken from its
 * defaultFlag.
 */
package app.cashout

import android.widget.CheckedTextView
import com.cn.quatarel.R
import app.adapter.BaseQuickAdapter2
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.ApplyCashOutInitEntity

class AccountAdapter :
  BaseQuickAdapter2<ApplyCashOutInitEntity.AccountListEntity, BaseViewHolder>(R.layout.item_account, ArrayList()) {

  override fun convert(helper: BaseViewHolder, item: ApplyCashOutInitEntity.AccountListEntity) {
    // The check state is set on every bind, so a recycled row never keeps the previous account's
    // mark.
    helper.loadImage(
      R.id.ivAccountLogo,
      item.icon,
      32f,
      32f
    ).setText(R.id.tvAccount, item.name)

    (helper.getView(R.id.accountCheckbox) as CheckedTextView).isChecked = item.defaultFlag
  }
}
