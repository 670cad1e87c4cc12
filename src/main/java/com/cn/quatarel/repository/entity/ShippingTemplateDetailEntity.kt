/*
 * Holds a shipping template as plain data: the template lists delivery areas, and each area has
 * fields for per-item pricing and a list of weight ranges, with billingType marking which applies.
 * Every field has a default, so each type builds with no arguments.
 */
package com.cn.quatarel.repository.entity

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class ShippingTemplateDetailEntity(
    val id: String = "",
    val name: String = "",
    val freeShipping: Boolean = false,
    val billingType: String = "1", // 计费方式： 1 - 按件数 2 - 按重量
    val deliveryAreaList: List<DeliveryAreaEntity> = emptyList(),
    val systemItem: Boolean = false,
    val updateTime: String = "",
    var defaultFlag: Boolean = false,
) {
    /**
     * 配送区域
     */
    @Keep
    data class DeliveryAreaEntity(
        var areaId: AreaIdEntity = AreaIdEntity(),
        var areaNameList: List<String> = emptyList(),
        // 计费方式为按件数时有以下固定内容
        val firstItem: String = "", // 首件
        val firstItemPrice: String = "", // 首件运费
        val nextItem: String = "", // 续件
        val nextItemPrice: String = "", // 续件运费
        // 计费方式为按重量时有以下内容
        val nonFixedWeightList: List<DynamicWeightEntity> = emptyList(),
        // UI状态.
        var expanded: Boolean = false,
        var billingType: String = "1",
    )

    /**
     * One weight range with its freight price; bounds and price stay strings and are not parsed
     * here.
     */
    @Keep
    data class DynamicWeightEntity(
        val minWeight: String = "",
        val maxWeight: String = "",
        val price: String = "", // 运费
    )
}
