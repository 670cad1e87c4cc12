/*
 * Holds the order number passed to the refund records screen. fromBundle reads it back from a
 * navigation Bundle and throws IllegalArgumentException if the key is missing or holds null.
 */
package app.refund

import android.os.Bundle
import androidx.navigation.NavArgs

data class RefundRecordsFragmentArgs(
    val orderSn: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RefundRecordsFragmentArgs {
            // The class loader is set first, so the bundle unpacks its values with this app's
            // classes.
            bundle.setClassLoader(RefundRecordsFragmentArgs::class.java.classLoader)
            val __orderSn : String?
            if (bundle.containsKey("orderSn")) {
                __orderSn = bundle.getString("orderSn")
                if (__orderSn == null) {
                    throw IllegalArgumentException("Argument \"orderSn\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderSn\" is missing and does not have an android:defaultValue")
            }
            return RefundRecordsFragmentArgs(orderSn = __orderSn)
        }
    }
}
