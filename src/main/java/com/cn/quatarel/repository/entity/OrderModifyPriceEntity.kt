/*
 * Holds an order's current and previous goods amount and shipping fee, plus the newly entered
 * price and fee, as strings.
 */
package com.cn.quatarel.repository.entity

data class OrderModifyPriceEntity(
        var orderSn: String = "",
        var type: String = "",
        val goodsPayAmount: String = "",
        val shippingFee: String = "",
        val prevGoodsPayAmount: String = "",
        val prevShippingFee: String = "",
        var newPrice: String = "",
        var newShippingFee: String = ""
) {
    /**
     * True only when type is exactly "2", and it is recomputed on each read, so it follows later
     * changes to type.
     */
    val distribution: Boolean
        get() = type == "2"
}
