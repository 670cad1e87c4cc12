/*
 * Carries discount sharing data for one SKU, with its image, name, prices and discount plus
 * mini-program and QR code details.
 */
package com.cn.quatarel.repository.entity

/**
 * Prices and discount are held as strings, not numbers.
 */
data class ShareDiscountInfoEntity(
    val skuImgUrl: String = "",
    val skuName: String = "",
    val goodsPrice: String = "",
    val skuActivityPrice: String = "",
    val skuDiscount: String = "",
    val xcxCodeImgUrl: String = "",
    val skuId: String = "",
    val miniProgramId: String = "",
    val miniProgramPath: String = "",
    val miniProgramType: Int = 0,
    val qrCode: String = "",
)
