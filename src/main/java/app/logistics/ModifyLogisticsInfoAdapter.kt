/*
 * Binds one card per package in a logistics-edit list through data binding. Delivery type "0"
 * hides the company, tracking number, contact and remark rows. The card title is numbered from the
 * adapter position, and each card gets its own nested goods adapter. Clicks on the three
 * registered child views go to the adapter's child click listener, for the host screen to handle.
 */
package app.logistics

import android.view.View
import app.adapter.BaseBindingAdapter
import app.databinding.FormBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.GoodsEntity
import com.cn.quatarel.repository.entity.ModifyLogisticsInfoEntity

class ModifyLogisticsInfoAdapter : BaseBindingAdapter<ModifyLogisticsInfoEntity, FormBinding, BaseViewHolder>(R.layout.app_recycle_item_modify_logistics) {
    init {
        // Registering these ids is what routes taps on the delivery type, scan icon and track
        // selector to the child click listener.
        addChildClickViewIds(R.id.deliveryType, R.id.icon_scan, R.id.selectTrack)
    }

    override fun convert(helper: BaseViewHolder, binding: FormBinding, item: ModifyLogisticsInfoEntity) {
        binding.item = item
        binding.deliveryTypeText.text = item.deliveryTypeStr
        binding.companyRow.visibility = if (item.deliveryType == "0") View.GONE else View.VISIBLE
        binding.trackNoRow.visibility = if (item.deliveryType == "0") View.GONE else View.VISIBLE
        binding.contactRow.visibility = if (item.deliveryType == "0") View.GONE else View.VISIBLE
        binding.remarkRow.visibility = if (item.deliveryType == "0") View.GONE else View.VISIBLE

        // Numbering starts at 1: position 0 shows 包裹1.
        binding.packageIndexText.text = "包裹${helper.adapterPosition + 1}"

        binding.goodsRecyclerView.visibility = if (item.goodsList.isEmpty()) View.GONE else View.VISIBLE
        binding.goodsHeader.visibility = if (item.goodsList.isNotEmpty()) View.VISIBLE else View.GONE
        // A fresh adapter is created on every bind, so goods state never carries over between
        // recycled cards. It receives a mutable copy made by toMutableList.
        val adapter: BaseQuickAdapter<GoodsEntity, BaseViewHolder> = GoodsAdapter2()
        binding.goodsRecyclerView.adapter = adapter
        adapter.setNewInstance(item.goodsList.toMutableList())
    }
}
