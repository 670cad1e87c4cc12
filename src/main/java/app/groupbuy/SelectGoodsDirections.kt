/*
 * Navigation directions for the group-buy screens. The companion factory returns either a plain
 * action to the group price screen or a goods-selection action. The goods-selection action carries
 * the promotion type and the single-SPU and single-SKU flags in its argument bundle.
 */
package app.groupbuy

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.cn.quatarel.R

class SelectGoodsDirections private constructor() {
    data class SelectGoodsForPromotionDirections(
        val promotionType: String,
        val singleSpu: Boolean,
        val singleSku: Boolean,
    ) : NavDirections {
        override val actionId = R.id.action_to_SelectGoodsForPromotionFragment

        /**
         * A fresh Bundle is built on each read, with keys equal to the property names.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("promotionType", promotionType)
                putBoolean("singleSpu", singleSpu)
                putBoolean("singleSku", singleSku)
            }

        override fun toString(): String =
            "ActionToSelectGoodsForPromotionFragment(promotionType=" + promotionType + ", singleSpu=" + singleSpu +
                ", singleSku=" + singleSku + ")"
    }

    companion object DirectionsFactory {
        /**
         * Carries only the action id, with no arguments attached.
         */
        fun actionGroupPrice(): NavDirections = ActionOnlyNavDirections(R.id.action_to_GroupPriceFragment)

        fun selectGoodsAction(
            promotionType: String,
            singleSpu: Boolean,
            singleSku: Boolean,
        ): NavDirections = SelectGoodsForPromotionDirections(promotionType, singleSpu, singleSku)
    }
}
