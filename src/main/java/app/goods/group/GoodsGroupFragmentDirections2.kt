/*
 * Builds navigation directions from the goods group screen. One action carries a parent id, a
 * parent name and an optional group entity into a bundle; the other is a plain action with no
 * arguments. Instances are made only through the companion's factory functions.
 */
package app.goods.group

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.GoodsGroupEntity
import java.io.Serializable

class GoodsGroupFragmentDirections2 private constructor() {
    private class AddGoodsGroupLevel2Action(
        private val parentId: String,
        private val parentName: String,
        private val level2Entity: GoodsGroupEntity?
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_to_AddGoodsGroupLevel2Fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("parentId", this.parentId)
                result.putString("parentName", this.parentName)
                // Parcelable is checked first, so a type that implements both is stored as a
                // parcelable. If it implements neither, the exception is thrown when the arguments
                // are read, not when the action is created. A null entity is stored as a null
                // value under the same key.
                if (Parcelable::class.java.isAssignableFrom(GoodsGroupEntity::class.java))
                    result.putParcelable("level2Entity", this.level2Entity as Parcelable?)
                else if (Serializable::class.java.isAssignableFrom(GoodsGroupEntity::class.java))
                    result.putSerializable("level2Entity", this.level2Entity as Serializable?)
                else throw UnsupportedOperationException(
                    GoodsGroupEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )

                return result
            }

        /**
         * Two actions are equal when all three arguments match, so equal directions can be
         * recognised as the same navigation.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AddGoodsGroupLevel2Action) return false
            if (parentId != other.parentId) return false
            if (parentName != other.parentName) return false
            if (level2Entity != other.level2Entity) return false

            return true
        }

        /**
         * Combines the fields in the usual 31-multiplier style, consistent with equals.
         */
        override fun hashCode(): Int {
            var result = parentId.hashCode()
            result = 31 * result + parentName.hashCode()
            // A null entity contributes 0 here, because the nullable hashCode extension returns 0
            // for null.
            result = 31 * result + level2Entity.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionToAddGoodsGroupLevel2Fragment" + "(parentId=" + parentId + ", parentName=" + parentName + ", level2Entity=" + level2Entity + ")"
        }
    }

    companion object GoodsGroupActions {
        /**
         * The entity may be null; the resulting bundle then holds null under "level2Entity".
         */
        fun actionToAddGoodsGroupLevel2(
            parentId: String,
            parentName: String,
            entity: GoodsGroupEntity?
        ): NavDirections {
            return AddGoodsGroupLevel2Action(parentId, parentName, entity)
        }

        fun toGroupSort(): NavDirections = ActionOnlyNavDirections(R.id.action_to_GoodsGroupSortFragment)
    }
}
