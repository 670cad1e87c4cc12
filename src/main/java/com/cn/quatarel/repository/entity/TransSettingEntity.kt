package com.cn.quatarel.repository.entity

/**
 * The shop's order settings, read and sent whole.
 */
data class TransSettingEntity(
    val stockReduceStrategy: String = "",
    val oversoldStrategy: String = "",
    val orderTimeoutLimit: String = "",
    val autoConfirmReceiptTimeout: String = "",
    val needIdCardInfo: Boolean = false,
    val needIdCardImage: Boolean = false,
    val afterSaleType: String = ""
)
