/*
 * Holds a time-limited discount activity for upload as a three-level tree: the activity, its
 * products, and each product's spec entries. Every field has an empty or zero default, so each
 * class can be built with no arguments.
 */
package com.cn.quatarel.repository.entity

data class UploadDiscountEntity(
    var id: String = "",
    var activityName: String = "",
    var startTime: Long = 0L,
    var endTime: Long = 0L,
    var activityLabel: String = "",
    var preheatFlag: String = "",
    var limitSetting: String = "",
    var limitedQuantity: String = "",
    var eraseSetting: String = "",
    var promotionOverlay: List<String> = emptyList(),
    var timeLimitedDiscountProductReqVOList: MutableList<DiscountProductEntity> = arrayListOf(),
) {
    /**
     * One product in the activity, which owns its own mutable list of spec entries.
     */
    data class DiscountProductEntity(
        var activityId: String = "",
        var spuId: String = "",
        var spuName: String = "",
        var spuImgUrl: String = "",
        var sourceType: String = "",
        var sourceId: String = "",
        var timeLimitedDiscountProductSpecificationsVOList: MutableList<DiscountProductSpecEntity> = arrayListOf()
    )

    /**
     * Prices and discount are kept as strings and are not parsed here.
     */
    data class DiscountProductSpecEntity(
        var skuId: String = "",
        var skuActivityPrice: String = "",
        var skuDiscount: String = "",
        var skuOriginalPrice: String = "",
        var formulaType: String = "",
    )
}
