/*
 * Builds NavDirections for account navigation. Two of them are action-only jumps with no
 * arguments. The third is a global action to the create-vendor screen, and its four credential
 * strings travel in a Bundle.
 */
package account

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cn.quatarel.R

class NavDirectionsHolder {
    companion object {
        fun toForgetPassword(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_to_ForgetPasswordFragment)
        }

        fun toRegister(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_to_RegisterFragment)
        }

        /** To the create-shop screen; the credentials arrive there as its [RegisterArgs]. */
        fun actionToCreateVendor(
            email: String = "",
            mobile: String = "",
            password: String = "",
            verifyCode: String = ""
        ): NavDirections = object : NavDirections {
            override val actionId: Int = R.id.action_global_to_CreateVendorFragment
            // Every key is always present, because a parameter left out by the caller is stored as
            // an empty string rather than being omitted.
            override val arguments: Bundle = bundleOf(
                "email" to email, "mobile" to mobile, "password" to password, "verifyCode" to verifyCode
            )
        }
    }
}
