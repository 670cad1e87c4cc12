package app.profile

import app.adapter.BaseQuickAdapter2
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder

/** The account-cancel notice: one row per tip the backend sends (getCancelTips). */
class CancelAccountAdapter : BaseQuickAdapter2<String, BaseViewHolder>(R.layout.item_cancel_tip, ArrayList()) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvTip, item)
    }
}
