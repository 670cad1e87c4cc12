/*
 * Rebuilds navigation arguments from a Bundle: checkedIdArray must be present and hold a non-null
 * string array, otherwise fromBundle throws IllegalArgumentException.
 */
package app.role

import android.os.Bundle
import androidx.navigation.NavArgs

data class RoleLimitSelectFragmentArgs(
    val checkedIdArray: Array<String>,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RoleLimitSelectFragmentArgs {
            // Uses this class's loader so values in the bundle unmarshal with the app's classes.
            bundle.classLoader = RoleLimitSelectFragmentArgs::class.java.classLoader
            val checkedIdArray: Array<String>?
            if (!bundle.containsKey("checkedIdArray")) {
                throw IllegalArgumentException("Required argument \"checkedIdArray\" is missing and does not have an android:defaultValue")
            }
            // A key mapped to null, or to a value that is not a string array, reads as null here.
            checkedIdArray = bundle.getStringArray("checkedIdArray")
            if (checkedIdArray == null) {
                throw IllegalArgumentException("Argument \"checkedIdArray\" is marked as non-null but was passed a null value.")
            }
            return RoleLimitSelectFragmentArgs(checkedIdArray)
        }
    }
}
