/*
 * Holds the navigation argument of a verification order's detail screen. fromBundle reads the
 * string stored under the key "id" into verifyId.
 */
package app.verify2

import android.os.Bundle
import androidx.navigation.NavArgs

data class VerifyOrderDetailArgs(
    val verifyId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifyOrderDetailArgs {
            // Both failures throw IllegalArgumentException: the key is missing, or it holds null.
            // A screen opened without its id fails here, not later.
            bundle.setClassLoader(VerifyOrderDetailArgs::class.java.classLoader)
            val __verifyId: String?
            if (bundle.containsKey("id")) {
                __verifyId = bundle.getString("id")
                if (__verifyId == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return VerifyOrderDetailArgs(verifyId = __verifyId)
        }
    }
}
