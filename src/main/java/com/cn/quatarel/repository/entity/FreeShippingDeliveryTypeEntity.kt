/*
 * A delivery type to pick for free shipping; checked is mutable selection state.
 */
package com.cn.quatarel.repository.entity

data class FreeShippingDeliveryTypeEntity(
    val id: String = "",
    val name: String = "",
    var checked: Boolean = false
)
