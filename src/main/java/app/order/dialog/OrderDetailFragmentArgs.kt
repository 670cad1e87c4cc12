/*
 * Holds the order detail screen's navigation arguments and rebuilds them from a Bundle. orderSn is
 * required and must be non-null, while fromScan falls back to false.
 */
package app.order.dialog

import android.os.Bundle
import androidx.navigation.NavArgs

data class OrderDetailFragmentArgs(
    val orderSn: String,
    val fromScan: Boolean=false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderDetailFragmentArgs {
            // Sets the bundle's class loader before any value is read from it.
            bundle.setClassLoader(OrderDetailFragmentArgs::class.java.classLoader)
            val __orderSn : String?
            if (bundle.containsKey("orderSn")) {
                __orderSn = bundle.getString("orderSn")
                // A key that is present but holds a null string is rejected just like a missing
                // key, so an args object never has a null orderSn.
                if (__orderSn == null) {
                    throw IllegalArgumentException("Argument \"orderSn\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderSn\" is missing and does not have an android:defaultValue")
            }
            val __fromScan : Boolean
            if (bundle.containsKey("fromScan")) {
                __fromScan = bundle.getBoolean("fromScan")
            } else {
                // Matches the constructor default, so a bundle without fromScan gives the same
                // result as leaving the argument out.
                __fromScan = false
            }
            return OrderDetailFragmentArgs(__orderSn, __fromScan)
        }
    }
}
