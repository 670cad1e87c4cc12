package com.cn.quatarel.repository.entity

/**
 * 推广员对象
 */
data class PromoterEntity(
    val id: String = "",
    val nickName: String = "",
    val mobile: String = "",
    val customersTotal: String = "",
    val commissionTotal: String = "",
    val avatar: String = "",
)
