/*
 * Builds the navigation action that opens goods selection for a promotion. The factory wraps the
 * promotion type and the two single-selection flags in a private NavDirections whose bundle uses
 * the keys "promotionType", "singleSpu" and "singleSku".
 */
package discount

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cn.quatarel.R

class SelectGoodsForPromotionFragmentDirections {
    companion object {
        fun actionToSelectGoodsForPromotion(
            promotionType: String,
            singleSpu: Boolean,
            singleSku: Boolean
        ): NavDirections =
            ActionToSelectGoodsForPromotionFragment(
                promotionType,
                singleSpu,
                singleSku
            )
    }

    /**
     * As a data class, two actions with the same three arguments compare equal.
     */
    private data class ActionToSelectGoodsForPromotionFragment(
        val promotionType: String,
        val singleSpu: Boolean,
        val singleSku: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_SelectGoodsForPromotionFragment
        override val arguments: Bundle
            get() {
                // A fresh Bundle is built on each access, so callers never share one instance.
                val result = Bundle()
                result.putString("promotionType", this.promotionType)
                result.putBoolean("singleSpu", this.singleSpu)
                result.putBoolean("singleSku", this.singleSku)
                return result
            }
    }
}
