/*
 * Builds a navigation action that carries a code string to the account cancellation destination
 * under the "code" argument. toConfirm wraps the code in an action whose equality and hash depend
 * only on that code.
 */
package app.profile

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cn.quatarel.R

class CancelAccountDirections {

    companion object ActionFactory {
        fun toConfirm(code: String): NavDirections {
            return ActionToCancelAccount(code)
        }
    }

    class ActionToCancelAccount(val code: String) : NavDirections {
        override val actionId: Int get() {
            return R.id.action_to_CancelAccountFragment
        }

        /**
         * A new Bundle is built on every read, so changing a returned bundle does not affect later
         * reads or the action itself.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("code", this.code)
            return result
        }

        /**
         * Two actions are equal exactly when their codes are equal. This matches hashCode, which
         * also uses only the code.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other == null || other !is ActionToCancelAccount) {
                return false
            }
            val action = other as ActionToCancelAccount?
            if (code != action!!.code) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = code.hashCode()
            return result
        }

        override fun toString(): String {
            var result = "ActionToCancelAccountFragment("
            result += "code=" + code
            result += ")"
            return result
        }
    }
}
