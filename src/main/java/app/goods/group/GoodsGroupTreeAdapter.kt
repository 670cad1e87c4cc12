/*
 * Displays the group tree with two row types: type 0 uses the group layout and type 1 the child
 * layout. convert binds only type 0 rows. A row with an empty parentId shows its name and the
 * expand arrow, rotated 0 when expanded and -90 when collapsed. Other rows show the name with the
 * goods count in full-width brackets and hide the arrow.
 */
package app.goods.group

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.GoodsGroupEntity

class GoodsGroupTreeAdapter : BaseMultiItemQuickAdapter<GoodsGroupEntity, BaseViewHolder>(ArrayList()) {

    init {
        addItemType(0, R.layout.goods_item_group)
        addItemType(1, R.layout.goods_item_group_child)
        // Clicks on the delete icon and the expand arrow are reported through the child-click
        // listener.
        addChildClickViewIds(R.id.iv_delete,R.id.check_expand)
    }


    override fun convert(holder: BaseViewHolder, item: GoodsGroupEntity) {
        when(item.itemType){
            0 -> {
                if(item.parentId.isEmpty()){
                    holder.setText(R.id.tv_name,item.name).setGone(R.id.check_expand,false)
                    holder.getView<ImageView>(R.id.check_expand).rotation = if (item.expand) 0f else -90f
                }else{
                    holder.setText(R.id.tv_name,item.name+"（${item.goodsCount}）").setGone(R.id.check_expand,true)
                }
            }
        }
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, position: Int) {
        // When the argument is 0, the thumbnail and checkbox are hidden and the delete icon is
        // shown.
        if (position == 0) {
            viewHolder.setGone(R.id.iv_thumb,true).setGone(R.id.tv_checkbox,true).setGone(R.id.iv_delete,false)
        }
    }
}
