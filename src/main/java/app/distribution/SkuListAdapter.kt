/*
 * Binds each DistributionSkuEntity to a row layout through data binding and registers the tax-rate
 * and profit description views for child click callbacks.
 */
package app.distribution

import app.adapter.BaseBindingAdapter
import app.databinding.AppRecycleItemSkuDetailDistributionBinding
import app.util.InputFilterFactory
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.R

class SkuListAdapter : BaseBindingAdapter<DistributionSkuEntity, AppRecycleItemSkuDetailDistributionBinding, BaseViewHolder>(R.layout.app_recycle_item_sku_detail_distribution, ArrayList()) {
    init {
        addChildClickViewIds(R.id.tax_rate_desc, R.id.profit_desc)
    }
    var stableId = 0L
    fun provideStableId(): Long {
        return stableId
    }
    /**
     * Created once per adapter and assigned to every row's price field, so all rows share the same
     * filter instance.
     */
    val inputFilters = arrayOf(InputFilterFactory.create())
    override fun convert(holder: BaseViewHolder, binding: AppRecycleItemSkuDetailDistributionBinding, item: DistributionSkuEntity) {
        binding.entity = item
        binding.etPrice.filters = inputFilters
    }
}
