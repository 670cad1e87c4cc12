/*
 * Rebuilds a two-string navigation argument from a Bundle. fromBundle reads "customerId" and then
 * "title", and returns them only when both keys are present and non-null. Otherwise it throws
 * IllegalArgumentException naming the first key that fails.
 */
package label

import android.os.Bundle
import androidx.navigation.NavArgs

data class FilterOption(
    val customerId: String,
    val title: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FilterOption {
            bundle.setClassLoader(FilterOption::class.java.classLoader)
            val __customerId: String?
            if (bundle.containsKey("customerId")) {
                __customerId = bundle.getString("customerId")
                if (__customerId == null) {
                    throw IllegalArgumentException("Argument \"customerId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"customerId\" is missing and does not have an android:defaultValue")
            }
            val __title: String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return FilterOption(customerId = __customerId, title = __title)
        }
    }
}
