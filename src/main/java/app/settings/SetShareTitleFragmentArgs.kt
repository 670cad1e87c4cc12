/*
 * Builds the share title screen's arguments from a Bundle; fromBundle requires the "shareTitle"
 * key with a non-null string and otherwise throws IllegalArgumentException.
 */
package app.settings

import android.os.Bundle
import androidx.navigation.NavArgs

data class SetShareTitleFragmentArgs(
        public val shareTitle: String
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): SetShareTitleFragmentArgs {
            // The class loader is set before any read so values in the bundle can be unmarshalled
            // with this app's classes.
            bundle.setClassLoader(SetShareTitleFragmentArgs::class.java.classLoader)
            val __shareTitle : String?
            if (bundle.containsKey("shareTitle")) {
                __shareTitle = bundle.getString("shareTitle")
                if (__shareTitle == null) {
                    throw IllegalArgumentException("Argument \"shareTitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"shareTitle\" is missing and does not have an android:defaultValue")
            }
            return SetShareTitleFragmentArgs(__shareTitle)
        }
    }
}
