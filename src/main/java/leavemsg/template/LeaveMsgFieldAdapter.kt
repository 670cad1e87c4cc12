/*
 * Binds each editable field row to its layout through data binding and registers clicks on
 * iv_close and btn_select, so the hosting screen receives them as child clicks.
 */
package leavemsg.template

import android.view.View
import app.adapter.BaseBindingAdapter
import app.databinding.AppRecycleItemLeaveMsgItemBinding
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder

class LeaveMsgFieldAdapter :
    BaseBindingAdapter<LeaveMsgFieldItem, AppRecycleItemLeaveMsgItemBinding, BaseViewHolder>(
        R.layout.app_recycle_item_leave_msg_item,
        ArrayList()
    ) {
    init {
        addChildClickViewIds(R.id.iv_close, R.id.btn_select)
    }

    override fun convert(holder: BaseViewHolder, binding: AppRecycleItemLeaveMsgItemBinding, item: LeaveMsgFieldItem) {
        binding.item = item
        // The close button is hidden on position 0 and shown on every other row. The position is
        // read at bind time.
        binding.ivClose.visibility = if (holder.adapterPosition == 0) View.GONE else View.VISIBLE
    }
}
