package app.label

import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.CustomerEntity
import r1.e_2
import v1.d_2

class CustomerAdapter: d_2<CustomerEntity, BaseViewHolder>(R.layout.item_customer, ArrayList()), e_2 {
    /**
     * Totals are shown exactly as they are received, with no number formatting.
     */
    override fun r(holder: BaseViewHolder, item: CustomerEntity) {
        holder.loadImage(R.id.avatar, item.avatar, 50f, 50f, 2131165367, 2131165367)
            .setText(R.id.title, item.nickname)
            .setText(R.id.isOpen, item.mobile)
            .setText(R.id.desc, "累计消费金额(元)：${item.totalAmount}")
            .setText(R.id.statusTitle, "累计消费订单数：${item.totalOrderCount}")
    }
}
