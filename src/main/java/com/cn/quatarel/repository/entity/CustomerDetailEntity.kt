package com.cn.quatarel.repository.entity

/**
 * A customer's page: profile, labels, holdings and order totals; vipInfos holds one entry per VIP
 * kind (vipType "1" main, "2" sub).
 */
data class CustomerDetailEntity(
    val avatar: String = "",
    val nickname: String = "",
    val mobile: String = "",
    val remark: String = "",
    val forbid: Boolean = false,
    val tags: List<LabelEntity> = listOf(),
    val cardsCount: String = "",
    val points: String = "",
    val couponCount: String = "",
    val totalAmount: String = "",
    val totalOrderCount: String = "",
    val atvAmount: String = "",
    val totalRefundAmount: String = "",
    val totalRefundOrderCount: String = "",
    val vipInfos: List<VipInfoEntity> = listOf()
) {
    data class VipInfoEntity(
        val vipType: String = "",
        val vipLevel: String = ""
    )
}
