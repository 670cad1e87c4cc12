package com.cn.quatarel.repository.entity

/**
 * What sharing the shop needs; showItems are the share channels offered.
 */
data class ShareVendorInfoEntity(
    val vendorName: String = "",
    val vendorLogoUrl: String = "",
    val wapUrl: String = "",
    val h5QrCode: String = "",
    val miniProgramQrCode: String = "",
    val miniProgramQrCodeMemo: String = "",
    val shareTitle: String = "",
    val shareImageUrl: String = "",
    val shareInvitationCodeUrl: String = "",
    val showItems: List<Int> = listOf()
)
