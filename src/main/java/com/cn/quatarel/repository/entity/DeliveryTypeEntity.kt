/*
 * A delivery type: its code and the text shown for it.
 */
package com.cn.quatarel.repository.entity

data class DeliveryTypeEntity(
    val deliveryType: String = "",
    val deliveryTypeStr: String = ""
)
