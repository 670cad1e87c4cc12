/*
 * Holds four string navigation arguments and rebuilds them from a Bundle. Each key absent from the
 * bundle becomes an empty string, matching the constructor defaults. A key that is present but
 * holds null makes fromBundle throw IllegalArgumentException instead of falling back.
 */
package account

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class RegisterArgs(
    val email: String = "",
    val mobile: String = "",
    val password: String = "",
    val verifyCode: String = ""
) : NavArgs {
    companion object {
        /**
         * JvmStatic exposes fromBundle as a static method to Java callers.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = RegisterArgs::class.java.classLoader
            val __email: String
            if (bundle.containsKey("email")) {
                // For example, a bundle mapping "email" to null throws here, while a bundle
                // without "email" yields "".
                __email = bundle.getString("email") ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            } else {
                __email = ""
            }
            val __mobile: String
            if (bundle.containsKey("mobile")) {
                __mobile = bundle.getString("mobile") ?: throw IllegalArgumentException("Argument \"mobile\" is marked as non-null but was passed a null value.")
            } else {
                __mobile = ""
            }
            val __password: String
            if (bundle.containsKey("password")) {
                __password = bundle.getString("password") ?: throw IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.")
            } else {
                __password = ""
            }
            val __verifyCode: String
            if (bundle.containsKey("verifyCode")) {
                __verifyCode = bundle.getString("verifyCode") ?: throw IllegalArgumentException("Argument \"verifyCode\" is marked as non-null but was passed a null value.")
            } else {
                __verifyCode = ""
            }
            // Arguments are passed by position, in the same order as the constructor parameters.
            return RegisterArgs(__email, __mobile, __password, __verifyCode)
        }
    }

    override fun toString(): String {
        return "CreateVendorFragmentArgs(email=" + email + ", mobile=" + mobile + ", password=" + password + ", verifyCode=" + verifyCode + ")"
    }

}
