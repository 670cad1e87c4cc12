/*
 * Every field is a var with an empty or zero default, so a form can fill the activity in place.
 * productSpecificationsReqVOList is a mutable list holding one price pair per SKU.
 */
package com.cn.quatarel.repository.entity

/**
 * A group-buy activity as saved. Flags are "1"/"0"; times in milliseconds.
 */
data class UploadGroupEntity(
    var id: String = "",
    var activityName: String = "",
    var startTime: Long = 0,
    var endTime: Long = 0,
    var vendorId: String = "",
    var spuId: String = "",
    var spuName: String = "",
    var spuImgUrl: String = "",
    var activityProductId: String = "",
    var sourceType: String = "",
    var sourceId: String = "",
    var hasSpec: String = "",
    var groupSize: String = "",
    var limitedQuantity: String = "",
    var validityDays: String = "",
    var validityHours: String = "",
    var gatherFlag: String = "",
    var simulateFlag: String = "",
    var preheatFlag: String = "",
    var promotionOverlay: List<String> = listOf(),
    var productSpecificationsReqVOList: MutableList<GoodsSpecEntity> = mutableListOf()
) {
    /**
     * One SKU's prices in the activity, keyed by skuId; both prices are kept as strings.
     */
    data class GoodsSpecEntity(
        var skuId: String = "",
        var skuOriginalPrice: String = "",
        var skuActivityPrice: String = ""
    )
}
