package com.cn.quatarel.repository.entity

/**
 * One step of an after-sale negotiation, by the buyer or the shop (ownerAvatar).
 */
data class ConsultDetailEntity(
    val ownerAvatar: String = "",
    val createTime: String = "",
    val statusStr: String = "",
    val successDesc: String = "",
    val refundTypeStr: String = "",
    val refundAmountStr: String = "",
    val refundGoodsNum: String = "",
    val goodsStatusStr: String = "",
    val refundReason: String = "",
    val refuseReason: String = "",
    val refundExplain: String = "",
    val returnMobile: String = "",
    val returnReceiver: String = "",
    val returnAddress: String = "",
    val returnExpressName: String = "",
    val returnTrackNo: String = "",
    val returnMemo: String = "",
    val certifications: List<String> = listOf(),
    val expressCertifications: List<String> = listOf()
)
