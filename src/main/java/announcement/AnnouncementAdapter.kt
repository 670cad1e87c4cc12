/*
 * Binds each VendorAnnouncementEntity to one item_vendor_announcement row; implementing
 * LoadMoreModule gives the adapter a load-more module, so later pages can be appended to the list.
 */
package announcement

import app.adapter.BaseQuickAdapter2
import com.chad.library.adapter.base.module.LoadMoreModule
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.VendorAnnouncementEntity

/** The shop's announcements: text and the time each was published. */
class AnnouncementAdapter :
    BaseQuickAdapter2<VendorAnnouncementEntity, BaseViewHolder>(R.layout.item_vendor_announcement, ArrayList()),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: VendorAnnouncementEntity) {
        // setText returns the holder, so both texts are set on the same row in one chain.
        holder.setText(R.id.tv_content, item.content)
            .setText(R.id.tv_time, item.createTime)
    }
}
