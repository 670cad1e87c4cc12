/*
 * Holds one rights card in full: its kind, status, shelf state and validity, its background image
 * and consumer count, the receiving rule and per-person limit, the rights it grants, its gift
 * packs, a hotline and a usage notice. Every scalar arrives as a string except onShelf, so the
 * effective times must be parsed before use as milliseconds.
 */
package com.cn.quatarel.repository.entity

/**
 * A rights card in detail. validityType "1" forever, "2" effectiveDays after receiving, "3" from
 * effectiveStartTime to effectiveEndTime (milliseconds).
 */
data class RightsCardDetailEntity(
    val id: String = "",
    val type: String = "",
    val status: String = "",
    val onShelf: Boolean = false,
    val name: String = "",
    val validityType: String = "",
    val effectiveDays: String = "",
    val effectiveStartTime: String = "",
    val effectiveEndTime: String = "",
    val bgImageUrl: String = "",
    val consumerCount: String = "",
    val receiveRuleDesc: String = "",
    val perLimit: String = "",
    val rightsList: List<RightsEntity> = listOf(),
    val giftPackList: List<GiftPackEntity> = listOf(),
    val customerHotline: String = "",
    val usageNotice: String = ""
) {
    /**
     * One right the card grants: its type, display name and description.
     */
    data class RightsEntity(
        val type: String = "",
        val displayName: String = "",
        val desc: String = ""
    )
}
