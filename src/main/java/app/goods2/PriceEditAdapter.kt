/*
 * Binds each SkuItem into a price-edit row: the item becomes the binding's view model, and the
 * price field gets the adapter's filters.
 */
package app.goods2

import com.cn.quatarel.R
import app.adapter.BaseBindingAdapter
import app.databinding.FormBaseBinding
import app.util.InputFilterFactory
import com.cn.quatarel.base.adapter.BaseViewHolder

class PriceEditAdapter : BaseBindingAdapter<SkuItem, FormBaseBinding, BaseViewHolder>(R.layout.app_recycle_item_modify_price, ArrayList()) {

    /**
     * Built once and reused by every row that gets bound.
     */
    private val inputFilters = arrayOf(InputFilterFactory.create())

    override fun convert(holder: BaseViewHolder, binding: FormBaseBinding, item: SkuItem) {
        binding.setViewModel(item)
        binding.priceEdit.filters = inputFilters
    }
}
