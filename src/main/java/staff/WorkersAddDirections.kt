/*
 * Navigation action to the add-staff screen. actionAddWorkers wraps a user id, and the action's
 * arguments store it under "userId", the key AddWorkersArgs.fromBundle reads.
 */
package staff

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cn.quatarel.R

class WorkersAddDirections private constructor() {

    data class ActionAddWorkers(val userId: String) : NavDirections {
        override val actionId: Int get() = R.id.action_to_AddWorkersFragment

        /**
         * A new Bundle is built on every read.
         */
        override val arguments: Bundle get() = Bundle().apply {
            putString("userId", this@ActionAddWorkers.userId)
        }
    }

    companion object {
        fun actionAddWorkers(userId: String): NavDirections = ActionAddWorkers(userId)
    }
}
