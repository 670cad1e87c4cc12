/*
 * Turns one raw order into typed rows for a multi-item list adapter. The sealed base copies the
 * order-wide fields from the raw order once, at construction. Each subclass reports its row kind
 * through itemType, using the companion constants. InfoEntity adds header fields, GoodsEntity
 * pairs the order with one of its goods, and OperateEntity carries amounts, memo and actions.
 */
package com.cn.quatarel.repository.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

sealed class OrderItemEntity(e: RawOrderEntity) : MultiItemEntity {
    /**
     * Starts at 0 and is the only mutable base field, so callers can assign a position after the
     * row is built.
     */
    var realPosition = 0
    val orderSn: String = e.orderSn
    val status: String = e.status
    val type: String = e.type
    val label: String = e.goodsLabel
    val receiverName: String = e.receiverName
    val receiverMobile: String = e.receiverMobile
    val receiverAddress: String = e.receiverAddress
    val orderType: String = e.orderType
    val hasModifiedAddress: Boolean = e.hasModifiedAddress
    val pickupCode: String = e.pickupCode
    val goodsList: List<RawOrderEntity.GoodsListEntity> = e.goodsList
    val buyerId: String = e.buyerId
    val buyerName: String = e.buyerName
    val buyerAvatar: String = e.buyerAvatar

    class InfoEntity(e: RawOrderEntity) : OrderItemEntity(e) {
        /**
         * A fixed constant per subclass, so the adapter can choose a layout from the row's class
         * alone.
         */
        override val itemType get() = TYPE_ORDER_INFO
        val createTime: String = e.createTime
        val orderTag: String = e.orderTag
        val statusStr: String = e.statusStr
    }

    /**
     * Order-level fields come from e and goods-level fields from goodEntity, so one order yields
     * one GoodsEntity per goods it holds.
     */
    class GoodsEntity(
        e: RawOrderEntity,
        goodEntity: RawOrderEntity.GoodsListEntity
    ) : OrderItemEntity(e) {

        override val itemType get() = TYPE_GOODS
        val id: String = goodEntity.id
        val imageUrl: String = goodEntity.imageUrl
        val name: String = goodEntity.name
        var priceStr: String = goodEntity.priceStr
        val num: String = goodEntity.num
        // Goods of type "2" and "3" show their validity period instead of their specs
        val specDesc: String = if (goodEntity.orderGoodsType == "2" || goodEntity.orderGoodsType == "3") {
            goodEntity.validTimeStr
        } else {
            // Joins spec values with ';', for example values "Red" and "XL" give "Red;XL", and an
            // empty specs list gives an empty string.
            goodEntity.specs.joinToString(";") { spec ->
                spec.specValue
            }
        }
        val statusStr: String = goodEntity.statusStr
        val canRefund: Boolean = goodEntity.canRefund
        val showRefund: Boolean = goodEntity.showRefund
        val hasRefundRecord: Boolean = goodEntity.hasRefundRecord
        val sendStatusStr: String = goodEntity.sendStatusStr
        val refundSn: String = goodEntity.refundSn
        val vendorSpuId: String = goodEntity.vendorSpuId
        val vendorSkuId: String = goodEntity.vendorSkuId
        val tag: String = goodEntity.tag
        val leaveMsgList: List<LeaveMsgTemplateEntity.LeaveMsgEntity> = goodEntity.leaveMessageList
        val noRefundReason: String = goodEntity.noRefundReason
        /**
         * True only when orderGoodsType is exactly "1", which makes it false for the "2" and "3"
         * goods above.
         */
        val canJump: Boolean =
            goodEntity.orderGoodsType == "1"
    }

    /**
     * The amount, memo and actions are var, so this row can be updated in place after the order
     * changes.
     */
    class OperateEntity(e: RawOrderEntity) : OrderItemEntity(e) {
        override val itemType get() = TYPE_OPERATE
        val goodsCount: String = e.goodsCount
        var payAmountStr: String = e.payAmountStr
        var sellerMemo: String = e.sellerMemo
        var actions: List<RawOrderEntity.ActionArrayEntity> = e.actions
    }

    companion object {
        const val TYPE_ORDER_INFO = 0
        const val TYPE_GOODS = 1
        const val TYPE_OPERATE = 2
    }
}
