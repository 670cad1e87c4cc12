/*
 * Binds rights card entries to list rows, and mixes in LoadMoreModule so the list can append
 * further pages.
 */
package app.customer.ui

import android.widget.CheckedTextView
import app.adapter.BaseQuickAdapter2
import com.chad.library.adapter.base.module.LoadMoreModule
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.RightsCardListEntity

class RightsCardAdapter2 :
    BaseQuickAdapter2<RightsCardListEntity, BaseViewHolder>(R.layout.item_right_card_list, ArrayList()),
    LoadMoreModule {

    var itemTime: Long = 0L
        private set

    override fun convert(holder: BaseViewHolder, item: RightsCardListEntity) {
        holder.setText(R.id.cxtType, item.typeStr)
            .setText(R.id.cxtTitle, item.name)
            .setText(R.id.cxtTime, item.timeRangeStr)
            .setText(R.id.cxtRight, item.rightsDesc)
            .setGone(R.id.ivCard,item.rightsDesc.isEmpty())
        holder.getView<CheckedTextView>(R.id.cxtChecked).apply {
                // check drives the tick state, while operable enables or disables the view.
                isChecked = item.check
                isEnabled = item.operable
            }
    }
}
