/*
 * Builds the navigation action to the add-role destination, with a role id in its argument Bundle.
 * Actions compare by that id.
 */
package app.role

import android.os.Bundle

import androidx.navigation.NavDirections

import com.cn.quatarel.R

class RoleFragmentDirections {

    companion object {
        /**
         * The id is a non-null String here, so a role must be known before this action is built.
         */
        fun actionToEdit(
            id: String
        ): NavDirections = ActionToAddRole(
            id
        )
    }

    class ActionToAddRole(
        val id: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_to_AddRoleFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            // The key "roleId" must match the argument name on the add-role destination.
            result.putString("roleId", this@ActionToAddRole.id)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToAddRole) return false
            if (id != other.id) return false
            return true
        }

        /**
         * Hashes the id alone, matching equals, so equal actions collapse in sets or maps.
         */
        override fun hashCode(): Int = id.hashCode()

        override fun toString(): String =
            "ActionToAddRoleFragment(id=$id)"
    }
}
