/*
 * Shows search results as single-layout rows. Each row loads the item's image as a 50 dp avatar
 * with a default fallback, shows the title and description, formats item.value as a time, and
 * hides the count badge. LoadMoreModule lets the host append further pages.
 */
package app.message.ui

import android.widget.ImageView
import app.adapter.BaseQuickAdapter2
import app.chat.ForegroundMonitor
import app.image.load
import com.chad.library.adapter.base.module.LoadMoreModule
import app.util.DateUtils
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder

class UserSearchAdapter : BaseQuickAdapter2<ForegroundMonitor.ServiceItem, BaseViewHolder>(
    R.layout.user_search_item, ArrayList<ForegroundMonitor.ServiceItem>()
), LoadMoreModule {


    override fun convert(holder: BaseViewHolder, item: ForegroundMonitor.ServiceItem) {
        (holder.getView(R.id.img_photo) as ImageView).load(
            item.imageUrl,
            50f,
            50f,
            R.drawable.ic_avatar_normal
        )
        // The count view is hidden on every bind, so no search row ever shows it.
        holder.setText(R.id.tv_name, item.title)
            .setText(R.id.tv_social_content, item.desc)
            .setVisible(R.id.tv_count, false)
            .setText(R.id.tv_time, DateUtils.formatTime(item.value))
    }

}
