/*
 * Builds navigation actions: one to the question-editing destination carrying an optional
 * UsualQuestionEntity, and one to the welcome-editing destination carrying a string. Each action
 * gives its fixed action id and packs its value into a Bundle under a fixed key. Actions compare
 * and hash by that value alone, so two actions with equal values are equal.
 */
package app.edit

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.cn.quatarel.R
import com.cn.quatarel.repository.entity.UsualQuestionEntity

import java.io.Serializable

class UsualQuestionFragmentDirections {

    companion object {
        fun actionEdit(
            e: UsualQuestionEntity?
        ): NavDirections = ActionToEditUsualQuestion(
            e
        )

        fun actionEditWelcome(
            content: String
        ): NavDirections = ActionToEditWelcome(
            content
        )
    }

    class ActionToEditUsualQuestion(
        val entity: UsualQuestionEntity?
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_to_EditUsualQuestionFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            // The entity type is checked at runtime, with Parcelable tried before Serializable; a
            // type that is neither throws when arguments is read, not when the action is built.
            if (Parcelable::class.java.isAssignableFrom(UsualQuestionEntity::class.java)) {
                // A null entity is stored as null under key "e", so the destination has to accept
                // a missing entity.
                result.putParcelable("e", this@ActionToEditUsualQuestion.entity as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(UsualQuestionEntity::class.java))
                {
                result.putSerializable("e", this@ActionToEditUsualQuestion.entity as Serializable?)
            } else {
                throw UnsupportedOperationException(UsualQuestionEntity::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToEditUsualQuestion) return false
            if (entity != other.entity) return false
            return true
        }

        /**
         * A null entity hashes to 0, which fits equals treating two null entities as equal.
         */
        override fun hashCode(): Int = entity?.hashCode() ?: 0

        override fun toString(): String =
            "ActionToEditUsualQuestionFragment(e=$entity)"
    }

    class ActionToEditWelcome(
        val content: String
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_to_EditWelcomeFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            // The key "content" must match the argument name the welcome destination reads.
            result.putString("content", this@ActionToEditWelcome.content)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToEditWelcome) return false
            if (content != other.content) return false
            return true
        }

        override fun hashCode(): Int = content.hashCode()

        override fun toString(): String =
            "ActionToEditWelcomeFragment(content=$content)"
    }
}
