/*
 * Holds one SKU row for the distribution editor as bindable fields and keeps the tax tip, taxed
 * price and profit in step with the price the user types. A callback registered in init reruns the
 * calculation on every price change, using the fixed taxRate and supplyPrice. The callback is
 * added after construction, so a price passed to the constructor does not fill taxTip, profit or
 * priceWithTax until price is set again.
 */
package app.distribution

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
import app.util.toDoubleOrDefault
import com.cn.quatarel.R

data class DistributionSkuEntity(
    var skuId: String = "",
    val taxRate: String = "",
    val specName: ObservableField<String> = ObservableField(),
    val price: ObservableField<String> = ObservableField(),
    val supplyPrice: String = "",
    val supplyPriceStr: ObservableField<SpannableString> = ObservableField(),
    val recommendPrice: ObservableField<String> = ObservableField(),
    val commissionPrice: ObservableField<String> = ObservableField(),
    val storeCount: ObservableField<String> = ObservableField(),
    val weight: ObservableField<String> = ObservableField(),
    val profit: ObservableField<String> = ObservableField(),
    val taxTip: ObservableField<Spanned> = ObservableField(),
    val hasTax: ObservableBoolean = ObservableBoolean(),
    val checked: ObservableBoolean = ObservableBoolean(true),
    val priceCanModify: ObservableBoolean = ObservableBoolean(true),
    val canCheck: ObservableBoolean = ObservableBoolean(true),
    var priceWithTax: String = ""
) {
    /**
     * Two separate span objects are kept because one span instance can mark only one range of a
     * Spannable. Reusing a single span would move it from the tax amount to the taxed price.
     */
    val priceSpan = ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.context, R.color.colorAccent))
    val taxSpan = ForegroundColorSpan(ContextCompat.getColor(AppContextHolder.context, R.color.colorAccent))

    init {
        price.addOnPropertyChangedCallback(
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(p0: Observable?, p1: Int) {
                    // Tax is price times rate, and priceWithTax is price times (rate + 1). For
                    // example, price "100" with taxRate "0.1" gives 100 × 0.1 and 100 × 1.1, both
                    // formatted by PriceFormatter.
                    val tax = PriceFormatter.multiply(price.get(), taxRate)
                    priceWithTax = PriceFormatter.multiply(
                        price.get(),
                        (taxRate.toDoubleOrDefault() + 1).toString()
                    )
                    taxTip.set(
                        if (price.get() == null || price.get()?.isEmpty() == true) {
                            SpannableString("\u8be5\u5546\u54c1\u7269\u6d41\u6e05\u5173\u9700\u8981\u7f34\u7eb3\u7a0e\u8d39\uff0c\u8bf7\u77e5\u6089\uff01")
                        } else {
                            val builder = SpannableString("\u9884\u4f30\u7a0e\u8d39:${tax}\u5143\uff0c\u5b9e\u9645\u4ef7\u683c:${priceWithTax}\u5143")
                            builder.applySpan(priceSpan, tax, true).applySpan(taxSpan, priceWithTax, false)
                        }
                    )
                    // Profit is price minus supplyPrice, so 100 − 80 gives 20. It falls back to
                    // "0.00" when no price is entered.
                    if (price.get() == null || price.get()?.isEmpty() == true)
                        profit.set("0.00")
                    else
                        profit.set(
                            PriceFormatter.subtract(
                                price.get(),
                                supplyPrice
                            )
                        )
                }

            }
        )
    }
}
