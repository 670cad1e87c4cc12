/*
 * An observable model of one SKU in a group-buy form, meant for data binding. A callback
 * registered in init watches price. Each time the price changes, it rebuilds taxTip: a fixed
 * notice when there is no price, otherwise the estimated tax (price times taxRate) and the total
 * (price times one plus taxRate), each shown in a highlight color. equals, hashCode and toString
 * cover the ten constructor properties and leave out the two spans.
 */
package app.groupbuy

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.core.AppContextHolder
import app.util.NumberUtils
import app.util.PriceFormatter
import app.util.applySpan
import com.cn.quatarel.R

class GroupGoodsSku(
    var skuId: String = "",
    val type: String = "",
    val taxRate: String = "",
    //规格名称
    val specName: ObservableField<String> = ObservableField<String>(),
    val price: ObservableField<String> = ObservableField(),
    val supplyPrice: String = "",
    //原价
    val originPrice: ObservableField<String> = ObservableField<String>(),
    val taxTip: ObservableField<Spanned> = ObservableField<Spanned>(),
    val hasTax: ObservableBoolean = ObservableBoolean(),
    val priceHint: ObservableBoolean = ObservableBoolean(false),
) {
    /**
     * This highlights the tax amount inside taxTip.
     */
    val taxSpan = ForegroundColorSpan(
        ContextCompat.getColor(
            AppContextHolder.context,
            R.color.color_f5350f
        )
    )
    /**
     * This is a separate span object with the same color. Setting one span object twice on the
     * same Spannable moves it instead of adding a second copy.
     */
    val priceSpan = ForegroundColorSpan(
        ContextCompat.getColor(
            AppContextHolder.context,
            R.color.color_f5350f
        )
    )

    init {
        // The callback runs only on later changes to price, so taxTip stays unset until price is
        // first changed.
        price.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Worked example: price "100" and taxRate "0.091" give a tax of 100 × 0.091 = 9.1
                // and a total of 100 × 1.091 = 109.1. The exact text depends on PriceFormatter.
                val taxPrice = PriceFormatter.multiply(price.get(), taxRate)
                val totalPrice = PriceFormatter.multiply(
                    price.get(),
                    (NumberUtils.toDoubleOrDefault(
                        taxRate
                    ) + 1).toString()
                )
                // A null or empty price shows the general tax notice instead of amounts.
                val spannedTip = if (price.get().isNullOrEmpty()) {
                    SpannableString("该商品物流清关需要缴纳税费，请知悉！")
                } else {
                    SpannableString("预估税费:${taxPrice}元，实际价格:${totalPrice}元")
                        .applySpan(taxSpan, taxPrice, true)
                        .applySpan(priceSpan, totalPrice, false)
                }
                // Setting taxTip notifies anything bound to it.
                taxTip.set(spannedTip)
            }
        })
    }


    /**
     * Every constructor property is compared. taxSpan and priceSpan are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupGoodsSku) return false
        if (skuId != other.skuId) return false
        if (type != other.type) return false
        if (taxRate != other.taxRate) return false
        if (specName != other.specName) return false
        if (price != other.price) return false
        if (supplyPrice != other.supplyPrice) return false
        if (originPrice != other.originPrice) return false
        if (taxTip != other.taxTip) return false
        if (hasTax != other.hasTax) return false
        if (priceHint != other.priceHint) return false
        return true
    }

    /**
     * This combines the same ten properties as equals with a multiplier of 31, so objects that are
     * equal also hash equally.
     */
    override fun hashCode(): Int {
        var result = skuId.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + taxRate.hashCode()
        result = 31 * result + specName.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + supplyPrice.hashCode()
        result = 31 * result + originPrice.hashCode()
        result = 31 * result + taxTip.hashCode()
        result = 31 * result + hasTax.hashCode()
        result = 31 * result + priceHint.hashCode()
        return result
    }

    override fun toString(): String {
        return "GroupGoodsSkuEntity(skuId=$skuId, type=$type, taxRate=$taxRate, specName=$specName, price=$price, supplyPrice=$supplyPrice, originPrice=$originPrice, taxTip=$taxTip, hasTax=$hasTax, priceHint=$priceHint)"
    }


}
