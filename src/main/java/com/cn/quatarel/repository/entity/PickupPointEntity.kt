package com.cn.quatarel.repository.entity

/**
 * A pickup point. businessDate holds the open weekdays "1" (Monday) to "7"; areaIds the province,
 * city and district ids.
 */
data class PickupPointEntity(
    val id: String = "",
    val name: String = "",
    val mobile: String = "",
    val area: String = "",
    val address: String = "",
    val businessDate: List<String> = listOf(),
    val businessTimeStartHour: String = "",
    val businessTimeStartMinute: String = "",
    val businessTimeEndHour: String = "",
    val businessTimeEndMinute: String = "",
    val areaIds: List<String> = listOf()
)
