/*
 * Shows the two-level goods group tree. Each top-level row holds a nested list of its children and
 * can be expanded. Both levels can be reordered by dragging from the handle. Every row's child
 * adapter shares one drag listener with the top level, and the end of any drag hands the current
 * top-level list to the constructor callback. The expand state comes from each entity's expand
 * flag, so the owning screen toggles it and rebinds.
 */
package app.goods.group

import app.adapter.BaseQuickAdapter2
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.GoodsGroupEntity
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.util.getItemView

class GoodsGroupAdapter(private val onItemDragEnd: (List<GoodsGroupEntity>) -> Unit) :

    BaseQuickAdapter2<GoodsGroupEntity, GoodsGroupAdapter.GoodsGroupViewHolder>(R.layout.item_goods_group_1, ArrayList()),

    DraggableModule {

    /**
     * The same listener is handed to every row's child adapter, so a drag in either level passes
     * this adapter's top-level data to the constructor callback when the drag ends.
     */
    var dragListener: OnItemDragListener = object : OnItemDragListener {
        override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {

        }

        override fun onItemDragMoving(
            source: RecyclerView.ViewHolder?, from: Int, target: RecyclerView.ViewHolder?, to: Int
        ) {

        }

        override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
            onItemDragEnd.invoke(data)
        }
    }
        /**
         * Readable from outside but never replaced, so the instance given to the child adapters
         * stays the one registered here.
         */
        private set

    init {
        // Arrow taps are reported through the child-click listener, leaving expand toggling to the
        // owner.
        addChildClickViewIds(R.id.iv_expand_arrow)
        draggableModule.isDragEnabled = true
        draggableModule.isSwipeEnabled = false
        // Dragging starts only from the handle view, not from a long press anywhere on the row.
        draggableModule.toggleViewId = R.id.iv_drag_button
        // The property initialiser runs before this init block because it is declared above it, so
        // the listener is never null here.
        draggableModule.setOnItemDragListener(dragListener)
    }

    override fun convert(holder: GoodsGroupViewHolder, item: GoodsGroupEntity) {
        holder.setText(R.id.tv_goods_group_name, item.name)
            .getView<ImageView>(R.id.iv_expand_arrow).apply {
                // Expanded rows show the arrow at 0 degrees; collapsed rows turn it to -90.
                rotation = if (item.expand) {
                    0f
                } else {
                    -90f
                }
            }

        // Holders are recycled, so the child list is reset on every bind. This keeps children from
        // showing under the wrong parent.
        holder.childAdapter.setList(item.children)
        holder.getView<RecyclerView>(R.id.rv_child_groups).apply {
            visibility = if (item.expand) View.VISIBLE else View.GONE
            adapter = holder.childAdapter
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): GoodsGroupViewHolder {
        // The holder is built directly so that each one receives the shared drag listener.
        return GoodsGroupViewHolder(parent.getItemView(R.layout.item_goods_group_1), dragListener)
    }

    override fun onItemViewHolderCreated(viewHolder: GoodsGroupViewHolder, viewType: Int) {
        viewHolder.setGone(R.id.iv_drag_button, false).setGone(R.id.iv_expand_arrow, false)
    }

    /**
     * Each holder owns one child adapter for its whole life and reuses it across binds.
     */
    class GoodsGroupViewHolder(view: View, private val itemDragListener: OnItemDragListener) :
        BaseViewHolder(view) {
        val childAdapter = ChildGoodsGroupAdapter()

        /**
         * Child rows are configured like the top level: drag from the handle only, no swipe, and
         * the same listener.
         */
        init {
            childAdapter.draggableModule.isDragEnabled = true
            childAdapter.draggableModule.isSwipeEnabled = false
            childAdapter.draggableModule.toggleViewId = R.id.iv_drag_button
            childAdapter.draggableModule.setOnItemDragListener(itemDragListener)
        }
    }

}
