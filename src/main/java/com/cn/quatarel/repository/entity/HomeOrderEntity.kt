package com.cn.quatarel.repository.entity

/**
 * The order figures of the home page.
 */
data class HomeOrderEntity(
    val toBePaidCount: String = "",
    val toBeDeliveredCount: String = "",
    val refundCount: String = "",
    val amountStr: String = "",
    val amountDesc: String = "",
    val count: String = "",
    val countDesc: String = ""
)
