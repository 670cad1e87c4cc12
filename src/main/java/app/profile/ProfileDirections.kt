package app.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cn.quatarel.R

/**
 * These actions take no arguments. Each wraps only an action id, so the destination gets an empty
 * argument bundle.
 */
class ProfileDirections {

    companion object ActionFactory {
        fun actionToPersonal(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_to_personalFragment)
        }

        fun actionToAccountSafety(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_to_accountSafetyFragment)
        }

        fun actionToAbout(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_to_AboutFragment)
        }
    }
}
