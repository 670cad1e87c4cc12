/*
 * Wraps the single string argument, vendorSpuId, passed to a navigation destination, and rebuilds
 * it from a Bundle through fromBundle. Equality and hashCode both depend on that one string.
 */
package app.goods2

import android.os.Bundle
import androidx.navigation.NavArgs

public class GoodsModifyPriceArgs(
    public val vendorSpuId: String,
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Any object that is not a GoodsModifyPriceArgs, including null, compares unequal.
        if (other !is GoodsModifyPriceArgs) {
            return false
        }
        return vendorSpuId == other.vendorSpuId
    }

    override fun hashCode(): Int = vendorSpuId.hashCode()

    override fun toString(): String = "GoodsModifyPriceFragmentArgs(vendorSpuId=$vendorSpuId)"

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): GoodsModifyPriceArgs {
            // Points the Bundle at this class's loader before any value is read from it.
            bundle.classLoader = GoodsModifyPriceArgs::class.java.classLoader
            val __vendorSpuId : String?
            if (bundle.containsKey("vendorSpuId")) {
                __vendorSpuId = bundle.getString("vendorSpuId")
                if (__vendorSpuId == null) {
                    throw IllegalArgumentException("Argument \"vendorSpuId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"vendorSpuId\" is missing and does not have an android:defaultValue")
            }
            return GoodsModifyPriceArgs(__vendorSpuId)
        }
    }
}
