/*
 * Reads the logistics company list screen's one argument, a non-null string id, from a navigation
 * bundle. It throws IllegalArgumentException when the key is absent or holds null.
 */
package app.logistics

import android.os.Bundle
import androidx.navigation.NavArgs

data class LogisticsCompanyListFragmentArgs(
    val id: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LogisticsCompanyListFragmentArgs {
            bundle.setClassLoader(LogisticsCompanyListFragmentArgs::class.java.classLoader)
            val __id: String?
            if (bundle.containsKey("id")) {
                __id = bundle.getString("id")
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return LogisticsCompanyListFragmentArgs(id = __id)
        }
    }
}
