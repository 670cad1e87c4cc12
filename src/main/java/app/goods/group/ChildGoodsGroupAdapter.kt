/*
 * Binds second-level goods groups to rows that show the group name with the drag handle, and hides
 * the edit, add-child and expand controls. Dragging is switched on and wired up by the parent
 * adapter's view holder, not here.
 */
package app.goods.group

import app.adapter.BaseQuickAdapter2
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.GoodsGroupEntity
import com.chad.library.adapter.base.module.DraggableModule

class ChildGoodsGroupAdapter :
    BaseQuickAdapter2<GoodsGroupEntity, BaseViewHolder>(R.layout.item_goods_group_2, ArrayList()),
    DraggableModule {

    override fun convert(holder: BaseViewHolder, item: GoodsGroupEntity) {
        holder.setText(R.id.tv_goods_group_name, item.name)
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Runs once per created holder, so these visibility choices persist through recycling and
        // aren't repeated on each bind.
        viewHolder.setGone(R.id.iv_drag_button, false).setGone(R.id.iv_edit_group, true)
            .setGone(R.id.iv_drag_button, false).setGone(R.id.iv_add_child, true)
            .setGone(R.id.iv_expand_arrow, true)
    }
}
