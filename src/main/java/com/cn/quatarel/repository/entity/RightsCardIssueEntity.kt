package com.cn.quatarel.repository.entity

/**
 * What the issue-card screen shows and shares: the card's name and cover, its mini-program QR code
 * (with the H5 QR code as a fallback) and the share title.
 */
data class RightsCardIssueEntity(
    val name: String = "",
    val bgImageUrl: String = "",
    val miniProgramQrCode: String = "",
    val h5QrCode: String = "",
    val shareTitle: String = ""
)
