/*
 * Rebuilds the rights-card screen's navigation argument from a Bundle. It requires a non-null
 * string under "cardId".
 */
package rights

import android.os.Bundle
import androidx.navigation.NavArgs

data class RightsCardFragmentArgs(
    val cardId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RightsCardFragmentArgs {
            // The class loader is set before any read, as the other fromBundle methods here also
            // do.
            bundle.setClassLoader(RightsCardFragmentArgs::class.java.classLoader)
            val __cardId: String?
            if (bundle.containsKey("cardId")) {
                // getString returns null for a stored null and also for a value that is not a
                // String. Both cases end in the exception below.
                __cardId = bundle.getString("cardId")
                if (__cardId == null) {
                    throw IllegalArgumentException("Argument \"cardId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cardId\" is missing and does not have an android:defaultValue")
            }
            return RightsCardFragmentArgs(cardId = __cardId)
        }
    }
}
