/*
 * Rebuilds the staff detail screen's argument from a Bundle. "userId" must be present and hold a
 * non-null string; otherwise IllegalArgumentException names the argument.
 */
package staff

import android.os.Bundle
import androidx.navigation.NavArgs

data class WorkersDetailArgs(
    val userId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WorkersDetailArgs {
            // The class loader is set before reading the key.
            bundle.setClassLoader(WorkersDetailArgs::class.java.classLoader)
            val __userId: String?
            if (bundle.containsKey("userId")) {
                __userId = bundle.getString("userId")
                if (__userId == null) {
                    throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            // An empty id passes the checks.
            return WorkersDetailArgs(userId = __userId)
        }
    }
}
