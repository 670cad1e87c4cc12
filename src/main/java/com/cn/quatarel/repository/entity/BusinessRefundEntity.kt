package com.cn.quatarel.repository.entity

/**
 * The goods a shop refund starts from and the most it may refund; shippingFee is empty when no
 * shipping fee is included.
 */
data class BusinessRefundEntity(
    val imageUrl: String = "",
    val name: String = "",
    val specDesc: String = "",
    val maxRefundPrice: String = "",
    val shippingFee: String = ""
)
