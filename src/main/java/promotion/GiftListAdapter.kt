/*
 * Binds gift rows with image, name, price, stock and claim limit. The row's checked box follows
 * each entity's checked flag, and LoadMoreModule gives the list paging.
 */
package promotion

import app.adapter.BaseQuickAdapter2
import android.widget.CheckedTextView
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.GiftInfoEntity
import java.util.ArrayList
import com.chad.library.adapter.base.module.LoadMoreModule

class GiftListAdapter : BaseQuickAdapter2<GiftInfoEntity, BaseViewHolder>(R.layout.item_multi_choice_gift, ArrayList()), LoadMoreModule {

    private var itemId: Long = 0
    override fun getItemId(position: Int): Long {
        return itemId
    }

    override fun convert(holder: BaseViewHolder, item: GiftInfoEntity) {
        holder.loadImage(R.id.iv_gift, item.spuImgUrl, 90f, 90f)
            .setText(R.id.tv_name, item.activityName)
            .setText(R.id.tv_price, item.skuPriceStr)
            .setText(R.id.tv_count, "库存:" + item.skuStoreCount)
            .setText(R.id.tv_limit, "限领次数:" + item.perLimitStr)
        // The box is set from the model on every bind, so a recycled row never keeps the previous
        // item's state.
        val checkbox = holder.getView<CheckedTextView>(R.id.ctv_checked)
        checkbox.isChecked = item.checked
    }
}
