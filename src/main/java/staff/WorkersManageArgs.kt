/*
 * Rebuilds the staff-by-role screen's two arguments from a Bundle. Both "roleId" and "roleName"
 * must be present as non-null strings.
 */
package staff

import android.os.Bundle
import androidx.navigation.NavArgs

data class WorkersManageArgs(
    val roleId: String,
    val roleName: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WorkersManageArgs {
            // The class loader is set before any value is read.
            bundle.setClassLoader(WorkersManageArgs::class.java.classLoader)
            val __roleId: String?
            if (bundle.containsKey("roleId")) {
                // "roleId" is checked first, so a bundle missing both keys reports roleId.
                // "roleName" is read only after roleId has passed.
                __roleId = bundle.getString("roleId")
                if (__roleId == null) {
                    throw IllegalArgumentException("Argument \"roleId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"roleId\" is missing and does not have an android:defaultValue")
            }
            val __roleName: String?
            if (bundle.containsKey("roleName")) {
                __roleName = bundle.getString("roleName")
                if (__roleName == null) {
                    throw IllegalArgumentException("Argument \"roleName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"roleName\" is missing and does not have an android:defaultValue")
            }
            // Empty strings pass both checks; only a missing key or a null value throws
            // IllegalArgumentException.
            return WorkersManageArgs(roleId = __roleId, roleName = __roleName)
        }
    }
}
