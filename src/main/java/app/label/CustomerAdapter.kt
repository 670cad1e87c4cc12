/*
 * Shows each CustomerEntity as an item_customer row with the avatar, nickname, mobile number and
 * two summary lines for total spending and total order count. LoadMoreModule lets the list ask for
 * further pages.
 */
package app.label

import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.CustomerEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

class CustomerAdapter: BaseQuickAdapter<CustomerEntity, BaseViewHolder>(R.layout.item_customer, ArrayList()), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CustomerEntity) {
        // The avatar is loaded at 50 by 50, with ic_avatar_normal passed as both fallback
        // drawables; the mobile number goes into the view with id isOpen.
        holder.loadImage(R.id.avatar, item.avatar, 50f, 50f, R.drawable.ic_avatar_normal, R.drawable.ic_avatar_normal)
            .setText(R.id.title, item.nickname)
            .setText(R.id.isOpen, item.mobile)
            .setText(R.id.desc, "累计消费金额(元)：${item.totalAmount}")
            .setText(R.id.statusTitle, "累计消费订单数：${item.totalOrderCount}")
    }
}
