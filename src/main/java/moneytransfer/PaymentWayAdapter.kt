/*
 * Binds payment options to list rows, showing each option's icon, name and optional tip. The row
 * whose position equals selectedPosition is marked checked.
 */
package moneytransfer

import app.adapter.BaseQuickAdapter2
import android.widget.CheckedTextView
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.PayWayResultEntity

class PaymentWayAdapter :
    BaseQuickAdapter2<PayWayResultEntity.PaymentEntity, BaseViewHolder>(R.layout.item_pay_way, ArrayList()) {

    private var stableId: Long = 0

    /**
     * Defaults to 0, so the first row shows as checked until a caller changes it. Assigning it
     * does not refresh any rows by itself.
     */
    var selectedPosition: Int = 0

    fun getItemId(): Long {
        return stableId
    }


    override fun convert(holder: BaseViewHolder, item: PayWayResultEntity.PaymentEntity) {
        // The tip view is hidden when its text is empty. The divider is hidden only on the last
        // row, e.g. position 2 of a three-item list.
        holder.loadImage(R.id.ivIcon, item.icon, 32f, 32f, centerCrop = false)
            .setText(R.id.tvName, item.name)
            .setGone(R.id.tvTips, item.tips.isEmpty())
            .setText(R.id.tvTips, item.tips)
            .setGone(R.id.divider, holder.adapterPosition == data.size - 1)

        (holder.getView<CheckedTextView>(R.id.tvName)).isChecked =
            selectedPosition == holder.adapterPosition
    }
}
