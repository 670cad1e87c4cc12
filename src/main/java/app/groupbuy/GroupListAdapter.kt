/*
 * Binds GroupListEntity rows of a paged list into item_group_list. It fills in the text fields and
 * product image and registers five action views for child-click callbacks. A mode flag decides
 * whether the preview button or the share button is shown on each row.
 */
package app.groupbuy

import app.adapter.BaseQuickAdapter2
import com.chad.library.adapter.base.module.LoadMoreModule
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.GroupListEntity

class GroupListAdapter : BaseQuickAdapter2<GroupListEntity, BaseViewHolder>(
    R.layout.item_group_list, mutableListOf()
), LoadMoreModule {

    /**
     * A value of 1 selects the share layout; any other value selects the preview layout.
     */
    private var mode = 0

    init {
        // Only views registered here report taps through the child click listener of the adapter.
        addChildClickViewIds(
            R.id.tv_prev,
            R.id.tv_share,
            R.id.tv_end,
            R.id.tv_detail,
            R.id.tv_delete
        )
    }


    /**
     * The group size shows the raw groupSize string with a fixed suffix.
     */
    override fun convert(holder: BaseViewHolder, item: GroupListEntity) {
        holder.setText(R.id.tvGroupName, item.activityName)
            .setText(R.id.tvTime, item.activityTime)
            .setText(R.id.tvProductName, item.spuName)
            .setText(R.id.tvPrice, item.activityPrice)
            .loadImage(
                R.id.ivProduct,
                item.spuImgUrl
            )
            .setText(
                R.id.tvPersonNum,
                item.groupSize + "人团"
            )
        // Mode 1 shows the share button and hides the preview button; any other mode does the reverse.
        if (mode == 1) {
            holder.setGone(R.id.tv_prev, true).setGone(R.id.tv_share, false)
        } else {
            holder.setGone(R.id.tv_prev, false).setGone(R.id.tv_share, true)
        }
    }

    /**
     * This only stores the mode. Rows that are already bound keep their old buttons until the
     * adapter rebinds them.
     */
    fun setMode(mode: Int) {
        this.mode = mode
    }
}
