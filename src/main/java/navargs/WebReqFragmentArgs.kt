/*
 * Rebuilds this screen's title and url arguments from a Bundle. fromBundle requires the keys
 * "title" and "url" and rejects null values. It checks them in that order and throws
 * IllegalArgumentException on the first that fails.
 */
package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebReqFragmentArgs(
    val title: String,
    val url: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebReqFragmentArgs {
            // Gives the bundle this class's class loader before any key is read, so it can
            // unparcel its values.
            bundle.setClassLoader(WebReqFragmentArgs::class.java.classLoader)
            val __title: String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __url: String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            return WebReqFragmentArgs(title = __title, url = __url)
        }
    }
}
