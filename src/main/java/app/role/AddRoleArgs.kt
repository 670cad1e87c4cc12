/*
 * Holds the one required navigation argument, roleId, and rebuilds it from a Bundle. fromBundle
 * throws IllegalArgumentException when the key is absent or holds null, so an AddRoleArgs never
 * carries a missing id.
 */
package app.role

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddRoleArgs(
    val roleId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddRoleArgs {
            bundle.setClassLoader(AddRoleArgs::class.java.classLoader)
            val __roleId: String?
            if (bundle.containsKey("roleId")) {
                // getString can still return null for a key stored with a null value, so key
                // presence alone does not guarantee a usable id.
                __roleId = bundle.getString("roleId")
                if (__roleId == null) {
                    throw IllegalArgumentException("Argument \"roleId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"roleId\" is missing and does not have an android:defaultValue")
            }
            return AddRoleArgs(roleId = __roleId)
        }
    }
}
