package app.groupbuy

import com.cn.quatarel.R
import app.adapter.BaseBindingAdapter
import app.databinding.FilterItemBinding
import app.util.InputFilterFactory
import com.cn.quatarel.base.adapter.BaseViewHolder

class FilterItemAdapter : BaseBindingAdapter<GroupGoodsSku, FilterItemBinding, BaseViewHolder>(R.layout.filter_item) {

    override fun convert(holder: BaseViewHolder, binding: FilterItemBinding, item: GroupGoodsSku) {
        binding.item = item
        // Reassigned on every bind because the holder's EditText is reused for other items.
        binding.editText.filters = arrayOf(InputFilterFactory.create())
    }

}
