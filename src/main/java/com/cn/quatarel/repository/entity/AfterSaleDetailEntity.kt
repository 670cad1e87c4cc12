/*
 * Every field has a default, so these classes can be built with no arguments and read as empty
 * strings, false, empty lists or empty nested objects rather than null. The nested goods and
 * consult objects are never null, so consultExist, not a null check, says whether consultInfo
 * holds data. Amounts, counts and statuses are kept as display strings.
 */
package com.cn.quatarel.repository.entity

/**
 * One after-sale order in detail, with the goods it concerns and the latest negotiation
 * (consultInfo, present when consultExist).
 */
data class AfterSaleDetailEntity(
    val refundSn: String = "",
    val orderSn: String = "",
    val status: String = "",
    val statusStr: String = "",
    val statusExplain: String = "",
    val createTime: String = "",
    val refundTypeStr: String = "",
    val refundAmountStr: String = "",
    val shippingFeeStr: String = "",
    val exchangeCurrencyName: String = "",
    val exchangeRateStr: String = "",
    val exchangeAmountStr: String = "",
    val refundGoodsNum: String = "",
    val goodsStatusStr: String = "",
    val refundReason: String = "",
    val refundExplain: String = "",
    val specialHandle: Boolean = false,
    val buyerId: String = "",
    val buyerName: String = "",
    val buyerAvatar: String = "",
    val buyerMobile: String = "",
    val returnAddress: String = "",
    val returnMobile: String = "",
    val returnReceiver: String = "",
    val returnExpressName: String = "",
    val returnTrackNo: String = "",
    val lastestLogisticStatus: String = "",
    val logisticsTime: String = "",
    val actions: MutableList<RawOrderEntity.ActionArrayEntity> = arrayListOf(),
    val orderGoods: OrderGoodsEntity = OrderGoodsEntity(),
    val consultExist: Boolean = false,
    val consultInfo: ConsultInfoEntity = ConsultInfoEntity()
) {
    /**
     * The one goods line that the after-sale order concerns. Its price and quantity are strings.
     */
    data class OrderGoodsEntity(
        val vendorSpuId: String = "",
        val vendorSkuId: String = "",
        val name: String = "",
        val imageUrl: String = "",
        val priceStr: String = "",
        val num: String = "",
        val goodsSpecDesc: String = "",
        val sendStatusStr: String = "",
        val trackingId: String = ""
    )

    /**
     * The latest negotiation. It holds only defaults when consultExist is false. refuseReason
     * appears here and not on the outer order. Both certification lists default to empty.
     */
    data class ConsultInfoEntity(
        val createTime: String = "",
        val statusStr: String = "",
        val successDesc: String = "",
        val refundType: String = "",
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
        val certifications: MutableList<String> = mutableListOf(),
        val expressCertifications: MutableList<String> = mutableListOf()
    )
}
