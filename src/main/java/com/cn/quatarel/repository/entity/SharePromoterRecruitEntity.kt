package com.cn.quatarel.repository.entity

/**
 * What sharing the promoter recruitment needs: the mini program card and QR code, and the share
 * channels offered (shareItemTypes).
 */
data class SharePromoterRecruitEntity(
    val shareTitle: String = "",
    val shareImageUrl: String = "",
    val miniProgramId: String = "",
    val miniProgramPath: String = "",
    val miniProgramType: Int = 0,
    val miniProgramQrCode: String = "",
    val miniProgramQrCodeMemo: String = "",
    val shareItemTypes: List<Int> = listOf()
)
