/*
 * Builds the navigation actions for the verification screens, each pairing a destination action id
 * with an argument Bundle keyed by id and, for the rights screen, also by furtherType. The
 * companion factory creates these actions, and each read of arguments builds a fresh Bundle from
 * the data class fields.
 */
package app.verify2

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cn.quatarel.R

class VerifyNavDirections {

    data class VerifyDetailAction(val verifyId: String) : NavDirections {
        override val actionId: Int = R.id.action_to_VerifyDetailFragment
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("id", verifyId)
                return bundle
            }

        override fun toString(): String = "ActionToVerifyDetailFragment(id=$verifyId)"
    }

    data class VerifyRightsAction(val verifyId: String, val furtherType: String) : NavDirections {
        override val actionId: Int = R.id.action_to_VerifyRightsFragment
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("id", verifyId)
                bundle.putString("furtherType", furtherType)
                return bundle
            }

        override fun toString(): String = "ActionToVerifyRightsFragment(id=$verifyId, furtherType=$furtherType)"
    }

    companion object VerifyNavFactory {
        /**
         * toRights builds the detail-screen action, while confirmDetail builds the rights-screen
         * action that also carries furtherType.
         */
        fun toRights(id: String): NavDirections = VerifyDetailAction(id)
        fun toVerifyManual(): NavDirections = ActionOnlyNavDirections(R.id.action_to_VerifyManualFragment)
        fun confirmDetail(id: String, furtherType: String): NavDirections = VerifyRightsAction(id, furtherType)

    }
}
