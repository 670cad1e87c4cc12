package com.cn.quatarel.repository.entity

/**
 * A full-reduction activity as loaded. productFlag "0" all goods; times in milliseconds.
 * discountList holds its tiers, which the form edits in place.
 */
data class ReductionEntity(
    val id: String = "",
    val activityName: String = "",
    val startTime: Long = 0,
    val endTime: Long = 0,
    val status: Int = 0,
    val fullReductionActivityType: String = "",
    val reductionType: String = "",
    val productFlag: String = "",
    val productList: List<ProductListEntity> = listOf(),
    val discountList: List<DiscountListEntity> = listOf(),
    val promotionOverlayStr: List<String> = listOf(),
    val promotionOverlay: List<String> = listOf()
) {
    data class ProductListEntity(
        val spuId: String = "",
        val spuName: String = "",
        val spuImgUrl: String = "",
        val sourceType: String = "",
        val sourceId: String = "",
        val minGoodsPrice: String = "",
        val maxGoodsPrice: String = "",
        val goodsSalenum: String = "",
        val goodsStorage: String = "",
        val goodsState: String = ""
    )

    /**
     * One tier: a threshold (consumeAmount or consumeNumber) and what it gives (an amount off or a
     * discount, by discountType, plus gifts, coupons and points).
     */
    data class DiscountListEntity(
        var consumeAmount: String = "",
        var consumeNumber: String = "",
        var reduceAmount: String = "",
        var reduceDiscount: String = "",
        var discountType: String = "",
        var giftList: List<GiftInfoEntity> = listOf(),
        var couponList: List<CouponListEntity> = listOf(),
        var integralNum: String = ""
    )
}
