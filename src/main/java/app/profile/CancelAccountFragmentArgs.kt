/*
 * Reads the cancel-account screen's one argument, a non-null string code, from a navigation
 * bundle. A missing key and a key holding null each throw IllegalArgumentException with its own
 * message.
 */
package app.profile

import android.os.Bundle
import androidx.navigation.NavArgs

data class CancelAccountFragmentArgs(
    val code: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CancelAccountFragmentArgs {
            bundle.setClassLoader(CancelAccountFragmentArgs::class.java.classLoader)
            val __code: String?
            if (bundle.containsKey("code")) {
                __code = bundle.getString("code")
                if (__code == null) {
                    throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue")
            }
            // This line is reached only once __code is known to be non-null, so it goes into the
            // data class as a String.
            return CancelAccountFragmentArgs(code = __code)
        }
    }
}
