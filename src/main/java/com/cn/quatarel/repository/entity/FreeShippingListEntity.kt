/*
 * A row of the free-shipping activity list: name, time, delivery types and status.
 */
package com.cn.quatarel.repository.entity

data class FreeShippingListEntity(
    val id: String = "",
    val activityName: String = "",
    val activityTime: String = "",
    val deliveryTypeStr: String = "",
    val status: Int = 0
)
