/*
 * Reads the required refundSn navigation argument from a Bundle into a typed holder. fromBundle
 * throws IllegalArgumentException when the key is absent or its value is null, so every instance
 * it builds holds a non-null string.
 */
package app.aftersale

import android.os.Bundle
import androidx.navigation.NavArgs

data class ConsultDetailFragmentArgs(
    val refundSn : String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConsultDetailFragmentArgs {
            // Set before reading so the bundle unpacks its contents with this class's loader.
            bundle.classLoader = ConsultDetailFragmentArgs::class.java.classLoader
            val __refundSn : String?
            if (bundle.containsKey("refundSn")) {
                __refundSn = bundle.getString("refundSn")
                if (__refundSn == null) {
                    throw IllegalArgumentException("Argument \"refundSn\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"refundSn\" is missing and does not have an android:defaultValue")
            }
            return ConsultDetailFragmentArgs(__refundSn)
        }
    }
}
