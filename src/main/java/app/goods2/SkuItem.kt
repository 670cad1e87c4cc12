/*
 * Holds one SKU's editable price and stock state as observable fields for data binding, built from
 * a GoodsEntity by the companion factory. When priceInEdit changes, a callback rebuilds
 * newPriceHint from the edited price and taxFeeRate. If nothing is entered, it uses
 * currentPriceWithoutTax instead. The factory fires this callback once after construction, so the
 * hint is filled before any edit.
 */
package app.goods2

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.util.PriceFormatter
import com.cn.quatarel.repository.entity.GoodsEntity

class SkuItem(spuId: String = "",
              val skuId: String = "",
              val vendorSpuId: String = "",
              val vendorSkuId: String = "",
              val type: String = "",
              val taxFeeRate: String = "",
              val name: ObservableField<String> = ObservableField(),
              val supplyPrice: ObservableField<String> = ObservableField(),
              val taxFee: ObservableField<String> = ObservableField(),
              val currentPriceWithoutTax: ObservableField<String> = ObservableField(),
              val currentPrice: ObservableField<String> = ObservableField(),
              val priceInEdit: ObservableField<String> = ObservableField(),
              val newPriceHint: ObservableField<String> = ObservableField(),
              val storeCount: ObservableField<String> = ObservableField(),
              val newStoreCount: ObservableField<String> = ObservableField()) {

    init {
        priceInEdit.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // For a blank edit with a price of "100" and a rate of "0.1", the tax is
                // multiply("100", "0.1") and the actual price is multiply("100", add("1", "0.1")).
                val realValue = (if (priceInEdit.get().isNullOrEmpty()) currentPriceWithoutTax else priceInEdit).get()
                newPriceHint.set("(税费:${PriceFormatter.multiply(realValue, taxFeeRate)}元，实际价格:${PriceFormatter.multiply(realValue, PriceFormatter.add("1", taxFeeRate))}元)")
            }
        })
    }

    companion object SkuItemFactory {
        fun create(e: GoodsEntity): SkuItem {
            return SkuItem(
                spuId = e.spuId,
                skuId = e.skuId,
                vendorSpuId = e.vendorSpuId,
                vendorSkuId = e.vendorSkuId,
                type = e.type,
                taxFeeRate = e.crossBorderTaxRatio,

                name = ObservableField(StringBuilder().apply {
                    // Each spec adds a trailing five-character "  |  " separator, and dropLast(5)
                    // strips the last one. Specs A and B give "A  |  B", and no specs give an
                    // empty name.
                    e.specs.forEach {
                        append("${it.specName}：${it.specValue}  |  ")
                    }
                }.dropLast(5).toString()),
                supplyPrice = ObservableField(e.supplyPrice),
                taxFee = ObservableField(e.taxFee),
                currentPriceWithoutTax = ObservableField(e.price),
                currentPrice = ObservableField(e.salePrice),
                priceInEdit = ObservableField(),
                newPriceHint = ObservableField(),

                storeCount = ObservableField(e.storeCount),
                newStoreCount = ObservableField()
            ).also {
                // The callback only reacts to later changes, so without this call newPriceHint
                // would stay unset until the user first edits the price.
                it.priceInEdit.notifyChange() // 手动触发值改变
            }
        }
    }
}
