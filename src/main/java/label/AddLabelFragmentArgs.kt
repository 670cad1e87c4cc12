/*
 * Rebuilds the add-label screen's argument from a Bundle. fromBundle requires the "labelId" key to
 * be present, but a null value is accepted and reaches labelId unchanged.
 */
package label

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddLabelFragmentArgs(
    val labelId: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddLabelFragmentArgs {
            bundle.setClassLoader(AddLabelFragmentArgs::class.java.classLoader)
            val __labelId: String?
            if (bundle.containsKey("labelId")) {
                __labelId = bundle.getString("labelId")
            } else {
                throw IllegalArgumentException("Required argument \"labelId\" is missing and does not have an android:defaultValue")
            }
            return AddLabelFragmentArgs(labelId = __labelId)
        }
    }
}
