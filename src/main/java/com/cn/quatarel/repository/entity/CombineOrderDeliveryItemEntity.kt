package com.cn.quatarel.repository.entity

/**
 * An order that can be shipped together with others; check marks it for the combined delivery.
 */
data class CombineOrderDeliveryItemEntity(
    val orderSn: String = "",
    val createTime: String = "",
    val statusStr: String = "",
    val goodsCount: String = "",
    val payAmountStr: String = "",
    val goodsList: List<RawOrderEntity.GoodsListEntity> = listOf(),
    var check: Boolean = false
)
