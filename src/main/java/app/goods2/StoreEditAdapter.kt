package app.goods2

import app.R
import app.adapter.BaseBindingAdapter
import app.databinding.GoodsStoreBinding
import app.filter.InputFilterFactory
import com.cn.quatarel.base.adapter.BaseViewHolder

class StoreEditAdapter : BaseBindingAdapter<SkuItem, GoodsStoreBinding, BaseViewHolder>(R.layout.goods_store, ArrayList()) {

    /**
     * Built once per adapter and shared by every row, so binding a recycled row creates no new
     * filter.
     */
    private val inputFilters = arrayOf(InputFilterFactory.create())

    override fun convert(holder: BaseViewHolder, binding: GoodsStoreBinding, item: SkuItem) {
        binding.item = item
        binding.editText.filters = inputFilters
    }
}
