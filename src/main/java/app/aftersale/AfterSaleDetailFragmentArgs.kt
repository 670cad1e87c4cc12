/*
 * Rebuilds the navigation arguments from a Bundle, where refundSn is required and must be
 * non-null. A missing key and a null value each throw IllegalArgumentException, with different
 * messages.
 */
package app.aftersale

import android.os.Bundle
import androidx.navigation.NavArgs

data class AfterSaleDetailFragmentArgs(
    val refundSn: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AfterSaleDetailFragmentArgs {
            bundle.classLoader = AfterSaleDetailFragmentArgs::class.java.classLoader
            // containsKey is checked first so that a missing key can be told apart from a key
            // stored with null.
            val _s: String? = if (bundle.containsKey("refundSn")) {
                bundle.getString("refundSn")
            } else {
                throw IllegalArgumentException(
                    "Required argument \"refundSn\" is missing and does not have an android:defaultValue"
                )
            }
            if (_s == null) {
                throw IllegalArgumentException(
                    "Argument \"refundSn\" is marked as non-null but was passed a null value."
                )
            } else {
                return AfterSaleDetailFragmentArgs(_s)
            }
        }
    }
}
