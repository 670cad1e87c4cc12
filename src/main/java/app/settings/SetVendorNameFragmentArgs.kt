/*
 * Builds the vendor name screen's arguments from a Bundle; fromBundle requires the "vendorName"
 * key with a non-null string and throws IllegalArgumentException otherwise.
 */
package app.settings

import android.os.Bundle
import androidx.navigation.NavArgs

data class SetVendorNameFragmentArgs(
        public val vendorName: String
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): SetVendorNameFragmentArgs {
            bundle.setClassLoader(SetVendorNameFragmentArgs::class.java.classLoader)
            val __vendorName : String?
            if (bundle.containsKey("vendorName")) {
                __vendorName = bundle.getString("vendorName")
                // A key that is present but holds null is rejected the same way as a missing key,
                // so vendorName is never null.
                if (__vendorName == null) {
                    throw IllegalArgumentException("Argument \"vendorName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"vendorName\" is missing and does not have an android:defaultValue")
            }
            return SetVendorNameFragmentArgs(__vendorName)
        }
    }
}
