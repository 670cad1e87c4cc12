/*
 * Binds each full-reduction activity row. Its status decides which action buttons show, the text
 * colours, and whether the operate label reads view or edit. Each row holds a horizontal list of
 * product images, fed by a fresh LimitedImageAdapter on every bind. A ReductionScrollListener on
 * that list reports the row's id through onIdSelected when it reaches the end with enough images.
 */
package promotion

import app.adapter.BaseQuickAdapter2
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.ReductionListEntity
import decoration.header.SpacingItemDecoration
import java.util.ArrayList
import com.chad.library.adapter.base.module.LoadMoreModule
import app.core.AppContextHolder

class ReductionListAdapter : BaseQuickAdapter2<ReductionListEntity, BaseViewHolder>(R.layout.item_graph_reduction, ArrayList()), LoadMoreModule {
    init {
        // Clicks on these child views reach the adapter's child-click listener; other views in the
        // row do not.
        addChildClickViewIds(R.id.tv_end, R.id.tv_delete, R.id.btnShare, R.id.tv_data)
    }

    override fun convert(holder: BaseViewHolder, item: ReductionListEntity) {
        holder
            .setText(R.id.tv_title, item.activityName)
            .setText(R.id.tv_time, item.activityTime)
            .setGone(R.id.tv_gift_name, item.fullReductionActivityTypeStr.isEmpty())
            .setText(R.id.tv_gift_name, item.fullReductionActivityTypeStr)
            .setText(R.id.tv_condition, if (item.productFlag == "0") "全店自营商品" else "部分自营商品")
            .setGone(R.id.tv_end, item.status != 1)
            .setGone(R.id.tv_delete, item.status == 1)

        // Status 2 greys the text and shows the data icon. Every other status uses the darker
        // colour and the edit icon.
        if (item.status == 2) {
            holder.setTextColorRes(R.id.tv_title, R.color.gray8)
                .setTextColorRes(R.id.tv_condition, R.color.gray8)
            val view = holder.getView<TextView>(R.id.tv_operate)
            view.text = "查看"
            view.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(view.context, R.drawable.icon_data),
                null,
                null,
                null
            )
        } else {
            holder.setTextColorRes(R.id.tv_title, R.color.gray2)
                .setTextColorRes(R.id.tv_condition, R.color.gray2)
            val view = holder.getView<TextView>(R.id.tv_operate)
            view.text = "编辑"
            view.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(view.context, R.drawable.icon_edit),
                null,
                null,
                null
            )
        }

        val list = holder.getView<RecyclerView>(R.id.rv_product_list)
        val adapter = LimitedImageAdapter()
        with(list) {
            // Rows are recycled, so without this check each rebind would add the shared decoration
            // again and the spacing would stack.
            if (itemDecorationCount == 0) {
                addItemDecoration(itemDecoration)
            }
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = adapter
            adapter.setList(item.spuImageList.toMutableList())
        }
        // Old listeners are removed first, so a recycled list stops reporting the id of the item
        // it showed before.
        list.clearOnScrollListeners()
        list.addOnScrollListener(ReductionScrollListener(adapter, this, item))
    }

    /**
     * One decoration is shared by all rows; its third value is 10dp in pixels, e.g. 30 at density
     * 3. AppContextHolder.context must be ready when the adapter is constructed.
     */
    val itemDecoration =
        SpacingItemDecoration(
            0,
            0,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10f,
                AppContextHolder.context.resources.displayMetrics
            ).toInt(),
            0
        )

    /**
     * Set by the owner of the list. ReductionScrollListener calls it with the row's activity id.
     */
    var onIdSelected: ((String) -> Unit)? = null
}
