/*
 * Renders and edits the tiers of a tiered promotion, one row per DiscountListEntity. Every typed
 * value is written straight back into that row's entity, so the list itself holds the form state.
 * discountMode switches the threshold between an amount and an item count, and fixedMode collapses
 * a row to a single fixed reduction. editable turns the inputs off for read-only display. Each
 * edit box keeps its current TextWatcher in its tag, so a recycled view can detach the watcher
 * that belongs to the previously bound entity.
 */
package promotion

import app.adapter.BaseBindingAdapter
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.ReductionEntity
import app.databinding.AppRecycleItemPreferentialWayListBinding
import app.util.DecimalLengthFilter
import app.util.toDoubleOrDefault

class ReductionAdapter : BaseBindingAdapter<ReductionEntity.DiscountListEntity, AppRecycleItemPreferentialWayListBinding, BaseViewHolder>(R.layout.app_recycle_item_preferential_way_list, arrayListOf()) {
    
    var discountMode = "1" // 折扣模式 1 满元减，否则满件减
    var fixedMode = ""
    /**
     * Indexed by adapter position outside fixed mode, so that mode expects at most five rows.
     */
    val tierNames = listOf("一级优惠", "二级优惠", "三级优惠", "四级优惠", "五级优惠")
    
    /**
     * These filter arrays are shared by all rows and reassigned on every bind.
     */
    private val amountFilters = arrayOf(DecimalLengthFilter(8, 2))
    private val discountFilters = arrayOf(DecimalLengthFilter(1, 1))
    private val countFilters = arrayOf(DecimalLengthFilter(8, 0))
    
    /**
     * When false, row inputs and selectors are disabled and the remove button stays hidden.
     */
    var editable = true
    
    init {
        // These views are only registered as child clicks. Choosing the discount type, removing a
        // row and setting gifts or coupons happen in the adapter's listener.
        addChildClickViewIds(
            R.id.gift_status,
            R.id.amount_icon,
            R.id.discount_icon,
            R.id.removeButton,
            R.id.coupon_status
        )
    }
    
    /**
     * Only in amount mode: hides the hint, then shows it when the edited row's threshold is
     * non-empty and not above the preceding row's. Callers pass the preceding row as curr and the
     * edited row as last. With a preceding 100 and a current 80 the hint shows; with 150 it stays
     * hidden. In count mode the visibility is left unchanged.
     */
    private fun updateReductionHint(reductionHint: TextView, curr: ReductionEntity.DiscountListEntity, last: ReductionEntity.DiscountListEntity) {
        if (discountMode == "1") {
            if (reductionHint.visibility == View.VISIBLE) {
                reductionHint.visibility = View.GONE
            }
            if (last.consumeAmount.toDoubleOrDefault() <= curr.consumeAmount.toDoubleOrDefault() && last.consumeAmount.isNotEmpty()) {
                reductionHint.visibility = View.VISIBLE
            }
        }
    }
    
    /**
     * Only in amount mode: the hint shows when the row uses amount reduction (discountType 1 or
     * fixedMode 1), has a threshold, and its reduction is at least that threshold. A threshold of
     * 100 with a reduction of 100 shows it; a reduction of 30 hides it.
     */
    private fun updatePreferentialHint(preferentialHint: TextView, item: ReductionEntity.DiscountListEntity) {
        if (discountMode == "1") {
            if (preferentialHint.visibility == View.VISIBLE) {
                preferentialHint.visibility = View.GONE
            }
            if ((item.discountType == "1" || fixedMode == "1") && item.consumeAmount.isNotEmpty() && item.reduceAmount.toDoubleOrDefault() >= item.consumeAmount.toDoubleOrDefault()) {
                preferentialHint.visibility = View.VISIBLE
            }
        }
    }
    
    override fun convert(holder: BaseViewHolder, binding: AppRecycleItemPreferentialWayListBinding, item: ReductionEntity.DiscountListEntity) {
        binding.item = item
        // 消费额/消费件数设置
        binding.apply {
            if (discountMode == "1") {
                consumeEdit.apply {
                    hint = "请输入门槛金额"
                    filters = amountFilters
                    inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                }
                unitText.text = "元"
            } else {
                consumeEdit.apply {
                    hint = "请输入件数"
                    filters = countFilters
                    inputType = InputType.TYPE_CLASS_NUMBER
                }
                unitText.text = "件"
            }
        }
        
        if (fixedMode == "1") {
            binding.apply {
                discountLayout.visibility = View.GONE
                tierLayout.visibility = View.GONE
                // INVISIBLE keeps the icon's space in the layout while fixed mode hides the type
                // choice.
                amountIcon.visibility = View.INVISIBLE
                reduceAmountEdit.apply {
                    filters = amountFilters
                    isEnabled = editable
                }
            }
        } else {
            binding.discountLayout.visibility = View.VISIBLE
            binding.tierLayout.visibility = View.VISIBLE
            binding.amountIcon.visibility = View.VISIBLE
            binding.tierName.text = tierNames[holder.adapterPosition]
            // The first row never shows a remove button.
            binding.removeButton.visibility = if (holder.adapterPosition != 0 && editable) View.VISIBLE else View.GONE
            
            // 多级优惠优惠方式ui设置
            binding.amountIcon.setImageResource(
                if (item.discountType == "1") R.drawable.login_check else R.drawable.login_uncheck
            )
            binding.discountIcon.setImageResource(
                if (item.discountType == "2") R.drawable.login_check else R.drawable.login_uncheck
            )
            binding.reduceAmountEdit.apply {
                filters = amountFilters
                // Only the edit box that matches the selected discount type accepts input.
                isEnabled = item.discountType == "1" && editable
            }
            binding.reduceDiscountEdit.apply {
                filters = discountFilters
                isEnabled = item.discountType == "2" && editable
            }
        }
        
        // 处理消费额输入框
        val consumeTag = binding.consumeEdit.tag
        // A recycled view still carries the watcher that writes into its previous row's entity. It
        // is removed before setText, otherwise setting this row's text would overwrite that other
        // entity's value. The new watcher is attached only after setText for the same reason.
        if (consumeTag is TextWatcher) {
            binding.consumeEdit.apply {
                removeTextChangedListener(consumeTag)
            }
        }
        binding.consumeEdit.setText(
            if (discountMode == "1") item.consumeAmount else item.consumeNumber,
            TextView.BufferType.EDITABLE
        )
        // discountMode is read when the text changes, not at bind time, so the value lands in
        // consumeAmount or consumeNumber according to the current mode. Rows after the first
        // recheck their hint against the row before their position at typing time.
        val consumeWatcher = object : TextWatcher {
            override fun afterTextChanged(editText: Editable?) {
                editText?.apply {
                    if (discountMode == "1") {
                        item.consumeAmount = editText.toString().trim()
                    } else {
                        item.consumeNumber = editText.toString().trim()
                    }
                    if (holder.adapterPosition > 0) {
                        updateReductionHint(binding.reductionHint, getItem(holder.adapterPosition - 1), item)
                    }
                }
            }
            
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        binding.consumeEdit.addTextChangedListener(consumeWatcher)
        // Stored so the next bind of this view can find and detach it.
        binding.consumeEdit.tag = consumeWatcher
        
        // 满元减输入框
        val reduceAmountTag = binding.reduceAmountEdit.tag
        if (reduceAmountTag is TextWatcher) {
            binding.reduceAmountEdit.apply {
                removeTextChangedListener(reduceAmountTag)
            }
        }
        binding.reduceAmountEdit.setText(item.reduceAmount, TextView.BufferType.EDITABLE)
        val reduceAmountWatcher = object : TextWatcher {
            override fun afterTextChanged(editText: Editable?) {
                editText?.apply {
                    item.reduceAmount = editText.toString().trim()
                    // Every keystroke compares the new reduction with the row's threshold.
                    updatePreferentialHint(binding.preferentialHint, item)
                }
            }
            
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        binding.reduceAmountEdit.addTextChangedListener(reduceAmountWatcher)
        binding.reduceAmountEdit.tag = reduceAmountWatcher
        
        // 满折输入框
        val reduceDiscountTag = binding.reduceDiscountEdit.tag
        if (reduceDiscountTag is TextWatcher) {
            binding.reduceDiscountEdit.apply {
                removeTextChangedListener(reduceDiscountTag)
            }
        }
        binding.reduceDiscountEdit.setText(item.reduceDiscount, TextView.BufferType.EDITABLE)
        val reduceDiscountWatcher = object : TextWatcher {
            override fun afterTextChanged(editText: Editable?) {
                editText?.apply {
                    item.reduceDiscount = editText.toString().trim()
                }
            }
            
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        binding.reduceDiscountEdit.addTextChangedListener(reduceDiscountWatcher)
        binding.reduceDiscountEdit.tag = reduceDiscountWatcher
        
        // 送赠品ui设置
        binding.giftStatus.text = if (item.giftList.isEmpty()) "" else "已设置"
        
        // 送优惠券ui设置
        binding.couponStatus.text = if (item.couponList.isNotEmpty()) "已设置" else ""
        
        // 送积分
        val integralTag = binding.integralEdit.tag
        if (integralTag is TextWatcher) {
            binding.integralEdit.apply {
                removeTextChangedListener(integralTag)
            }
        }
        // The points value uses the same detach, set, attach order as the fields above.
        binding.integralEdit.setText(item.integralNum)
        val integralWatcher = object : TextWatcher {
            override fun afterTextChanged(editText: Editable?) {
                editText?.apply {
                    item.integralNum = editText.toString().trim()
                }
            }
            
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        binding.integralEdit.addTextChangedListener(integralWatcher)
        binding.integralEdit.tag = integralWatcher
        
        // The watchers were detached during setText and did not run, so both hints are evaluated
        // here once, after all texts are set.
        if (holder.adapterPosition > 0) {
            updateReductionHint(binding.reductionHint, getItem(holder.adapterPosition - 1), item)
        }
        updatePreferentialHint(binding.preferentialHint, item)
        // The reduction edit boxes got their enabled state above; these lines cover the remaining
        // inputs.
        binding.consumeEdit.isEnabled = editable
        binding.amountIcon.isEnabled = editable
        binding.discountIcon.isEnabled = editable
        binding.giftStatus.isEnabled = editable
        binding.couponStatus.isEnabled = editable
    }
    
}
