/*
 * Binds each group-buy SKU row to its data-bound layout and gives the row's edit text a new input
 * filter from InputFilterFactory.
 */
package app.groupbuy

import com.cn.quatarel.R
import app.adapter.BaseBindingAdapter
import app.databinding.AppRecycleItemGroupPriceBinding
import app.util.InputFilterFactory
import com.cn.quatarel.base.adapter.BaseViewHolder

class FilterItemAdapter : BaseBindingAdapter<GroupGoodsSku, AppRecycleItemGroupPriceBinding, BaseViewHolder>(R.layout.app_recycle_item_group_price) {

    override fun convert(holder: BaseViewHolder, binding: AppRecycleItemGroupPriceBinding, item: GroupGoodsSku) {
        binding.item = item
        // Assigning a new array replaces any filters the layout declared, so only the factory's
        // filter applies.
        binding.editText.filters = arrayOf(InputFilterFactory.create())
    }

}
