/*
 * Carries the two String navigation arguments, id and fullReductionActivityType, for a destination
 * and rebuilds them from a Bundle. fromBundle reads each key in turn and rejects a missing or null
 * value with IllegalArgumentException, so a built instance always holds two non-null strings.
 */
package promotion

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddReductionFragmentArgs(
    val id: String,
    val fullReductionActivityType: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddReductionFragmentArgs {
            // The class loader is set before any read so the Bundle can unparcel its contents with
            // this module's classes.
            bundle.classLoader = AddReductionFragmentArgs::class.java.classLoader
            val __id : String?
            if (bundle.containsKey("id")) {
                __id = bundle.getString("id")
                // A key that is present but holds null, e.g. after putString("id", null), fails
                // here with its own message rather than as a missing key.
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __fullReductionActivityType : String?
            if (bundle.containsKey("fullReductionActivityType")) {
                __fullReductionActivityType = bundle.getString("fullReductionActivityType")
                if (__fullReductionActivityType == null) {
                    throw IllegalArgumentException("Argument \"fullReductionActivityType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fullReductionActivityType\" is missing and does not have an android:defaultValue")
            }
            return AddReductionFragmentArgs(__id, __fullReductionActivityType)
        }
    }
}
