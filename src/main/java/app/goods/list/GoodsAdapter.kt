/*
 * Binds one goods row of the batch-manage list: a check mark from the item's check flag, then
 * picture, name, price, stock and accumulated sales. LoadMoreModule gives the list its load-more
 * footer.
 */
package app.goods.list

import android.widget.CheckedTextView
import app.adapter.BaseQuickAdapter2
import com.chad.library.adapter.base.module.LoadMoreModule
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.GoodsEntity

/** The batch-manage list's rows (GoodsListFragment): a check mark per goods item, its picture, name, price, stock and sales. */
class GoodsAdapter : BaseQuickAdapter2<GoodsEntity, BaseViewHolder>(R.layout.delivery_goods_item, ArrayList()), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: GoodsEntity) {
        // The check mark is set on every bind, so a recycled row never keeps another item's state.
        holder.getView<CheckedTextView>(R.id.check).isChecked = item.check
        // The picture is loaded at 90 by 90. The setText chain works because loadImage returns the
        // holder.
        holder.loadImage(R.id.avatar, item.imageUrl, 90f, 90f)
            .setText(R.id.name, item.name)
            .setText(R.id.price, item.priceStr)
            .setText(R.id.spec, "库存：${item.storeCount}件")
            .setText(R.id.num, "累计销量：${item.saleCount}")
            .setGone(R.id.status, true)
    }
}
