/*
 * Displays groups in a single layout for selection. Each row gets its name, its expand arrow and a
 * checkbox that mirrors item.checked. Top-level rows (empty parentId) show the arrow, rotated 0
 * when expanded and -90 when collapsed. Child rows hide the arrow and append the goods count. Only
 * clicks on the arrow are reported as child clicks.
 */
package app.goods.group

import android.widget.CheckedTextView
import android.widget.ImageView
import app.adapter.BaseQuickAdapter2
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.GoodsGroupEntity

class GroupLevel2Adapter : BaseQuickAdapter2<GoodsGroupEntity, BaseViewHolder>(R.layout.goods_item_group,ArrayList<GoodsGroupEntity>()){
    init {
        addChildClickViewIds(R.id.check_expand)
    }

    /**
     * The no-argument getItemId returns this value; it takes no position.
     */
    var stableId: Long = 0
    fun getItemId(): Long {
        return stableId
    }

    override fun convert(holder: BaseViewHolder, item: GoodsGroupEntity) {
        // Top-level groups show the expand arrow, child groups show their goods count
        if(item.parentId.isEmpty()){
            holder.setText(R.id.tv_name,item.name).setGone(R.id.check_expand,false)
            holder.getView<ImageView>(R.id.check_expand).rotation = if (item.expand) 0f else -90f
        }else{
            holder.setText(R.id.tv_name,item.name+"（${item.goodsCount}）").setGone(R.id.check_expand,true)
        }
        // The checkbox is bound on every convert, so a recycled view never keeps another item's
        // checked state.
        holder.getView<CheckedTextView>(R.id.tv_checkbox).isChecked = item.checked
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, position: Int) {
        // When the argument is 0, the thumbnail and delete icon are hidden and the checkbox is
        // shown, the reverse of the tree adapter.
        if (position == 0) {
            viewHolder.setGone(R.id.iv_thumb,true).setGone(R.id.tv_checkbox,false).setGone(R.id.iv_delete,true)
        }
    }
}
