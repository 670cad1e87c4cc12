/*
 * Carries the three navigation arguments of the goods-selection screen. fromBundle reads them back
 * and throws IllegalArgumentException for any that is missing. equals, hashCode and toString give
 * value semantics over the same three fields.
 */
package app.promotion

import android.os.Bundle
import androidx.navigation.NavArgs

class SelectGoodsForPromotionArgs(val promotionType: String, val singleSpu: Boolean, val singleSku: Boolean) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectGoodsForPromotionArgs {
            // The class loader is set before any read so the bundle can unparcel its contents with
            // this app's classes.
            bundle.setClassLoader(SelectGoodsForPromotionArgs::class.java.classLoader)
            val promotionType: String
            // containsKey is checked first because getString also returns null for an absent key.
            // A present key that holds null still throws.
            if (bundle.containsKey("promotionType")) {
                promotionType = bundle.getString("promotionType")
                    ?: throw IllegalArgumentException("Argument \"promotionType\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"promotionType\" is missing and does not have an android:defaultValue")
            }

            val singleSpu: Boolean
            // getBoolean would quietly return false for an absent key, so containsKey is what
            // keeps this argument required.
            if (bundle.containsKey("singleSpu")) {
                singleSpu = bundle.getBoolean("singleSpu")
            } else {
                throw IllegalArgumentException("Required argument \"singleSpu\" is missing and does not have an android:defaultValue")
            }
            val singleSku: Boolean
            if (bundle.containsKey("singleSku")) {
                singleSku = bundle.getBoolean("singleSku")
            } else {
                throw IllegalArgumentException("Required argument \"singleSku\" is missing and does not have an android:defaultValue")
            }

            return SelectGoodsForPromotionArgs(promotionType, singleSpu, singleSku)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is SelectGoodsForPromotionArgs) {
            return false
        } else {

            if (this.promotionType != other.promotionType) {
                return false
            } else if (this.singleSpu != other.singleSpu) {
                return false
            } else {
                return this.singleSku == other.singleSku
            }
        }
    }

    override fun hashCode(): Int {
        // Uses a 31-multiplier fold where each boolean counts as 1 or 0. For promotionType "a"
        // (hash 97) with both flags true: 97*31=3007, +1=3008, *31=93248, +1=93249.
        var result = this.promotionType.hashCode() * 31
        var flag = this.singleSpu
        result += if (flag) 1 else 0
        result *= 31
        flag = this.singleSku
        return result + (if (flag) 1 else 0)

    }

    override fun toString(): String {
        return "SelectGoodsForPromotionFragmentArgs(promotionType=" + this.promotionType + ", singleSpu=" + this.singleSpu + ", singleSku=" + this.singleSku + ")"

    }

}
