/*
 * Reads the required spuId navigation argument out of a Bundle for the edit distribution goods
 * screen. If the key is missing, or holds null, an IllegalArgumentException is thrown instead of
 * an args object being built.
 */
package app.distribution

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditDistributionGoodsFragmentArgs(
    val spuId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditDistributionGoodsFragmentArgs {
            // Setting the class loader before reading the bundle lets it unpack its values with
            // this class's loader.
            bundle.classLoader = EditDistributionGoodsFragmentArgs::class.java.classLoader
            val spuId: String
            // A key that is present but null fails the check too, with a message different from
            // the one for a missing key.
            if (bundle.containsKey("spuId")) {
                spuId = bundle.getString("spuId") ?: throw IllegalArgumentException("Argument \"spuId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"spuId\" is missing and does not have an android:defaultValue")
            }
            return EditDistributionGoodsFragmentArgs(spuId)
        }
    }
}
