package com.cn.quatarel.repository.entity

/**
 * 推广员加盟审核对象
 */
data class PromoterAuditEntity(
    val id: String = "",
    val nickName: String = "",
    val mobile: String = "",
    val avatar: String = "",
    val transactionAmountTotal: String = "",
    val orderTotal: String = "",
    val applyTime: Long = 0,
    val auditStatus: String = "",
    val auditMessage: String = "",
    val buyerId: String = "",
)
