package com.cn.quatarel.repository.entity

/**
 * The shop's business status, read and saved whole: open or closed, an automatic reopening time
 * (milliseconds) and the daily business hours.
 */
data class BusinessStatusEntity(
    val status: String = "",
    val autoOpenFlag: Boolean = false,
    val autoOpenTime: Long = 0,
    val businessTimeFlag: Boolean = false,
    val businessTimeStartHour: String = "",
    val businessTimeStartMinute: String = "",
    val businessTimeEndHour: String = "",
    val businessTimeEndMinute: String = ""
)
