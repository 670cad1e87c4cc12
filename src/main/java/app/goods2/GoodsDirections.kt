/*
 * Builds the NavDirections used to navigate from the goods screens. Two actions take no arguments,
 * and two wrap a single id string in the argument Bundle. The factory functions live on the named
 * companion, so callers write GoodsDirections.toModifyPrice(id) and similar.
 */
package app.goods2

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cn.quatarel.R

class GoodsDirections {
    companion object DirectionFactory {
        fun toGoodsGroupManage(): NavDirections = ActionOnlyNavDirections(R.id.action_to_GoodsGroupManageFragment)

        fun toGoodsBatchManage(): NavDirections = ActionOnlyNavDirections(R.id.action_to_GoodsBatchManageFragment)

        fun actionToModifyStoreCount(spuId: String): NavDirections = ModifyStoreCountDirections(spuId)

        fun toModifyPrice(vendorSpuId: String): NavDirections = ModifyPriceDirections(vendorSpuId)
    }

    /**
     * The destination must read the "vendorSpuId" key; renaming it on one side only loses the
     * argument.
     */
    class ModifyPriceDirections(val vendorSpuId: String) : NavDirections {
        override val actionId: Int get() = R.id.action_to_GoodsModifyPriceFragment

        /**
         * A fresh Bundle is built on every read, so callers cannot change the stored value through
         * it.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("vendorSpuId", vendorSpuId)
            return result
        }

        /**
         * Two instances are equal exactly when their vendorSpuId strings are equal, which matches
         * hashCode below.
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

    /**
     * Has the same shape as ModifyPriceDirections, but the argument key is "spuId", and equality
     * and hashCode depend on spuId alone.
     */
    class ModifyStoreCountDirections(val spuId: String) : NavDirections {
        override val actionId: Int get() = R.id.action_to_GoodsModifyStoreCountFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("spuId", spuId)
            return result
        }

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
