/*
 * Supplies the navigation action that opens the discount editor with a promotion id. The action
 * puts the id into its argument Bundle under the key "id", and equality and hashing depend only on
 * that id.
 */
package discount

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cn.quatarel.R

class PromotionFragmentDirections {
  companion object {
    fun toEditPromotionDiscount(id: String): NavDirections =
        ActionToGraphEditPromotionDiscount(id)
  }

  class ActionToGraphEditPromotionDiscount(
    val promotionId: String
  ) : NavDirections {
    override fun hashCode(): Int {
      return promotionId.hashCode()
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is ActionToGraphEditPromotionDiscount) return false
      if (promotionId != other.promotionId) return false
      return true
    }

    override fun toString(): String {
      return "ActionToGraphEditPromotionDiscount(id=" + promotionId + ")"
    }

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key "id" differs from the property name, so the destination must read "id".
        result.putString("id", this.promotionId)
        return result
      }

    override val actionId: Int
      get() = R.id.action_to_GraphEditPromotionDiscount
  }
}
