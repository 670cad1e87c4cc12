/*
 * Reads three required string arguments, buyerId, keyName and content, from a navigation Bundle
 * into an immutable data class. They are checked in that order. The first one that is absent or
 * stored as null aborts with an IllegalArgumentException naming it, so a Bundle missing several
 * reports only the earliest.
 */
package customer

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditCustomerInfoFragmentArgs(
    val buyerId: String,
    val keyName: String,
    val content: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditCustomerInfoFragmentArgs {
            // The class loader is set before any value is read so the Bundle can unparcel with
            // this app's classes.
            bundle.setClassLoader(EditCustomerInfoFragmentArgs::class.java.classLoader)
            val __buyerId: String?
            if (bundle.containsKey("buyerId")) {
                // containsKey separates two failures, a key present with a null value and a key
                // never put, because getString alone returns null for both.
                __buyerId = bundle.getString("buyerId")
                if (__buyerId == null) {
                    throw IllegalArgumentException("Argument \"buyerId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"buyerId\" is missing and does not have an android:defaultValue")
            }
            val __keyName: String?
            if (bundle.containsKey("keyName")) {
                __keyName = bundle.getString("keyName")
                if (__keyName == null) {
                    throw IllegalArgumentException("Argument \"keyName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"keyName\" is missing and does not have an android:defaultValue")
            }
            val __content: String?
            if (bundle.containsKey("content")) {
                __content = bundle.getString("content")
                if (__content == null) {
                    throw IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"content\" is missing and does not have an android:defaultValue")
            }
            return EditCustomerInfoFragmentArgs(buyerId = __buyerId, keyName = __keyName, content = __content)
        }
    }
}
