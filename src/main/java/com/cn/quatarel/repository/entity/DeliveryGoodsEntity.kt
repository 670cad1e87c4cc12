/*
 * Mutable receiver details, shipped count and goods list for one delivery.
 */
package com.cn.quatarel.repository.entity

data class DeliveryGoodsEntity(
    var receiverName:String = "",
    var receiverMobile:String = "",
    var receiverAddress:String = "",
    var shippedNum:Int = 0,
    var goodsList:MutableList<GoodsEntity> = mutableListOf()
)
