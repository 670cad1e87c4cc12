/*
 * What sharing a seckill SKU shows: name, image, activity and original prices, slogan, qrCode and
 * xcxCodeImgUrl.
 */
package com.cn.quatarel.repository.entity

data class ShareSecKillInfoEntity(
    val skuName: String = "",
    val skuImgUrl: String = "",
    val activityPrice: String = "",
    val originalPrice: String = "",
    val slogan: String = "",
    val qrCode: String = "",
    val xcxCodeImgUrl: String = ""
)
