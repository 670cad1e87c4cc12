/*
 * Reads the frozen-list screen's amount out of a navigation Bundle.
 */
package app.balance.detail

import android.os.Bundle
import androidx.navigation.NavArgs

/** The frozen-list screen's argument: the frozen amount the wallet showed. */
data class FreezeListFragmentArgs(
    val amount: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FreezeListFragmentArgs {
            // The class loader is set before reading, so the bundle's contents unparcel with this
            // app's classes.
            bundle.setClassLoader(FreezeListFragmentArgs::class.java.classLoader)
            // A missing key and a null value both end in the same IllegalArgumentException.
            val __amount = bundle.getString("amount")
                ?: throw IllegalArgumentException("Required argument \"amount\" is missing or null")
            return FreezeListFragmentArgs(amount = __amount)
        }
    }
}
