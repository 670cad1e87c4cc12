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

    /**
     * As a data class, directions with equal arguments compare equal.
     */
    private data class ActionToSelectGoodsForPromotionFragment(
        private val promotionType: String,
        private val singleSpu: Boolean,
        private val singleSku: Boolean
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.actionToSelectGoodsForPromotionFragment

        /**
         * These keys must match the argument names that the target fragment reads.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("promotionType", this.promotionType)
            result.putBoolean("singleSpu", this.singleSpu)
            result.putBoolean("singleSku", this.singleSku)
            return result
        }
    }
}
