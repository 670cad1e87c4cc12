package com.cn.quatarel.repository.entity

/**
 * A rights card. status "1" in use, "2" disabled, "3" expired; check marks it when picking cards
 * for a customer, operable tells whether it may be picked.
 */
data class RightsCardListEntity(
    val id: String = "",
    val type: String = "",
    val typeStr: String = "",
    val name: String = "",
    val timeRangeStr: String = "",
    val rightsDesc: String = "",
    val priceStr: String = "",
    val status: String = "",
    val consumerCount: String = "",
    val operable: Boolean = true,
    var check: Boolean = false
)
