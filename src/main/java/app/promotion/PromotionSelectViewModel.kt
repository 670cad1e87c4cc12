/*
 * Holds the promotions chosen on a selection screen and the SKU ids picked from the chosen one.
 * selectPromotion replaces the list with a single entry, while setPromotions, addPromotion and
 * clearPromotions edit the list directly.
 */
package app.promotion

import androidx.lifecycle.SavedStateHandle
import app.base.BaseViewModel
import com.cn.quatarel.repository.entity.PromotionEntity

open class PromotionSelectViewModel(state: SavedStateHandle) : BaseViewModel(state) {

    val promotions = mutableListOf<PromotionEntity>()
    var selectedSkuIds = emptyList<String?>()
        private set

    val firstPromotion: PromotionEntity?
        get() = promotions.firstOrNull()


    /**
     * A null argument only empties the list, and selectedSkuIds keeps its previous value.
     */
    fun selectPromotion(promotion: PromotionEntity?) {
        promotions.clear()
        if (promotion != null) {
            promotions.add(promotion)
            // With several goods products only the checked ones count, so three products with two
            // checked give two ids. With exactly one product its id is used whatever its check
            // flag, and with none the list holds one empty string.
            val list = if (promotion.goodsProducts.size > 1) {
                promotion.goodsProducts.filter { it.check }.map { it.vendorSkuId }
            } else {
                listOf(promotion.goodsProducts.firstOrNull()?.vendorSkuId ?: "")
            }
            selectedSkuIds = list
        }


    }

    fun setPromotions(promotions: List<PromotionEntity>) {
        this.promotions.clear()
        this.promotions.addAll(promotions)
    }

    fun addPromotion(promotion: PromotionEntity?) {
        if (promotion != null) {
            promotions.add(promotion)
        }
    }

    fun clearPromotions() {
        promotions.clear()
    }


}
