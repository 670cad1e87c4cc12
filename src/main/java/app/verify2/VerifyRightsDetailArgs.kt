/*
 * Holds the navigation argument of a rights detail screen. fromBundle reads the string stored
 * under the key "orderId" into orderId.
 */
package app.verify2

import android.os.Bundle
import androidx.navigation.NavArgs

data class VerifyRightsDetailArgs(
    val orderId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifyRightsDetailArgs {
            // Both failures throw IllegalArgumentException: the key is missing, or it holds null.
            // A screen opened without the order id fails here, not later.
            bundle.setClassLoader(VerifyRightsDetailArgs::class.java.classLoader)
            val __orderId: String?
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getString("orderId")
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            return VerifyRightsDetailArgs(orderId = __orderId)
        }
    }
}
