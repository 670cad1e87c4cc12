/*
 * Holds one gift item's display, stock and limit text, plus how many are chosen and whether it is
 * selected, and can be passed between Android components as a Parcelable.
 */
package com.cn.quatarel.repository.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * count and checked are var, so they can change on an existing instance; count starts at 1.
 */
@Parcelize
data class GiftInfoEntity(
    val id: String = "",
    val spuImgUrl: String = "",
    val activityName: String = "",
    val skuPriceStr: String = "",
    val skuStoreCount: Int = 0,
    val perLimitStr: String = "",
    var count: Int = 1,
    val invalidReason: String = "",
    var checked: Boolean = false
) : Parcelable {

}
