/*
 * One balance flow, with every field defaulting to empty. The amount and status are kept as text.
 */
package com.cn.quatarel.repository.entity

/**
 * One balance flow in detail; details are its title/content rows.
 */
data class BalanceDetailEntity(
    val sn: String = "",
    val imageUrl: String = "",
    val tag: String = "",
    val transactionType: String = "",
    val amountStr: String = "",
    val orderStatusStr: String = "",
    val refundSource: String = "",
    val tradeType: String = "",
    val details: List<DetailsEntity> = listOf()
) {
    /**
     * One title/content row of details. tipContent defaults to empty.
     */
    data class DetailsEntity(
        val title: String = "",
        val content: String = "",
        val tipContent: String = ""
    )
}
