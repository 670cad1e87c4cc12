package com.cn.quatarel.repository.entity

/**
 * A free-shipping activity, loaded and saved whole. alwaysEffectiveFlag "1" long-term;
 * freeShippingRange "1" all areas, "2" chosen; productFlag "0" all goods; times in milliseconds.
 */
data class FreeShippingEntity(
    var id: String = "",
    var status: Int = 0,
    var activityName: String = "",
    var alwaysEffectiveFlag: String = "",
    var startTime: Long = 0,
    var endTime: Long = 0,
    var freeShippingRange: String = "",
    var productFlag: String = "",
    var spuList: List<PromotionEntity> = listOf(),
    var spuIdList: List<String> = listOf(),
    var deliveryTypeList: List<String> = listOf(),
    var deliveryTypeStr: String = "",
    var ruleList: List<RuleEntity> = listOf(),
    var promotionOverlayStr: List<String> = listOf(),
    var promotionOverlay: List<String> = listOf()
) {
    /**
     * Free shipping in the areas of areaId once limit is reached: an amount (type "1") or a piece
     * count (type "2"). inputInfo is what the form shows for the limit.
     */
    data class RuleEntity(
        var type: String = "1",
        var limit: String = "",
        var inputInfo: String = "",
        var areaId: AreaIdEntity = AreaIdEntity(),
        var areaNameList: List<String> = listOf()
    )
}
