/*
 * Binds each SKU setting row through data binding and switches its two inputs between editable and
 * read-only. Every bind also sets an InputFilterFactory filter on inputA.
 */
package app.promotion2

import com.cn.quatarel.R
import app.adapter.BaseBindingAdapter
import app.databinding.ChoiceFormBinding
import app.util.InputFilterFactory
import com.cn.quatarel.base.adapter.BaseViewHolder

class SeckillSkuAdapter : BaseBindingAdapter<SecKillSettingSpecListEntity, ChoiceFormBinding, BaseViewHolder>(R.layout.app_recycle_item_setting_spec_info, ArrayList()) {

    /**
     * Read only while binding, so rows must be rebound after a change.
     */
    var editable:Boolean=true

    override fun convert(holder: BaseViewHolder, binding: ChoiceFormBinding, item: SecKillSettingSpecListEntity) {
        binding.setItem(item)
        binding.inputA.filters = arrayOf(InputFilterFactory.create())
        binding.inputA.isEnabled= editable
        binding.inputB.isEnabled = editable
    }

}
