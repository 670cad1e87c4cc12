package account

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cn.quatarel.R

class NavDirectionsHolder {
    companion object {
        /**
         * Action-only directions carry no arguments, so the id alone decides the destination.
         */
        fun homeAction(): NavDirections {
            return ActionOnlyNavDirections(R.id.toHome)
        }

        fun mineAction(): NavDirections {
            return ActionOnlyNavDirections(R.id.mineFragment)
        }
    }
}
