/*
 * Models one customer entry with profile fields, amounts and points kept as strings, a mutable
 * forbid flag and a list of VIP tiers.
 */
package com.cn.quatarel.repository.entity

data class CustomerListEntity(
    val id: String = "",
    val buyerId: String = "",
    val avatar: String = "",
    val remark: String = "",
    val nickname: String = "",
    val mobile: String = "",
    val totalAmount: String = "",
    val points: String = "",
    var forbid: Boolean = false,
    val vipInfos: List<VipInfo> = emptyList()
) {
    /**
     * One VIP membership, pairing a level with a type.
     */
    data class VipInfo(
        val vipLevel: String = "",
        val vipType: String = ""
    )
}
