/*
 * Builds the navigation action that opens the goods-selection screen for a promotion. The
 * companion factory wraps the promotion type and the two single-choice flags in a private
 * NavDirections, and the navigation component reads that object's action id and argument Bundle.
 */
package app.promotion.freeshipping

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cn.quatarel.R

class PromotionDirections {
    companion object {
        fun actionToSelectGoodsForPromotionFragment(
            promotionType: String,
            singleSpu: Boolean,
            singleSku: Boolean
        ): NavDirections = ActionToSelectGoodsForPromotionFragment(promotionType, singleSpu,
            singleSku)
    }

    private data class ActionToSelectGoodsForPromotionFragment(
        private val promotionType: String,
        private val singleSpu: Boolean,
        private val singleSku: Boolean
    ) : NavDirections {
        override val actionId: Int get() =
            R.id.action_to_SelectGoodsForPromotionFragment

        /**
         * A new Bundle is built on every read, so no caller ever shares or changes another's
         * instance.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("promotionType", this.promotionType)
            result.putBoolean("singleSpu", this.singleSpu)
            result.putBoolean("singleSku", this.singleSku)
            return result
        }
    }
}
