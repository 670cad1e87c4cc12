/*
 * Binds each rights item into a row of the rights layout. It registers the add and reduce buttons
 * for child-click callbacks, so the owner's child-click listener receives those taps.
 */
package app.verify2

import app.adapter.BaseBindingAdapter
import app.databinding.ItemBindingBase2
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder

class VerifyRecordAdapter : BaseBindingAdapter<RightsCancelViewModel.RightsItem, ItemBindingBase2, BaseViewHolder>(R.layout.app_recycle_item_verify_rights, mutableListOf()) {
    private var itemId: Long = 0L

    fun getItemId(): Long = itemId

    init {
        addChildClickViewIds(R.id.btn_add, R.id.btn_reduce)
    }

    override fun convert(helper: BaseViewHolder, binding: ItemBindingBase2, item: RightsCancelViewModel.RightsItem) {
        binding.setItemState(item)
    }
}
