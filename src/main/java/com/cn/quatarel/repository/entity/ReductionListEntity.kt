/*
 * Holds one full-reduction activity for a list: name, time text, status, product flag, type text,
 * SPU images and three sales figures stored as strings.
 */
package com.cn.quatarel.repository.entity

/**
 * Every field has a default, so the class can be built with no arguments.
 */
data class ReductionListEntity(
    /**
     * 满减活动id
     */
    val id: String = "",
    /**
     * 活动名字
     */
    val activityName: String = "",
    /**
     * 活动时间字符串
     */
    val activityTime: String = "",

    val status: Int = 0,

    val productFlag: String = "",

    val fullReductionActivityTypeStr: String = "",

    val spuImageList: List<String> = emptyList(),
    /**
     * 客单价的数据
     */
    val perCustomerTrans: String = "",
    /**
     * 支付订单数的数据
     */
    val paidOrderQuantity: String = "",
    /**
     * 支付金额的数据
     */
    val paidAmount: String = ""
)
