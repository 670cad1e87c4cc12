package com.cn.quatarel.repository.entity

/**
 * The freight calculation rules and the page that explains them.
 */
data class ShippingRuleContainerEntity(
    val ruleUrl: String = "",
    val ruleList: List<ShippingRuleEntity> = listOf()
)
