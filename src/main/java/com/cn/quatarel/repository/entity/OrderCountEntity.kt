/*
 * Holds order counts per status plus a total, each defaulting to zero.
 */
package com.cn.quatarel.repository.entity

data class OrderCountEntity(
    val pendingPaymentCount: Int = 0,
    val toBeDeliveredCount: Int = 0,
    val deliveredCount: Int = 0,
    val totalCount: Int = 0,
)
