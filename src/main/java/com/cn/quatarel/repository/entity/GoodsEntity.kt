/*
 * Holds one goods item's mutable fields, each defaulting to an empty string, false, zero or an
 * empty list, so an instance is usable before anything is set. Prices, fees, counts and ratios are
 * stored as strings, several paired with a "Str" display variant.
 */
package com.cn.quatarel.repository.entity

class GoodsEntity {
    var check = false
    var num = 0
    var orderGoodsId = ""
    var spuId = ""
    var skuId = ""
    var vendorSpuId = ""
    var vendorSkuId = ""
    var name = ""
    var imageUrl = ""
    var firstImageUrl = ""
    var imageUrls = listOf<String>()
    var price = ""
    var priceStr = ""
    var salePrice = ""
    var salePriceStr = ""
    var supplyPrice = ""
    var supplyPriceStr = ""
    var taxFee = ""
    var taxFeeStr = ""
    var crossBorderTaxRatio = ""
    var storeCount = ""
    var saleCount = ""
    var type = ""
    /**
     * Recomputed from status on every read: true only when status is exactly "0", so the default
     * empty status reads as not on shelf.
     */
    val onShelve get() = status == "0"
    val preSaleType = ""
    var changed = false
    var changeDesc = ""
    var lastId = ""
    var status = ""
    var shippingFee = ""
    var shippingFeeStr = ""
    var deliveryTypeStr = ""
    var weightStr = ""
    var supplierRemark = ""
    var goodsDetails = ""
    var videoCoverUrl = ""
    var videoUrl = ""
    var canShip = false
    var hasVideo = false
    var hasSpec = false
    var specs = listOf<SimpleSpecEntity>()
    var goodsSpecs = listOf<SpecEntity>()
    var goodsProducts = listOf<SkuEntity>()
    var specDesc = ""
    var refundStatusStr = ""

}
