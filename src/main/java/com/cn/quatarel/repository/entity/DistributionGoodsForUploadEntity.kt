package com.cn.quatarel.repository.entity

/**
 * A distributed goods item in the editor: the supplier's goods with the shop's prices per sku, and
 * the supplier's pending changes (changeTypes, changeDesc) the shop must confirm.
 */
data class DistributionGoodsForUploadEntity(
    val vendorSpuId: String = "",
    val name: String = "",
    val status: String = "",
    val deleted: Boolean = false,
    val distributed: Boolean = false,
    val hasSpec: Boolean = false,
    val goodsLabelStr: String = "",
    val goodsClassificationName: String = "",
    val goodsBrandName: String = "",
    val originalCountry: String = "",
    val goodsGroupIds: List<String> = listOf(),
    val crossBorderTaxRatio: String = "",
    val crossBorderTaxRatioDesc: String = "",
    val controlPriceType: String = "",
    val imageUrls: List<String> = listOf(),
    val videoUrl: String = "",
    val videoCoverUrl: String = "",
    val videoPrefix: String = "",
    val hasChange: Boolean = false,
    val changeTypes: List<String> = listOf(),
    val changeDesc: String = "",
    val changeDetailUrl: String = "",
    val changeNeedConfirm: Boolean = false,
    val needReShelves: Boolean = false,
    val goodsProducts: List<GoodsProduct> = listOf()
) {
    /** A sku; canCheck tells whether the shop may sell it, distributed whether it does. */
    data class GoodsProduct(
        val skuId: String = "",
        val specValues: List<PromotionEntity.SpecValues> = listOf(),
        val price: String = "",
        val supplyPrice: String = "",
        val originalSupplyPrice: String = "",
        val platformSuggestPrice: String = "",
        val commissionPrice: String = "",
        val storeCount: String = "",
        val weight: String = "",
        val canCheck: Boolean = false,
        val distributed: Boolean = false
    )
}
