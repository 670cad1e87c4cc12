package com.cn.quatarel.repository.entity

/**
 * What the issue-card screen shows and shares: the card's title and cover, its QR code (with a
 * fallback QR code) and the share title.
 */
data class RightsCardIssueEntity(
    val title: String = "",
    val coverUrl: String = "",
    val qrUrl: String = "",
    val fallbackQrUrl: String = "",
    val shareTitle: String = ""
)
