/*
 * Describes one SKU: its spec values, price as text, stock count and ids.
 */
package com.cn.quatarel.repository.entity

data class SkuEntity(
    var specValues: List<String> = emptyList(),
    var priceStr: String = "",
    var storeCount: Int = 0,
    var vendorSkuId: String = "",
    var skuId: String = ""
)
