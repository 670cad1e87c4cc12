/*
 * Carries the single required buyerId navigation argument and rebuilds it from a Bundle.
 */
package app.customer.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class UsableIntegralFragmentArgs(
    val buyerId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UsableIntegralFragmentArgs {
            // The class loader is set before reading so the Bundle can unparcel its contents.
            bundle.setClassLoader(UsableIntegralFragmentArgs::class.java.classLoader)
            return UsableIntegralFragmentArgs(
                if (bundle.containsKey("buyerId")) {
                    bundle.getString("buyerId") ?: throw IllegalArgumentException("Argument \"buyerId\" is marked as non-null but was passed a null value.")
                } else {
                    throw IllegalArgumentException("Required argument \"buyerId\" is missing and does not have an android:defaultValue")
                }
            )
        }
    }
}
