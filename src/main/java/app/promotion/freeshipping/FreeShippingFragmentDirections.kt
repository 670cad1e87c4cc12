/*
 * Navigation directions that open the free-shipping edit graph and pass the activity id as the
 * string argument "id". The actionFreeShippingEdit factory returns the action.
 */
package app.promotion.freeshipping

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cn.quatarel.R

class FreeShippingFragmentDirections private constructor() {
  class EditPromotionFreeShippingAction(
    private val freeShippingId: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_to_GraphEditPromotionFreeShipping

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("id", this.freeShippingId)
      return result
    }

    /**
     * Equality and hashCode depend only on the id, so two actions built with the same id compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is EditPromotionFreeShippingAction) return false

      if (freeShippingId != other.freeShippingId) return false
      return true
    }

    override fun hashCode(): Int {
      return freeShippingId.hashCode()
    }

    override fun toString(): String =
        "ActionToGraphEditPromotionFreeShipping(id=$freeShippingId)"
  }

  companion object {
    fun actionFreeShippingEdit(id: String): NavDirections = EditPromotionFreeShippingAction(id)
  }
}
