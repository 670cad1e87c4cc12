/*
 * Carries the buyerId navigation argument and rebuilds it from a Bundle. It fails fast when the
 * key is absent or holds null.
 */
package app.footprint

import android.os.Bundle
import androidx.navigation.NavArgs

data class GoodsSelectArgs(val buyerId: String) : NavArgs {

    override fun toString(): String = "GoodsSelectForConversationFragmentArgs(buyerId=$buyerId)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GoodsSelectArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = GoodsSelectArgs::class.java.classLoader
            val __buyerId : String
            // A missing key and a null value throw different IllegalArgumentException messages. A
            // caller must always pass a non-null buyerId.
            if (bundle.containsKey("buyerId")) {
                __buyerId = bundle.getString("buyerId") ?:
                        throw IllegalArgumentException("Argument \"buyerId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"buyerId\" is missing and does not have an android:defaultValue")
            }
            return GoodsSelectArgs(__buyerId)
        }
    }
}
