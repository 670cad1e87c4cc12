/*
 * Rebuilds the detail screen's single buyerId argument from a navigation Bundle and throws
 * IllegalArgumentException when the key is absent or holds null.
 */
package app.customer.ui

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments for [CustomerDetailFragment]. */
data class CustomerDetailFragmentArgs(val buyerId: String) : NavArgs {

    companion object {

        /** Constructs arguments from a [Bundle]. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): CustomerDetailFragmentArgs {
            bundle.classLoader = CustomerDetailFragmentArgs::class.java.classLoader

            // An absent key and a key mapped to null fail with different messages, so containsKey
            // is checked before getString turns both cases into null.
            if (!bundle.containsKey("buyerId")) {
                throw IllegalArgumentException("Required argument \"buyerId\" is missing and does not have an android:defaultValue")
            }

            val buyerId = bundle.getString("buyerId")
                    ?: throw IllegalArgumentException("Argument \"buyerId\" is marked as non-null but was passed a null value.")

            return CustomerDetailFragmentArgs(buyerId)
        }
    }
}
