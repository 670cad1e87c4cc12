/*
 * Builds the navigation actions for the verification screens. Each nested data class pairs a fixed
 * action id with a Bundle of its string arguments, and that Bundle is built fresh on every read.
 * The companion functions are the entry points that create these actions.
 */
package app.verify2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cn.quatarel.R

class VerifyFragmentDirections {
    data class ActionToVerifyDetailFragment(val id: String) : NavDirections {
        override val actionId: Int
            get() = R.id.action_to_VerifyDetailFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("id", id)
            }
    }

    data class ActionToVerifyRightsFragment(val id: String, val furtherType: String) : NavDirections {
        override val actionId: Int
            get() = R.id.action_to_VerifyRightsFragment

        override val arguments: Bundle
            get() = Bundle().apply {
            // These keys must match the ones VerifyRightsFragmentArgs.fromBundle reads, "id" and
            // "furtherType", or that parser throws.
            putString("id", id)
            putString("furtherType", furtherType)
        }
    }

    companion object {
        fun toLeaveMessage(id: String): NavDirections =
            ActionToVerifyDetailFragment(id)
        fun rightsDetail(id: String, furtherType: String): NavDirections =
            ActionToVerifyRightsFragment(id, furtherType)
    }
}
