package account

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cn.quatarel.R

class NavDirectionsHolder {
    companion object {
        /**
         * Action-only directions carry no arguments, so the id alone decides the destination.
         */
        fun toForgetPassword(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_to_ForgetPasswordFragment)
        }

        fun toRegister(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_to_RegisterFragment)
        }
    }
}
