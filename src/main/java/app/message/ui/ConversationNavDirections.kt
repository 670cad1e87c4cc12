/*
 * Builds the navigation actions that lead out of the conversation screen. Each factory method
 * returns a NavDirections whose actionId names the graph action and whose arguments Bundle carries
 * the payload for the destination. The goods-select action puts buyerId as a string under
 * "buyerId", the same key ConversationFragmentArgs.fromBundle reads. The quick-reply edit action
 * puts an optional entity under "e". Equality and hashing follow the carried value, so two actions
 * with the same payload compare equal.
 */
package app.message.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.QuickReplyEntity
import java.io.Serializable

class ConversationNavDirections {

    companion object ActionFactory {

        fun actionGoodsSelect(buyerId: String): NavDirections {
            return GoodsSelectForConversationAction(buyerId)
        }

        /**
         * A null entity is allowed and is stored under "e" as null.
         */
        fun actionAdd(entity: QuickReplyEntity?): NavDirections {
            return EditQuickReplyAction(entity)
        }

    }

    class GoodsSelectForConversationAction(val buyerId: String) : NavDirections {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GoodsSelectForConversationAction) return false
            if (buyerId != other.buyerId) return false
            return true
        }

        override fun hashCode(): Int {
            return buyerId.hashCode()
        }

        override fun toString(): String {
            return "ActionToGoodsSelectForConversationFragment(buyerId=$buyerId)"
        }

        override val arguments: Bundle get() {
            val bundle = Bundle()
            bundle.putString("buyerId", buyerId)
            return bundle
        }

        override val actionId: Int get() = R.id.action_to_GoodsSelectForConversationFragment

    }

    class EditQuickReplyAction(val entity: QuickReplyEntity?) : NavDirections {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EditQuickReplyAction) return false
            if (entity != other.entity) return false
            return true
        }

        override fun hashCode(): Int {
            // entity is nullable, and Kotlin's hashCode on a null receiver returns 0, so an action
            // with no entity hashes to 0.
            return entity.hashCode()
        }

        override fun toString(): String {
            return "ActionToEditQuickReplyFragment(e=$entity)"
        }

        override val arguments: Bundle get() {
            val bundle = Bundle()
            // The branch depends on QuickReplyEntity's declared class, not on the runtime value,
            // so every call takes the same branch. If the class implements neither interface,
            // reading arguments throws instead of navigating.
            if (Parcelable::class.java.isAssignableFrom(QuickReplyEntity::class.java)) {
                bundle.putParcelable("e", entity as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(QuickReplyEntity::class.java)) {
                bundle.putSerializable("e", entity as Serializable?)
            } else {
                throw UnsupportedOperationException(QuickReplyEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }

        override val actionId: Int get() = R.id.action_to_EditQuickReplyFragment

    }

}
