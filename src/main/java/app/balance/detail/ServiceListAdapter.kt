/*
 * Binds each wallet service entry to an item showing its icon, requested at 32 by 32, and its
 * name.
 */
package app.balance.detail

import app.adapter.BaseQuickAdapter2
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.MyWalletEntity

class ServiceListAdapter :
    BaseQuickAdapter2<MyWalletEntity.ServiceListEntity, BaseViewHolder>(R.layout.item_service2, ArrayList()) {
    override fun convert(holder: BaseViewHolder, item: MyWalletEntity.ServiceListEntity) {
        holder
            .setImageUrl(R.id.ivIcon, item.icon, 32f, 32f)
            .setText(R.id.tvTitle, item.name)
    }
}
