/*
 * Supplies navigation actions without arguments from the profile screen to the password change,
 * cancellation reason and about destinations. Each action wraps only an action id.
 */
package app.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cn.quatarel.R

class ProfileDirections {

    companion object ActionFactory {
        fun actionToModifyPassword(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_to_ModifyPasswordFragment)
        }

        fun actionToCancelAccountReason(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_to_CancelAccountReasonFragment)
        }

        fun toAbout(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_to_AboutFragment)
        }
    }
}
