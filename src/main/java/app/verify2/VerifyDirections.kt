/*
 * Builds the navigation actions for the verification screens. The companion's two factories each
 * wrap an id in an action object. That object names its action id and packs the id into an
 * argument Bundle. Equality and hash go by the id alone, so two actions with the same id compare
 * equal.
 */
package app.verify2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cn.quatarel.R

class VerifyDirections {

    companion object {

        /**
         * The rights action sends its id as the "orderId" argument and the detail action as "id",
         * the names their destinations' Args read.
         */
        fun verifyRightsDetail(id: String): NavDirections {
            return ActionToVerifyRightsDetail(id)
        }

        fun toOrderDetail(id: String): NavDirections {
            return ActionToVerifyDetail(id)
        }
    }

    /**
     * A nested, not inner, class, so the companion can build it without a VerifyDirections
     * instance.
     */
    class ActionToVerifyRightsDetail(val rightsDetailId: String) : NavDirections {
        override val actionId: Int get() = R.id.action_to_VerifyRightsDetailFragment

        /**
         * A fresh Bundle is built on every read, so each caller gets its own instance.
         */
        override val arguments: Bundle get() {
            return Bundle().also { bundle ->
                bundle.putString("orderId", rightsDetailId)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToVerifyRightsDetail) return false

            if (rightsDetailId != other.rightsDetailId) return false

            return true
        }

        /**
         * Matches equals: both depend only on rightsDetailId.
         */
        override fun hashCode(): Int = rightsDetailId.hashCode()

        override fun toString(): String {
            return "ActionToVerifyRightsDetailFragment(id=$rightsDetailId)"
        }
    }

    class ActionToVerifyDetail(val detailId: String) : NavDirections {
        override val actionId: Int get() = R.id.action_to_VerifyDetailFragment

        /**
         * The "id" key, the name the detail destination reads its argument by.
         */
        override val arguments: Bundle get() {
            return Bundle().also { bundle ->
                bundle.putString("id", detailId)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToVerifyDetail) return false

            if (detailId != other.detailId) return false

            return true
        }

        /**
         * Matches equals: both depend only on detailId.
         */
        override fun hashCode(): Int = detailId.hashCode()

        override fun toString(): String {
            return "ActionToVerifyDetailFragment(id=$detailId)"
        }
    }
}
