package com.cn.quatarel.repository.entity

/**
 * A time-limited discount activity as the server answers its save or detail.
 */
data class DiscountEntity(
    val id: String = ""
)
