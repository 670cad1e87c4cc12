/*
 * Carries the single required forLogin flag for the vendor-choosing destination; fromBundle
 * rebuilds it from a navigation argument Bundle and rejects a bundle that lacks the key.
 */
package account

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChooseVendorArgs(
    val forLogin: Boolean
) : NavArgs {
    override fun toString(): String = "ChooseVendorFragmentArgs(forLogin=$forLogin)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChooseVendorArgs {
            bundle.classLoader = ChooseVendorArgs::class.java.classLoader
            val __forLogin : Boolean
            // A missing key throws instead of using getBoolean's false default, so an absent flag
            // and a false flag stay distinct.
            if (bundle.containsKey("forLogin")) {
                __forLogin = bundle.getBoolean("forLogin")
            } else {
                throw IllegalArgumentException("Required argument \"forLogin\" is missing and does not have an android:defaultValue")
            }
            return ChooseVendorArgs(__forLogin)
        }
    }
}
