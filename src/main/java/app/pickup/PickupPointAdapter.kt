/*
 * Binds each pickup point to one list row, showing its name and mobile, and its area followed
 * directly by its address with no separator between them.
 */
package app.pickup

import app.adapter.BaseQuickAdapter2
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.PickupPointEntity

class PickupPointAdapter :
    BaseQuickAdapter2<PickupPointEntity, BaseViewHolder>(R.layout.item_pickup_point_list, arrayListOf()) {
    override fun convert(holder: BaseViewHolder, item: PickupPointEntity) {
        holder.setText(R.id.pointName, item.name)
            .setText(R.id.mobile, item.mobile)
            .setText(R.id.address, item.area + item.address)
    }
}
