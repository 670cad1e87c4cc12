/*
 * Binds promotion goods rows, setting state markers, a tagged title and a single price or a price
 * range. It also keeps a computed discount price in step with the discount the user types. Each
 * item instance gets one property-changed callback on inputDiscount, tracked by identity. That
 * callback reruns updateDiscountPrice, which writes discountPriceStr and, for items with a
 * cross-border tax ratio, extraInfoStr back into the item for the binding to show.
 */
package discount

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import app.adapter.BaseBindingAdapter
import app.core.AppContextHolder
import app.databinding.AppRecycleItemDiscountGoodsItemBinding
import app.image.load
import app.span.SpanColorStyle
import app.util.DecimalLengthFilter
import app.util.PriceFormatter
import app.util.toDoubleOrDefault
import com.cn.quatarel.R
import com.cn.quatarel.base.adapter.BaseViewHolder
import com.cn.quatarel.repository.entity.PromotionEntity
import java.util.Collections
import java.util.IdentityHashMap

/**
 *   desc   : 促销商品展示
 */

class PromotionGoodsAdapter :
    BaseBindingAdapter<PromotionEntity, AppRecycleItemDiscountGoodsItemBinding, BaseViewHolder>(
        R.layout.app_recycle_item_discount_goods_item,
        mutableListOf()
    ) {
    /**
     * When false, rows are read-only: discount entry is disabled and the check icon is hidden but
     * still takes its space.
     */
    var selectable = true

    private val discountTagStyle = SpanColorStyle(
        0f,
        3f,
        10f,
        0f,
        5f,
        Color.WHITE,
        0xFFFF4343.toInt(),
        0xFFFF7444.toInt(),
        2f
    )

    /**
     * Compared by identity, so each entity instance is registered once whatever its equals says.
     * Rebinding the same instance on scroll adds no second callback. Entries are never removed.
     */
    private val observedItems: MutableSet<PromotionEntity> =
        Collections.newSetFromMap(IdentityHashMap<PromotionEntity, Boolean>())

    /**
     * One shared filter array is assigned to every row's discount field.
     */
    private val priceFilters = arrayOf(
        DecimalLengthFilter(1, 1)
    )

    init {
        addChildClickViewIds(R.id.ivGoodsImg, R.id.llChange)
    }

    override fun convert(
        holder: BaseViewHolder,
        binding: AppRecycleItemDiscountGoodsItemBinding,
        item: PromotionEntity
    ) {
        binding.item = item
        binding.etDiscount.isEnabled = selectable
        binding.ivCheck.visibility = if (selectable) View.VISIBLE else View.INVISIBLE
        binding.tvGoodsState.visibility = if (item.goodsState == "10") View.VISIBLE else View.GONE
        if (item.status == "1") {
            binding.llContainer.setBackgroundResource(R.color.color_f7f7f7)
            binding.ivTag.visibility = View.VISIBLE
        } else {
            binding.llContainer.setBackgroundResource(R.color.white)
            binding.ivTag.visibility = View.GONE
        }
        binding.ivGoodsImg.load(item.firstImageUrl, 90f, 90f)
        if (item.type == "2") {
            val title = SpannableString("分销${item.name}")
            // The span covers indices 0 to 2, which is exactly the two-character prefix added
            // above.
            title.setSpan(discountTagStyle, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvName.text = title
        } else {
            binding.tvName.text = item.name
        }
        // Prices are compared as numbers, so "10.00" and "10" count as equal and show as the
        // single price "¥10.00".
        if (item.minPrice.toDoubleOrDefault() == item.maxPrice.toDoubleOrDefault()) {
            binding.tvPrice.text = "¥${item.minPrice}"
        } else {
            binding.tvPrice.text = "¥${item.minPrice}~¥${item.maxPrice}"
        }
        binding.etDiscount.filters = priceFilters
        binding.tvChange.setTextColor(
            ContextCompat.getColor(
                AppContextHolder.context,
                if (item.changeColor) R.color.red_ff4541 else R.color.color_262626
            )
        )
        // Computed at bind time as well, so a recycled row shows the result for a discount already
        // entered.
        updateDiscountPrice(item)
        // add returns false for an instance already seen, which skips registering another
        // callback.
        if (observedItems.add(item)) item.inputDiscount.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, propertyId: Int) {
                updateDiscountPrice(item)
            }

        })

    }

    //设置折扣价
    private fun updateDiscountPrice(item: PromotionEntity) {
        val inputDiscount = item.inputDiscount.get()
        // An empty input returns early and leaves the previously computed strings untouched.
        if (inputDiscount.isNullOrEmpty()) return
        var discount: String = ""
        var tax: String = ""
        var actualPrice: String = ""
        if (item.minPrice.toDoubleOrDefault() == item.maxPrice.toDoubleOrDefault()) {
            // The input is divided by 10 and then applied to the price. For example, input "8" on
            // a price of 50 gives 50 × 0.8 = 40.
            var minAfterDiscount =
                PriceFormatter.multiply(item.minPrice, PriceFormatter.divide(inputDiscount, "10"))
            // Results below 0.01 are raised to 0.01.
            if (minAfterDiscount.toDoubleOrDefault() < 0.01) {
                //保底为0.01 不能再小了
                minAfterDiscount = "0.01"
            }
            // Tax is the discounted price times the ratio, and the actual price is the two added
            // together. For example, 40 with a ratio of 0.091 gives a tax of 3.64 and an actual
            // price of 43.64.
            if (item.crossBorderTaxRatio.toDoubleOrDefault() > 0) {
                val minAfterDiscountAndTex =
                    PriceFormatter.multiply(minAfterDiscount, item.crossBorderTaxRatio)
                tax =
                    "¥$minAfterDiscountAndTex"
                actualPrice = "¥${PriceFormatter.add(minAfterDiscount, minAfterDiscountAndTex)}"
            }
            discount = minAfterDiscount
        } else {
            //选出最小参与且最大参与的进行计算
            //第一个参与的为min第二个参与的为max
            var minAfterDiscount =
                PriceFormatter.multiply(item.minPrice, PriceFormatter.divide(inputDiscount, "10"))
            var maxAfterDiscount =
                PriceFormatter.multiply(item.maxPrice, PriceFormatter.divide(inputDiscount, "10"))
            // Each end of the range gets the same 0.01 floor on its own.
            if (minAfterDiscount.toDoubleOrDefault() < 0.01) {
                //保底为0.01 不能再小了
                minAfterDiscount = "0.01"
            }
            if (maxAfterDiscount.toDoubleOrDefault() < 0.01) {
                //保底为0.01 不能再小了
                maxAfterDiscount = "0.01"
            }
            // This range string has no currency sign, unlike the tax and actual-price strings.
            discount = minAfterDiscount + "~" + maxAfterDiscount
            if (item.crossBorderTaxRatio.toDoubleOrDefault() > 0) {
                val minAfterDiscountAndTex =
                    PriceFormatter.multiply(minAfterDiscount, item.crossBorderTaxRatio)
                val maxAfterDiscountAndTex =
                    PriceFormatter.multiply(maxAfterDiscount, item.crossBorderTaxRatio)
                tax = "¥$minAfterDiscountAndTex" + "~" + "¥$maxAfterDiscountAndTex"
                actualPrice = "¥${PriceFormatter.add(minAfterDiscount, minAfterDiscountAndTex)}" +
                        "~" + "¥${PriceFormatter.add(maxAfterDiscount, maxAfterDiscountAndTex)}"
            }
        }
        item.discountPriceStr.set(discount)
        // When there is no positive tax ratio, extraInfoStr is not written and keeps any earlier
        // value.
        if (item.crossBorderTaxRatio.toDoubleOrDefault() > 0) {
            item.extraInfoStr.set("预估税费：$tax，实际折扣价$actualPrice")
        }
    }
}
