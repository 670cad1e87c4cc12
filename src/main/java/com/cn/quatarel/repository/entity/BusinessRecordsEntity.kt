package com.cn.quatarel.repository.entity

/**
 * A refund the shop made on an order.
 */
data class BusinessRecordsEntity(
    val id: String = "",
    val imageUrl: String = "",
    val name: String = "",
    val specDesc: String = "",
    val refundPriceStr: String = "",
    val refundAmount: String = "",
    val time: String = "",
    val completeTime: String = ""
)
