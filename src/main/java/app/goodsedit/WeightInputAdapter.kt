/*
 * Binds each EditableSkuEntity to a data-bound form row with four inputs. It sets the weight
 * field's hint from the optional flag and attaches input filters to each field. The filter arrays
 * are built once per adapter and shared by every row it binds.
 */
package app.goodsedit

import app.adapter.BaseBindingAdapter
import android.text.InputFilter
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.R
import app.databinding.FormFieldsBinding
import app.util.InputFilterFactory
import app.util.RegexInputFilter

class WeightInputAdapter: BaseBindingAdapter<EditableSkuEntity, FormFieldsBinding, BaseViewHolder>(R.layout.app_recycle_item_sku_detail, ArrayList()) {
    val weightFilters = arrayOf(
        InputFilterFactory.weightFilter()
    )
    val decimalFilters = arrayOf(
        InputFilterFactory.create()
    )


    /**
     * Caps the text field at 50 characters and adds a RegexInputFilter built from a character
     * class of digits, Latin letters, hyphen and underscore.
     */
    val textFilters = arrayOf<InputFilter>(
        InputFilter.LengthFilter(50),
        RegexInputFilter(Regex("[0-9a-zA-Z-_]"))
    )

    @JvmField
    var weightOptional = true
    /**
     * The flag is read only in convert, so rows already on screen keep their old hint until they
     * are bound again.
     */
    fun setWeightOptional(optional: Boolean) {
        this.weightOptional = optional
    }

    override fun convert(holder: BaseViewHolder, binding: FormFieldsBinding, item: EditableSkuEntity) {
        binding.fourthInput.hint = if (weightOptional) {
            "请输入重量(选填)"
        } else {
            "请输入重量"
        }
        // The entity is bound before the filters are replaced, so the filters apply to edits made
        // after binding.
        binding.setViewModel(item)
        binding.fourthInput.filters = weightFilters
        binding.thirdInput.filters = decimalFilters
        binding.firstInput.filters = decimalFilters
        binding.secondInput.filters = textFilters
    }
}
