/*
 * Builds the navigation action that opens goods selection for a promotion, packing a type string
 * and two boolean flags into its arguments; the outer class can't be instantiated, so callers use
 * the companion factory.
 */
package promotion

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cn.quatarel.R

class PromotionFragmentDirections private constructor() {
  data class ActionToSelectGoodsForPromotionFragment(
    val promotionType: String,
    val singleSpu: Boolean,
    val singleSku: Boolean
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_to_SelectGoodsForPromotionFragment

    override val arguments: Bundle get() {
      // A new Bundle is made on every read, keyed by the property names.
      val result = Bundle()
      result.putString("promotionType", this.promotionType)
      result.putBoolean("singleSpu", this.singleSpu)
      result.putBoolean("singleSku", this.singleSku)
      return result
    }
  }

  companion object {
    fun actionToSelectGoods(
      promotionType: String,
      singleSpu: Boolean,
      singleSku: Boolean
    ): NavDirections = ActionToSelectGoodsForPromotionFragment(promotionType, singleSpu, singleSku)
  }
}
