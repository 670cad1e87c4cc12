/*
 * Builds the navigation actions that leave the group list: one opens promotion editing for an id,
 * the other opens group data for a GroupListEntity. Each action class returns a fixed action id
 * and packs its single argument into a new Bundle, under a key the destination must read. Equality
 * and hashing use only that argument, so two actions with equal arguments are interchangeable.
 */
package app.groupbuy

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.GroupListEntity
import java.io.Serializable

class GroupFragmentDirections {
    companion object {
        /**
         * The id is passed through unchanged. An empty id is still put in the bundle.
         */
        fun actionToEditGroup(id: String): NavDirections = ToGraphEditPromotionAction(id)

        fun actionToGroupData(e: GroupListEntity?): NavDirections = ToGroupDataAction(e)
    }

    class ToGraphEditPromotionAction(val id: String) : NavDirections {
        override val actionId: Int get() {
            return R.id.action_to_GraphEditPromotionGroup
        }

        override val arguments: Bundle get() {
            val __result = Bundle()
            // The key "id" must match the argument name the destination reads.
            __result.putString("id", id)
            return __result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            // Comparing javaClass means an instance of a subclass is never equal to this class.
            if (other == null || javaClass != other.javaClass) {
                return false
            }
            var __result = true
            val that: ToGraphEditPromotionAction = other as ToGraphEditPromotionAction
            __result = __result && (this.id == that.id)
            return __result
        }

        override fun hashCode(): Int {
            return id.hashCode()
        }

        override fun toString(): String {
            var __result = "ActionToGraphEditPromotionGroup("
            __result += "id=${id}"
            __result += ")"
            return __result
        }
    }

    /**
     * e may be null; it is then stored as null under "e".
     */
    class ToGroupDataAction(val e: GroupListEntity?) : NavDirections {
        override val actionId: Int get() {
            return R.id.action_to_GroupDataFragment
        }

        override val arguments: Bundle get() {
            val __result = Bundle()
            // The choice depends on the class, not the instance, so Parcelable is preferred over
            // Serializable even when e is null.
            if (Parcelable::class.java.isAssignableFrom(GroupListEntity::class.java)) {
                __result.putParcelable("e", this.e as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(GroupListEntity::class.java)) {
                __result.putSerializable("e", this.e as Serializable?)
            } else {
                // This is thrown each time arguments is read, not when the action is built.
                throw UnsupportedOperationException(GroupListEntity::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return __result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other == null || javaClass != other.javaClass) {
                return false
            }
            var __result = true
            val that: ToGroupDataAction = other as ToGroupDataAction
            __result = __result && (this.e == that.e)
            return __result
        }

        override fun hashCode(): Int {
            // A null argument hashes to 0, which matches equals treating two null arguments as
            // equal.
            return e?.hashCode() ?: 0
        }

        override fun toString(): String {
            var __result = "ActionToGroupDataFragment("
            __result += "e=${e}"
            __result += ")"
            return __result
        }
    }
}
