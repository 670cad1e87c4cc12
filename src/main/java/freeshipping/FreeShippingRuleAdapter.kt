package freeshipping

import android.text.Editable
import android.text.TextWatcher
import app.adapter.BaseBindingAdapter
import app.databinding.FreeShippingRuleBinding
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.FreeShippingEntity

/**
 * The free-shipping rules of the edit form, one row per rule: its areas, amount or piece count
 * ("1"/"2") and the threshold typed in. Taps on delete, the area picker and the two type options
 * go to the child-click listener.
 */
class FreeShippingRuleAdapter :
    BaseBindingAdapter<FreeShippingEntity.RuleEntity, FreeShippingRuleBinding, BaseViewHolder>(
        R.layout.app_recycle_item_free_shipping_rule_list,
        mutableListOf()
    ) {

    /** False while the activity can't be edited: inputs are off and rules can't be deleted. */
    private var itemsEnabled = true

    init {
        addChildClickViewIds(
            R.id.iv_delete_rule,
            R.id.tv_select_area,
            R.id.tv_gold_number,
            R.id.tv_piece_number
        )
    }

    fun setItemsEnabled(enabled: Boolean) {
        itemsEnabled = enabled
        notifyDataSetChanged()
    }

    override fun convert(
        holder: BaseViewHolder,
        binding: FreeShippingRuleBinding,
        item: FreeShippingEntity.RuleEntity
    ) {
        binding.setRule(item)
        holder.setText(R.id.tv_step_num, "规则${holder.layoutPosition - headerLayoutCount + 1}")
            .setText(
                R.id.tv_select_area,
                if (item.areaNameList.isEmpty()) "请选择" else item.areaNameList.joinToString("、")
            )
            // The first rule always stays.
            .setGone(R.id.iv_delete_rule, !itemsEnabled || holder.layoutPosition - headerLayoutCount == 0)
            // its word lies over it and goes with it
            .setGone(R.id.tv_delete_rule, holder.getView<android.view.View>(R.id.iv_delete_rule).visibility == android.view.View.GONE)

        // A recycled row still holds the watcher of the rule it showed before: it is taken off
        // before the text is set, and one for this rule is put on afterwards.
        val input = binding.valueInput
        (input.tag as? TextWatcher)?.let { input.removeTextChangedListener(it) }
        input.setText(item.inputInfo)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // What is typed is the rule's threshold, as saved and checked.
                item.inputInfo = s?.toString() ?: ""
                item.limit = item.inputInfo
            }
        }
        input.addTextChangedListener(watcher)
        input.tag = watcher

        input.isEnabled = itemsEnabled
        binding.firstOption.isEnabled = itemsEnabled
        binding.secondOption.isEnabled = itemsEnabled
        holder.getView<android.view.View>(R.id.tv_select_area).isEnabled = itemsEnabled
    }
}
