package com.cn.quatarel.repository.entity

/**
 * A row of the balance flow, unsettled and frozen lists; id is the paging cursor.
 */
data class BalanceDetailListEntity(
    val id: String = "",
    val sn: String = "",
    val snStr: String = "",
    val imageUrl: String = "",
    val statusStr: String = "",
    val orderStatusStr: String = "",
    val createTimeStr: String = "",
    val timeStr: String = "",
    val payAmountStr: String = "",
    val transactionType: String = "",
    val orderTypeStr: String = "",
    val tradeType: String = "",
    val tradeTypeStr: String = ""
)
