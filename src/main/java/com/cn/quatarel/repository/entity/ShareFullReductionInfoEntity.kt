/*
 * What sharing a full-reduction offer shows: discount, gift, coupon and points texts, tips, qrCode
 * and xcxCodeImgUrl.
 */
package com.cn.quatarel.repository.entity

data class ShareFullReductionInfoEntity(
    val discountStr: String = "",
    val giftStr: String = "",
    val couponStr: String = "",
    val pointsStr: String = "",
    val shareTips: String = "",
    val qrCode: String = "",
    val xcxCodeImgUrl: String = ""
)
