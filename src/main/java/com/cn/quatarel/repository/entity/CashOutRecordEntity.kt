package com.cn.quatarel.repository.entity

/**
 * A cash-out record; status "-2" is a failed one, with failReason. time is in milliseconds.
 */
data class CashOutRecordEntity(
    val id: String = "",
    val amountStr: String = "",
    val content: String = "",
    val timeStr: String = "",
    val time: Long = 0,
    val status: String = "",
    val statusStr: String = "",
    val failReason: String = ""
)
