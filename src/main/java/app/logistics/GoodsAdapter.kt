/*
 * Binds goods rows with check mark, image, name, price, spec, count and refund status. Goods that
 * cannot ship are greyed and their check view disabled. At most two rows show until expansion is
 * allowed.
 */
package app.logistics

import app.adapter.BaseQuickAdapter2
import android.widget.CheckedTextView
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.GoodsEntity

class GoodsAdapter : BaseQuickAdapter2<GoodsEntity, BaseViewHolder>(R.layout.delivery_goods_item) {
    /**
     * Read only by getItemCount. After it changes, the adapter must be notified for the row count
     * to update.
     */
    var allowExpand :Boolean =false
    override fun convert(holder: BaseViewHolder, item: GoodsEntity) {
        holder.getView<CheckedTextView>(R.id.check).setChecked(item.check)
        // A disabled check view still shows item.check.
        holder.getView<CheckedTextView>(R.id.check).setEnabled(item.canShip)
        holder.loadImage(R.id.avatar, item.imageUrl,90f,90f)
            .setText(R.id.name, item.name)
            .setText(R.id.price, item.priceStr)
            .setText(R.id.spec, item.specDesc)
            .setText(R.id.num, "${item.num}件")
            .setText(R.id.status, item.refundStatusStr)
        if (item.canShip) {
            holder.setTextColorRes(R.id.name, R.color.color_333333)
                .setTextColorRes(R.id.price, R.color.color_333333)
                .setTextColorRes(R.id.spec, R.color.color_3d3d3d)
                .setTextColorRes(R.id.num, R.color.theme_color)
        } else {
            holder.setTextColorRes(R.id.name, R.color.color_cccccc)
                .setTextColorRes(R.id.price, R.color.color_cccccc)
                .setTextColorRes(R.id.spec, R.color.color_cccccc)
                .setTextColorRes(R.id.num, R.color.color_cccccc)
        }
    }

    override fun getItemCount(): Int {
        // With five items and allowExpand false this returns 2. With two or fewer items, or
        // allowExpand true, it returns the full size.
        if(data.size>2&&!allowExpand){
            return 2
        }else{
            return data.size
        }
    }
}
