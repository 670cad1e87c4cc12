/*
 * Binds each free-shipping list row: it shows the name, time and delivery-type text and switches
 * between two check icons by display mode. Mode 2 passes true as the gone flag for iv_checked and
 * false for iv_checkbox, and recolours the name. Every other mode does the opposite. Taps on
 * either icon are reported as child clicks.
 */
package app.promotion.freeshipping

import com.chad.library.adapter.base.module.LoadMoreModule
import app.adapter.BaseQuickAdapter2
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.FreeShippingListEntity

class FreeShippingListAdapter : BaseQuickAdapter2<FreeShippingListEntity, BaseViewHolder>(
    R.layout.item_free_shipping_layout, mutableListOf()
), LoadMoreModule {
    private var displayMode = 0

    init {
        addChildClickViewIds(R.id.iv_checked, R.id.iv_checkbox)
    }

    override fun convert(holder: BaseViewHolder, item: FreeShippingListEntity) {
        holder.setText(R.id.tv_activity_name, item.activityName)
            .setTextColorRes(
                R.id.tv_activity_name,
                if (displayMode == 2) R.color.color_8DF27E else R.color.color_262626
            )
            .setText(R.id.tv_activity_time, item.activityTime)
            .setText(R.id.tv_delivery_type_text, item.deliveryTypeStr)
            .setGone(R.id.iv_checked, displayMode == 2)
            .setGone(R.id.iv_checkbox, displayMode != 2)
    }

    /**
     * This only stores the mode. Rows already on screen keep their old look until the adapter is
     * notified and convert runs again.
     */
    fun setDisplayMode(displayMode: Int) {
        this.displayMode = displayMode
    }
}
