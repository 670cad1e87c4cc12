/*
 * Builds the navigation actions for the promotion screens. The factory returns either an
 * argument-free action to the add-coupon graph or an ActionToSelectGoodsForPromotion. That action
 * carries a promotion type and two single-item flags and turns them into a Bundle whose keys the
 * destination reads. Its equality, hash and text form all follow those three values.
 */
package app.coupon

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cn.quatarel.R

/**
 * The constructor is private, so the class is never instantiated and serves only as a holder for
 * its factory and action type.
 */
class PromotionDirections private constructor() {

    /**
     * Factory for creating the navigation actions of the promotion screens
     */
    companion object ActionFactory {

        fun defaultAction(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_to_GraphAddCoupon)
        }

        /**
         * Navigating to the goods selection of a promotion
         * promotionType=[promotionType] singleSpu=[singleSpu] singleSku=[singleSku]
         */
        fun actionToSelectGoodsForPromotion(
            promotionType: String,
            singleSpu: Boolean,
            singleSku: Boolean
        ): NavDirections {
            return ActionToSelectGoodsForPromotion(promotionType, singleSpu, singleSku)
        }
    }

    class ActionToSelectGoodsForPromotion(
        val promotionType: String,
        val singleSpu: Boolean,
        val singleSku: Boolean
    ) : NavDirections {

        override val actionId: Int get() {
            return R.id.action_to_SelectGoodsForPromotionFragment
        }

        /**
         * Builds a new Bundle on every read. The key strings must match the argument names
         * declared for the destination.
         */
        override val arguments: Bundle get() {
            val __result = Bundle()
            __result.putString("promotionType", promotionType)
            __result.putBoolean("singleSpu", singleSpu)
            __result.putBoolean("singleSku", singleSku)
            return __result
        }

        /**
         * Two actions are equal when all three arguments match, whether or not they are the same
         * object.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToSelectGoodsForPromotion) return false
            return if (promotionType != other.promotionType) {
                false
            } else if (singleSpu != other.singleSpu) {
                false
            } else if (singleSku != other.singleSku) {
                false
            } else true
        }

        override fun hashCode(): Int {
            // Example: with promotionType hash h, singleSpu true and singleSku false, the result
            // is (31h + 1) * 31 + 0 = 961h + 31, with Int overflow wrapping silently.
            var result: Int = promotionType.hashCode()
            result = 31 * result + (if (singleSpu) 1 else 0)
            result = 31 * result + (if (singleSku) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "ActionToSelectGoodsForPromotionFragment(" +
                    "promotionType=$promotionType" + ", " +
                    "singleSpu=$singleSpu" + ", " +
                    "singleSku=$singleSku" +
                    ")"
        }

    }
}
