/*
 * Renders a load-more list that mixes group head rows and member rows, with paging hooks supplied
 * by LoadMoreModule. The entity's item type 0 picks the head layout and 1 the member layout. Each
 * bind first sets the row's top margin and then fills the views for the row's kind.
 */
package app.groupbuy

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cn.quatarel.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import app.core.AppContextHolder
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.GroupDataItemEntity

class GroupDataAdapter : BaseMultiItemQuickAdapter<GroupDataItemEntity, BaseViewHolder>(ArrayList()),
    LoadMoreModule {

    init {
        addItemType(0, R.layout.group_data_head)
        addItemType(1, R.layout.group_data_item)
    }

    override fun convert(holder: BaseViewHolder, item: GroupDataItemEntity) {
        // Every head except the first one gets a 10dp gap above it
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // The 10dp gap is converted to pixels with the current display density, so at density 3 a
        // head below position 0 gets a 30px margin.
        layoutParams.topMargin = if (holder.adapterPosition == 0 || item !is GroupDataItemEntity.DataItemHead)
            0
        else TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10f,
            AppContextHolder.context.resources.displayMetrics
        ).toInt()
        // Holders are recycled, so the margin must be set on every bind, including back to 0, and
        // the params are reassigned so the view picks up the change.
        holder.itemView.layoutParams = layoutParams
        when (item) {
            is GroupDataItemEntity.DataItemHead -> {
                val missText = holder.getView<TextView>(R.id.tv_miss_people)
                // A zero or negative missing count hides the label instead of showing it.
                if (item.missCount > 0) {
                    missText.text = "差${item.missCount}人"
                    missText.visibility = View.VISIBLE
                } else {
                    missText.visibility = View.GONE
                }
                val statusText = holder.getView<TextView>(R.id.tv_status)
                // Status 1 shows success in dark grey and 2 shows failure in red; any other value
                // hides the label.
                when (item.status) {
                    1 -> {
                        statusText.text = "成功"
                        statusText.visibility = View.VISIBLE
                        statusText.setTextColor(0xFF222222.toInt())
                    }
                    2 -> {
                        statusText.text = "失败"
                        statusText.visibility = View.VISIBLE
                        statusText.setTextColor(0xFFF94048.toInt())
                    }
                    else -> statusText.visibility = View.GONE
                }
            }
            is GroupDataItemEntity.DataItemContent -> {
                holder.loadImage(R.id.civ_avatar, item.avatarUrl, 50f, 50f)
                    .setText(R.id.tv_user_name, item.nickName)
                    .setText(R.id.tv_join_time,
                        item.joinTime + if (item.joinType == 1) "开团" else "参团"
                )
            }
        }
    }
}
