/*
 * Holds one customer footprint record with every field defaulted, so constructing it without
 * arguments yields empty strings and a zero date.
 */
package com.cn.quatarel.repository.entity

import androidx.annotation.Keep

@Keep
data class RawCustomerFootprintEntity(
    val id: String = "",
    val vendorSkuId: String = "",
    val vendorSpuId: String = "",
    val imageUrl: String = "",

    val type: String = "",
    val name: String = "",
    val priceStr: String = "",
    val date: Long = 0
)
