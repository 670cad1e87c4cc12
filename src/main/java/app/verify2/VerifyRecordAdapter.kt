package app.verify2

import app.adapter.BaseBindingAdapter
import app.databinding.ItemBindingBase2
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder

class VerifyRecordAdapter : BaseBindingAdapter<VerifyRightsViewModel.RightsItem, ItemBindingBase2, BaseViewHolder>(R.layout.item_verify_rights, mutableListOf()) {
    /**
     * Nothing in this class changes itemId, so getItemId always returns 0.
     */
    private var itemId: Long = 0L

    override fun getItemId(): Long = itemId

    init {
        c(R.id.root, R.id.tvContent, R.id.tvRemark)
    }

    /**
     * The whole item goes to the layout binding.
     */
    override fun convert(helper: BaseViewHolder, binding: ItemBindingBase2, item: VerifyRightsViewModel.RightsItem) {
        binding.setItem(item)
    }
}
