package com.cn.quatarel.repository.entity

/**
 * 优惠券领取记录
 */
data class CouponDataEntity(
    val id: String = "",
    val couponId: String = "",
    val vendorId: String = "",
    val buyerNickname: String = "",
    val buyerAvatar: String = "",
    val status: Int = 0,
    val statusStr: String = "",
    var stopUseStatus: Int = 0,
    val createTime: Long = 0,
    val sourceTypeStr: String = "",
)
