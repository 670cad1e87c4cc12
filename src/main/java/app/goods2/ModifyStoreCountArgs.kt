/*
 * Wraps the single string argument, spuId, passed to a navigation destination, and rebuilds it
 * from a Bundle through fromBundle. Equality and hashCode both depend on that one string.
 */
package app.goods2

import android.os.Bundle
import androidx.navigation.NavArgs

public class ModifyStoreCountArgs(
    public val spuId: String,
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Any object that is not a ModifyStoreCountArgs, including null, compares unequal.
        if (other !is ModifyStoreCountArgs) {
            return false
        }
        return spuId == other.spuId
    }

    override fun hashCode(): Int = spuId.hashCode()

    override fun toString(): String = "GoodsModifyStoreCountFragmentArgs(spuId=$spuId)"

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ModifyStoreCountArgs {
            // Points the Bundle at this class's loader before any value is read.
            bundle.classLoader = ModifyStoreCountArgs::class.java.classLoader
            val __spuId : String?
            if (bundle.containsKey("spuId")) {
                __spuId = bundle.getString("spuId")
                if (__spuId == null) {
                    throw IllegalArgumentException("Argument \"spuId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"spuId\" is missing and does not have an android:defaultValue")
            }
            return ModifyStoreCountArgs(__spuId)
        }
    }
}
