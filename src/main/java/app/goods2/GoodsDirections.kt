package app.goods2

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cn.quatarel.R

/**
 * Builds NavDirections for the goods screens. Argument-carrying directions store their value under
 * a fixed bundle key that the destination must read by the same name.
 */
class GoodsDirections {
    companion object DirectionFactory {
        /**
         * Action-only directions carry no arguments.
         */
        fun actionToGoodsAddStep1Fragment(): NavDirections = ActionOnlyNavDirections(R.id.action_to_goods_add_step1_fragment)

        fun actionToGoodsAddStep2Fragment(): NavDirections = ActionOnlyNavDirections(R.id.action_to_goods_add_step2_fragment)

        fun toModifyStoreCountDirections(spuId: String): NavDirections = ModifyStoreCountDirections(spuId)

        fun toModifyPriceDirections(vendorSpuId: String): NavDirections = ModifyPriceDirections(vendorSpuId)
    }

    class ModifyPriceDirections(val vendorSpuId: String) : NavDirections {
        override fun getActionId(): Int = R.id.action_to_goods_modify_price_fragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The key "vendorSpuId" must match the argument name the destination reads.
            result.putString("vendorSpuId", vendorSpuId)
            return result
        }

        /**
         * Equality and hash depend only on vendorSpuId, so two directions to the same item are
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other !is ModifyPriceDirections -> false
                vendorSpuId != other.vendorSpuId -> false
                else -> true
            }
        }

        override fun hashCode(): Int {
            return vendorSpuId.hashCode()
        }

        override fun toString(): String {
            return "ActionToGoodsModifyPriceFragment(vendorSpuId=$vendorSpuId)"
        }
    }

    class ModifyStoreCountDirections(val spuId: String) : NavDirections {
        override fun getActionId(): Int = R.id.action_to_goods_modify_store_count_fragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("spuId", spuId)
            return result
        }

        /**
         * Equal when spuId matches, consistent with hashCode.
         */
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other !is ModifyStoreCountDirections -> false
                spuId != other.spuId -> false
                else -> true
            }
        }

        override fun hashCode(): Int {
            return spuId.hashCode()
        }

        override fun toString(): String {
            return "ActionToGoodsModifyStoreCountFragment(spuId=$spuId)"
        }
    }
}
