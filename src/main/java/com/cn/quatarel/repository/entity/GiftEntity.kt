package com.cn.quatarel.repository.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A gift promotion: one sku given away. status 1 not started, 2 running, 3 ended; times in
 * milliseconds. Parcelable: it travels as the gift data screen's navigation argument "e".
 */
@Parcelize
data class GiftEntity(
    val id: String = "",
    val activityName: String = "",
    val activityTime: String = "",
    val startTime: String = "",
    val endTime: String = "",
    val status: Int = 0,
    val vendorSpuId: String = "",
    val vendorSkuId: String = "",
    val spuName: String = "",
    val spuImgUrl: String = "",
    val specDesc: String = "",
    val skuPriceStr: String = "",
    val skuStoreCount: String = "",
    val sendingCount: String = "",
    val sentCount: String = "",
    val perLimit: String = "",
    val supportBuyDirectly: Boolean = false,
    val receiveTimeLimit: String = "",
    val invalidReason: String = ""
) : Parcelable
