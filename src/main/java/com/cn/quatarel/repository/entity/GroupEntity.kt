package com.cn.quatarel.repository.entity

/**
 * A group-buy activity as loaded. Flags are "1"/"0"; times in milliseconds.
 */
data class GroupEntity(
    val id: String = "",
    val activityName: String = "",
    val startTime: Long = 0,
    val endTime: Long = 0,
    val status: Int = 0,
    val spuId: String = "",
    val spuName: String = "",
    val spuImgUrl: String = "",
    val originalPrice: String = "",
    val activityProductId: String = "",
    val sourceType: String = "",
    val sourceId: String = "",
    val hasSpec: String = "",
    val groupSize: String = "",
    val limitedQuantity: String = "",
    val validityDays: String = "",
    val validityHours: String = "",
    val gatherFlag: String = "",
    val simulateFlag: String = "",
    val preheatFlag: String = "",
    val crossBorderTaxRatio: String = "",
    val productSpecificationsRespVOList: List<GoodsSpecEntity> = listOf(),
    val promotionOverlayStr: List<String> = listOf(),
    val promotionOverlay: List<String> = listOf()
) {
    /**
     * A sku's group price (skuActivityPrice) beside its supply and original prices; type "2" is a
     * distributed goods item, whose group price may not go under the supply price.
     */
    data class GoodsSpecEntity(
        val skuId: String = "",
        val specName: String = "",
        val type: String = "",
        val skuActivityPrice: String = "",
        val skuSupplyPrice: String = "",
        val skuOriginalPrice: String = "",
        val crossBorderTaxRatio: String = ""
    )
}
