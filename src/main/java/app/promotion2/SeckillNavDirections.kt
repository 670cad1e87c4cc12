/*
 * Builds navigation actions that carry one activity id as the string argument "id". Each action
 * class pairs a fixed action id with that argument, and equality and hashing use the id alone, so
 * two actions with the same id compare equal. The companion functions are the entry points:
 * toGraphEditPromotion leads to the edit graph and detail leads to the data screen.
 */
package app.promotion2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cn.quatarel.R

class SeckillNavDirections private constructor() {

    class ActionToGraphEditPromotionSecKill(val id: String) : NavDirections {
        override val actionId = R.id.action_to_GraphEditPromotionSecKill

        /**
         * A new Bundle is built on every read, so changes made to one returned Bundle do not reach
         * the next.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("id", id)
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToGraphEditPromotionSecKill) return false

            if (id != other.id) return false

            return true
        }

        override fun hashCode(): Int {
            return id.hashCode()
        }

        override fun toString(): String {
            return "ActionToGraphEditPromotionSecKill(id=$id)"
        }
    }

    class ActionToSecKillData(val id: String) : NavDirections {
        override val actionId = R.id.action_to_SecKillDataFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("id", id)
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToSecKillData) return false

            if (id != other.id) return false

            return true
        }

        override fun hashCode(): Int {
            return id.hashCode()
        }

        override fun toString(): String {
            return "ActionToSecKillDataFragment(id=$id)"
        }
    }

    companion object {

        fun toGraphEditPromotion(id: String): NavDirections = ActionToGraphEditPromotionSecKill(id)

        fun detail(id: String): NavDirections = ActionToSecKillData(id)
    }

}
