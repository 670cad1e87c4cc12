/*
 * What a group share shows: SKU name and image, activity label, activity and original prices,
 * qrCode and xcxCodeImgUrl.
 */
package com.cn.quatarel.repository.entity

data class ShareGroupInfoEntity(
    val skuName: String = "",
    val skuImgUrl: String = "",
    val activityLabel: String = "",
    val activityPrice: String = "",
    val originalPrice: String = "",
    val qrCode: String = "",
    val xcxCodeImgUrl: String = ""
)
