/*
 * Reads the add-gift screen's navigation argument out of a Bundle.
 */
package app.gift

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddGiftFragmentArgs(
    val id: String?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddGiftFragmentArgs {
            bundle.setClassLoader(AddGiftFragmentArgs::class.java.classLoader)
            val __argKey = "id"
            // A missing "id" key throws, but a key stored with a null value gives a null id, which
            // the nullable field allows.
            return AddGiftFragmentArgs(
                id = if ((!bundle.containsKey(__argKey))) throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue") else bundle.getString(__argKey),
            )
        }
    }
}
