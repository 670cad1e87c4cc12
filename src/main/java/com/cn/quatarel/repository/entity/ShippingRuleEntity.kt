/*
 * One rule of ShippingRuleContainerEntity's ruleList; only checked is mutable, for marking
 * selection.
 */
package com.cn.quatarel.repository.entity

data class ShippingRuleEntity(
    val ruleName: String = "",
    val ruleType: String = "",
    var checked: Boolean = false
)
