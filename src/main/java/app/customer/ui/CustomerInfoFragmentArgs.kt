/*
 * Reads the required buyerId navigation argument from a Bundle into a typed holder.
 */
package app.customer.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class CustomerInfoFragmentArgs(val buyerId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CustomerInfoFragmentArgs {
            bundle.classLoader = CustomerInfoFragmentArgs::class.java.classLoader
            // A missing key and a present but null value both throw IllegalArgumentException, each
            // with its own message.
            val buyerId = if (bundle.containsKey("buyerId")) {
                bundle.getString("buyerId") ?: throw IllegalArgumentException("Argument \"buyerId\" is marked as non-null but was passed a null value.")
            } else throw IllegalArgumentException("Required argument \"buyerId\" is missing and does not have an android:defaultValue")
            return CustomerInfoFragmentArgs(buyerId)
        }
    }
}
