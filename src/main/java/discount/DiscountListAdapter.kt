/*
 * Binds each discount activity row to its name, time, status-dependent icons and edit label, and
 * to a nested horizontal list of product images. The nested list gets its own adapter and a scroll
 * listener. When that list scrolls to load more and already holds at least 10 products,
 * `selectionListener` receives the row's `id`. The five registered child views deliver their
 * clicks through the base adapter's child-click mechanism.
 */
package discount

import android.util.TypedValue
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter.BaseQuickAdapter2
import app.core.AppContextHolder
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.DiscountListEntity
import decoration.header.SpacingItemDecoration
import com.chad.library.adapter.base.module.LoadMoreModule
import app.scroll.LoadMoreScrollListener

class DiscountListAdapter(
) : BaseQuickAdapter2<DiscountListEntity, BaseViewHolder>(R.layout.item_discount_list, arrayListOf()), LoadMoreModule {
    var selectionListener: ((String) -> Unit)? = null
    /**
     * A single instance is shared by all rows. The 10dp is converted to pixels once, at
     * construction, using the app context's display metrics.
     */
    val spaceDecoration = SpacingItemDecoration(
        0, 0, TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 10f,
            AppContextHolder.context.resources.displayMetrics
        ).toInt(), 0
    )

    init {
        addChildClickViewIds(
            R.id.iv_open_discount_action,
            R.id.tv_edit,
            R.id.tv_share,
            R.id.iv_open_delete,
            R.id.tv_open_close_discount_activity
        )
    }

    override fun convert(holder: BaseViewHolder, item: DiscountListEntity) {
        holder.setText(R.id.tv_promotion_name, item.activityName)
            .setText(R.id.tv_promotion_time, item.activityTime)
        // Status 1 hides `img_edit` and shows `img_preview`, and every other status does the
        // reverse.
        if (item.status == 1) {
            holder.setGone(R.id.img_edit, true)
                .setGone(R.id.img_preview, false)
        } else {
            holder.setGone(R.id.img_edit, false)
                .setGone(R.id.img_preview, true)
        }
        // Status 2 gets the "查看" label and the check icon, and every other status gets "编辑" and
        // the edit icon.
        if (item.status == 2) {
            val view = holder.getView<TextView>(R.id.tv_edit)
            view.text = "查看"
            view.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    view.context,
                    R.drawable.svg_check
                ), null, null, null
            )
        } else {
            val view = holder.getView<TextView>(R.id.tv_edit)
            view.text = "编辑"
            view.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    view.context,
                    R.drawable.svg_edit
                ), null, null, null
            )
        }
        val recyclerView = holder.getView<RecyclerView>(R.id.rv_products)
        // A new image adapter is created on every bind, so a recycled row never keeps the previous
        // item's products.
        val adapter = ProductImageAdapter()
        // Rows are recycled, so without this guard the shared decoration would be added again on
        // each bind and the spacing would grow.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(spaceDecoration)
        }
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = adapter
        adapter.setList(item.timeLimitedDiscountProductRespVOList)
        // Old listeners are removed first, so a recycled row cannot report the `id` of an item it
        // showed earlier.
        recyclerView.clearOnScrollListeners()
        recyclerView.addOnScrollListener(object : LoadMoreScrollListener() {
            override fun onLoadMore() {
                // Lists with fewer than 10 products never ask for more.
                if (adapter.data.size >= 10) {
                    selectionListener?.invoke(item.id)
                }
            }

        })
    }

}
