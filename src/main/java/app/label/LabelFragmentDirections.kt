/*
 * Builds the navigation actions out of the label screen, one to the add/edit label destination and
 * one to the label usage destination. The companion methods are the entry points; each returns an
 * action object that reports its destination id. On every read of arguments, the action packs its
 * constructor values into a new Bundle under fixed keys. Equality and hashCode depend only on
 * those values, so two actions with the same arguments compare equal.
 */
package app.label

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cn.quatarel.R

class LabelFragmentDirections {
    /**
     * Creates the navigation directions.
     */
    companion object DirectionsFactory {
        fun toLabelEdit(id: String?): NavDirections =
            ToAddLabelFragmentAction(id)

        fun labelUsage(
            id: String,
            name: String
        ): NavDirections =
            ToLabelUsageFragmentAction(
                id,
                name
            )
    }

    /**
     * Class for toAddLabelFragment action.
     */
    class ToAddLabelFragmentAction(
        val labelId: String?
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_to_GraphAddLabelFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // labelId may be null, and the destination then receives a null labelId when a new
                // label is being added.
                result.putString("labelId", labelId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (javaClass != other?.javaClass) {
                return false
            }

            other as ToAddLabelFragmentAction

            if (labelId != other.labelId) {
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            // A null id hashes to 0, matching equals, which treats two null ids as equal.
            return labelId?.hashCode() ?: 0
        }

        override fun toString(): String =
            "ActionToGraphAddLabelFragment(id=$labelId)"
    }

    /**
     * Class for toLabelUsageFragment action.
     */
    class ToLabelUsageFragmentAction(
        val id: String,
        val name: String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_to_LabelUsageFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The label id travels under the key "customerId" and the name under "title".
                result.putString("customerId", id)
                result.putString("title", name)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (javaClass != other?.javaClass) {
                return false
            }

            other as ToLabelUsageFragmentAction

            if (id != other.id) {
                return false
            }
            if (name != other.name) {
                return false
            }

            return true
        }

        /**
         * Combines the same two fields that equals compares, using a multiply-by-31 step.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + name.hashCode()
            return result
        }

        override fun toString(): String =
            "ActionToLabelUsageFragment(id=$id, name=$name)"
    }
}
