package com.cn.quatarel.repository.entity

/**
 * The answer to a cash-out request.
 */
data class ApplyCashOutEntity(
    val amountStr: String = "",
    val currencyTypeStr: String = "",
    val cashOutTypeStr: String = "",
    val tips: String = ""
)
