/*
 * Reads navigation arguments from a Bundle. The single string argument id is required and must not
 * be null; fromBundle throws IllegalArgumentException when it is missing or null.
 */
package coupon

import android.os.Bundle
import androidx.navigation.NavArgs

data class CouponFragmentArgs(
    val id: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CouponFragmentArgs {
            // Setting the class loader lets the Bundle unparcel its values with this app's
            // classes.
            bundle.setClassLoader(CouponFragmentArgs::class.java.classLoader)
            val __id: String?
            if (bundle.containsKey("id")) {
                __id = bundle.getString("id")
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return CouponFragmentArgs(id = __id)
        }
    }
}
