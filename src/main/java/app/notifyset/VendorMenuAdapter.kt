/*
 * Binds each vendor menu entry to a row by hiding the gap view and showing its name. Only the item
 * with code "1" gets a tip derived from the session's real-name status, which is read each time
 * the row binds.
 */
package app.notifyset

import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.VendorManageMenuEntity
import app.prefs.UserSession
import app.adapter.BaseQuickAdapter2

class VendorMenuAdapter(data: MutableList<VendorManageMenuEntity> = arrayListOf()) :
    BaseQuickAdapter2<VendorManageMenuEntity, BaseViewHolder>(R.layout.list_item_vendor_manage_menu, data) {
    override fun convert(holder: BaseViewHolder, item: VendorManageMenuEntity) {
        holder.setGone(R.id.gap, true)
            .setText(R.id.tv_menu, item.name)
        if (item.code == "1") {
            // Status codes "1" to "4" map to verification labels; any other status shows empty
            // text.
            val text = when (UserSession.getRealNameStatus()) {
                "1" -> "未认证"
                "2" -> "实名审核中"
                "3" -> "实名失败"
                "4" -> "已认证"
                else -> ""
            }
            holder.setText(R.id.tv_tips, text)
        } else {
            // Cleared explicitly because a recycled holder could still show another row's tip.
            holder.setText(R.id.tv_tips, "")
        }
    }
}
