/*
 * Binds each SkuItem into a stock-count edit row, setting it as the binding's item and giving the
 * edit field the adapter's single shared filter array.
 */
package app.goods2

import com.cn.quatarel.R
import app.adapter.BaseBindingAdapter
import app.databinding.AppRecycleItemModifyStoreCountBinding
import app.util.InputFilterFactory
import com.cn.quatarel.base.adapter.BaseViewHolder

class StoreEditAdapter : BaseBindingAdapter<SkuItem, AppRecycleItemModifyStoreCountBinding, BaseViewHolder>(R.layout.app_recycle_item_modify_store_count, ArrayList()) {

    private val inputFilters = arrayOf(InputFilterFactory.create())

    override fun convert(holder: BaseViewHolder, binding: AppRecycleItemModifyStoreCountBinding, item: SkuItem) {
        binding.item = item
        binding.editText.filters = inputFilters
    }
}
