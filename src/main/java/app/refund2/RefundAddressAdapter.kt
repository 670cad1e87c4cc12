/*
 * Binds refund address entities into list rows that show the name, the mobile number, the area
 * joined to the street address, and a checked default marker.
 */
package app.refund2

import android.widget.CheckedTextView
import app.adapter.BaseQuickAdapter2
import com.chad.library.adapter.base.module.LoadMoreModule
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.RefundAddressEntity

/**
 * 商家收货地址列表
 */
class RefundAddressAdapter : BaseQuickAdapter2<RefundAddressEntity, BaseViewHolder>(R.layout.item_refund_address, ArrayList()), LoadMoreModule {

    init {
        // Taps on the default marker and the delete view are reported as child clicks to the
        // hosting screen.
        addChildClickViewIds(R.id.cb_default, R.id.tvDelete)
    }

    override fun convert(holder: BaseViewHolder, item: RefundAddressEntity) {
        holder.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_mobile, item.mobile)
                .setText(R.id.tv_address, "${item.area}${item.address}")
        holder.getView<CheckedTextView>(R.id.cb_default).isChecked = item.default
    }

}
