/*
 * Carries coupon sharing data: amount text, mini-program identifiers, path and type, and QR code
 * strings.
 */
package com.cn.quatarel.repository.entity

data class ShareCouponInfoEntity(
    val amountTxt: String = "",
    val miniProgramQrCode: String = "",
    val miniProgramId: String = "",
    val miniProgramPath: String = "",
    val miniProgramType: Int = 0,
    val qrCode: String = "",
)
