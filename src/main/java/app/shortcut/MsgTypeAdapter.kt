/*
 * Lays out each message type as an item one fifth of the screenWidth value wide, e.g. 1080 gives
 * 216, with its icon, name and an unread badge capped at "99+".
 */
package app.shortcut

import android.view.ViewGroup
import app.adapter.BaseQuickAdapter2
import app.util.ToastUtils
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.MsgTypeEntity

class MsgTypeAdapter: BaseQuickAdapter2<MsgTypeEntity,BaseViewHolder>(R.layout.item_home_msg_type) {
    override fun convert(holder: BaseViewHolder, item: MsgTypeEntity) {
        val width = ToastUtils.screenWidth()/5
        // Integer division drops the remainder, e.g. 1082 also gives 216.
        holder.itemView.layoutParams = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        holder.loadImage(R.id.iv_hmt_icon,item.icon,40f,40f)
            .setText(R.id.tv_hmt_name,item.name)
            .setVisible(R.id.tv_hmt_num,item.unReadNum>0)
            .setText(R.id.tv_hmt_num,if (item.unReadNum>99) "99+" else item.unReadNum.toString())
    }
}
