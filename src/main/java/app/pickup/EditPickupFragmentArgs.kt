/*
 * Reads the pickupPointId navigation argument out of a Bundle; the key must be present, though its
 * value may be null.
 */
package app.pickup

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditPickupFragmentArgs(
    val pickupPointId: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditPickupFragmentArgs {
            bundle.classLoader = EditPickupFragmentArgs::class.java.classLoader
            val __pickupPointId : String?
            if (bundle.containsKey("pickupPointId")) {
                __pickupPointId = bundle.getString("pickupPointId")
            } else {
                // A missing key throws, while a key mapped to null yields pickupPointId = null.
                throw IllegalArgumentException("Required argument \"pickupPointId\" is missing and does not have an android:defaultValue")
            }
            return EditPickupFragmentArgs(__pickupPointId)
        }

    }

}
