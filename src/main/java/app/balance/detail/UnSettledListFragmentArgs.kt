/*
 * Reads the unsettled-list screen's amount string out of a navigation Bundle.
 */
package app.balance.detail

import android.os.Bundle
import androidx.navigation.NavArgs

data class UnSettledListFragmentArgs(
    val amount: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UnSettledListFragmentArgs {
            bundle.setClassLoader(UnSettledListFragmentArgs::class.java.classLoader)
            val __amount: String?
            if (bundle.containsKey("amount")) {
                __amount = bundle.getString("amount")
                if (__amount == null) {
                    throw IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
            }
            // __amount is non-null here, because both null paths have thrown.
            return UnSettledListFragmentArgs(amount = __amount)
        }
    }
}
