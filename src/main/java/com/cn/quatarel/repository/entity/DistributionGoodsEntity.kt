package com.cn.quatarel.repository.entity

/**
 * A supplier's goods item offered for distribution; checked marks one the shop already
 * distributes. lastId is the paging cursor.
 */
data class DistributionGoodsEntity(
    val spuId: String = "",
    val name: String = "",
    val firstImageUrl: String = "",
    val supplyPriceStr: String = "",
    val storeCount: String = "",
    val checked: Boolean = false,
    val lastId: String = ""
)
