/*
 * Builds the NavDirections for leaving the reduction list, either to an activity's data screen or
 * to the edit-reduction graph. Each action class returns a fixed action id and packs its
 * constructor values into a new Bundle each time arguments is read, with the property names as
 * keys. Equality and hashing go by those values, so two directions built from the same strings are
 * equal.
 */
package promotion

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cn.quatarel.R

class ReductionFragmentDirections private constructor() {
    companion object {
        fun toDetail(id: String): NavDirections =
            ActionToReductionDataFragment(id)

        fun toAddReduction(id: String, fullReductionActivityType: String): NavDirections =
            ActionToGraphEditPromotionReduction(id, fullReductionActivityType)
    }

    class ActionToReductionDataFragment(val id: String) : NavDirections {
        override val actionId: Int get() {
            return R.id.action_to_ReductionDataFragment
        }

        override val arguments: Bundle get() {
            val result: Bundle = Bundle()
            // The key must match the argument name the destination reads, or it arrives without an
            // id.
            result.putString("id", this.id)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToReductionDataFragment) return false
            if (id != other.id) return false
            return true
        }

        override fun hashCode(): Int {
            var result: Int = id.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionToReductionDataFragment(id=$id)"
        }
    }

    class ActionToGraphEditPromotionReduction(
        val id: String,
        val fullReductionActivityType: String
    ) : NavDirections {
        override val actionId: Int get() {
            return R.id.action_to_GraphEditPromotionReduction
        }

        override val arguments: Bundle get() {
            val result: Bundle = Bundle()
            result.putString("id", this.id)
            result.putString("fullReductionActivityType", this.fullReductionActivityType)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToGraphEditPromotionReduction) return false
            if (id != other.id) return false
            if (fullReductionActivityType != other.fullReductionActivityType) return false
            return true
        }

        override fun hashCode(): Int {
            var result: Int = id.hashCode()
            // Example: ids "a" and type "1" hash to 31 * "a".hashCode() + "1".hashCode(), so
            // swapping the two values changes the result.
            result = 31 * result + fullReductionActivityType.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionToGraphEditPromotionReduction(id=$id, fullReductionActivityType=$fullReductionActivityType)"
        }
    }
}
