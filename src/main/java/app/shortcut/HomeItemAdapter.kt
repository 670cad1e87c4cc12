/*
 * Shows the home message list, binding each service item's icon, title, description, unread badge
 * and time, and lets the list be replaced or re-sorted by value.
 */
package app.shortcut

import android.annotation.SuppressLint
import android.widget.ImageView
import app.adapter.BaseQuickAdapter2
import app.chat.ForegroundMonitor.ServiceItem
import app.image.load
import com.chad.library.adapter.base.module.LoadMoreModule
import app.util.DateUtils
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder

class HomeItemAdapter: BaseQuickAdapter2<ServiceItem,BaseViewHolder>(R.layout.item_home_msg_list, ArrayList()), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ServiceItem) {
        holder.getView<ImageView>(R.id.iv_hms_icon).load(item.imageUrl, 50f,50f, R.drawable.bg_image_empty)
        holder.setText(R.id.tv_hms_nick,item.title)
            .setText(R.id.tv_msg,item.desc)
            .setVisible(R.id.tv_hms_num,item.unreadCount>0)
            .setText(R.id.tv_hms_num,if (item.unreadCount>99) "99+" else item.unreadCount.toString())
            .setText(R.id.tv_hms_time, DateUtils.formatDateTime(item.value))
    }

    // Without new items, the current ones are re-sorted by value in descending order
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newData : List<ServiceItem>? = null) {
        // A given list is copied as is, without sorting; an empty list clears the rows.
        setNewData(newData?.toMutableList() ?: data.sortedWith(compareByDescending { it.value }).toMutableList())
        notifyDataSetChanged()
    }
}
