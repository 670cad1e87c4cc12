package com.cn.quatarel.repository.entity

/**
 * 消息统计
 */
data class MsgCountEntity(
    val platformCount: Int = 0,//通知消息
    val orderCount: Int = 0,//工单消息
    val refundCount: Int = 0,//退款消息
    val goodsCount: Int = 0,//货品消息
    val financialCount: Int = 0,//财务消息
)
