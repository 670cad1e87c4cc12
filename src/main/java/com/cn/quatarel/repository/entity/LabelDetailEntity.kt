/*
 * Holds a label's details in mutable fields that default to empty strings or zero, keeping consume
 * counts, amounts and per-customer values as strings, start and end times as Long, and a list of
 * PromotionEntity products.
 */
package com.cn.quatarel.repository.entity

data class LabelDetailEntity(
    var id: String = "",
    var name: String = "",
    var type: String = "",
    var condition: String = "",
    var lastTimeType: String = "",
    var days: String = "",
    var startTime: Long = 0,
    var endTime: Long = 0,
    var minConsumeTimes: String = "",
    var maxConsumeTimes: String = "",
    var minConsumeAmount: String = "",
    var maxConsumeAmount: String = "",
    var minPerCustomerTrans: String = "",
    var maxPerCustomerTrans: String = "",
    var productList: MutableList<PromotionEntity> = mutableListOf()
)
