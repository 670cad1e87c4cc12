/*
 * Builds navigation directions to the goods-selection screen for a promotion. The companion
 * factory wraps the three values in an action object. That object carries the navigation action id
 * and packs the values into a Bundle under fixed keys, which the destination has to read back.
 */
package app.gift

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cn.quatarel.R

class SelectGoodsForPromotionFragmentDirections {
    companion object DirectionsBuilder {
        fun actionToSelectGoodsForPromotionFragment(
            promotionType: String,
            singleSpu: Boolean,
            singleSku: Boolean,
        ): NavDirections =
            ActionToSelectGoodsForPromotionFragment(
                promotionType = promotionType,
                singleSpu = singleSpu,
                singleSku = singleSku
            )
    }

    data class ActionToSelectGoodsForPromotionFragment(
        val promotionType: String,
        val singleSpu: Boolean,
        val singleSku: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_SelectGoodsForPromotionFragment
        override val arguments: Bundle
            get() {
                // A fresh Bundle is built on every access, so changing one returned Bundle does
                // not affect later ones.
                val __outArgs = Bundle()
                __outArgs.putString("promotionType", this.promotionType)
                __outArgs.putBoolean("singleSpu", this.singleSpu)
                __outArgs.putBoolean("singleSku", this.singleSku)
                return __outArgs
            }
    }
}
