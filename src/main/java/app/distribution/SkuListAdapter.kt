package app.distribution

import app.adapter.BaseBindingAdapter
import app.databinding.ItemSkuBinding
import app.util.InputFilterFactory
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.R

class SkuListAdapter : BaseBindingAdapter<DistributionSkuEntity, ItemSkuBinding, BaseViewHolder>(R.layout.item_sku, ArrayList()) {
    init {
        // Taps on these two views reach the child-click listener rather than the row click.
        addChildClickViewIds(R.id.tax_rate_desc, R.id.profit_desc)
    }
    /**
     * Every row reports this single shared value from provideStableId.
     */
    var stableId = 0L
    override fun provideStableId(): Long {
        return stableId
    }
    /**
     * Built once and shared by every bound price field.
     */
    val inputFilters = arrayOf(InputFilterFactory.createPriceFilter())
    override fun convert(holder: BaseViewHolder, binding: ItemSkuBinding, item: DistributionSkuEntity) {
        binding.entity = item
        binding.etPrice.filters = inputFilters
    }
}
