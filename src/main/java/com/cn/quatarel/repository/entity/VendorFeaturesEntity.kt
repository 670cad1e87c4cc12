/*
 * Plain data with empty defaults; the only mutable field is the nested period's checked flag.
 */
package com.cn.quatarel.repository.entity

/**
 * The paid-service page: its url, contacts, agreement and the periods on sale.
 */
data class VendorFeaturesEntity(
    val url: String = "",
    val qrCodeUrl: String = "",
    val mobile: String = "",
    val priceDateDefault: String = "",
    val price: String = "",
    val agreementUrl: String = "",
    val periodList: List<PeriodEntity> = listOf()
) {
    /**
     * One period on sale with its price, discountPrice and bonus texts; checked marks the chosen
     * period.
     */
    data class PeriodEntity(
        val periodId: String = "",
        val name: String = "",
        val desc: String = "",
        val price: String = "",
        val discountPrice: String = "",
        val bonus: String = "",
        var checked: Boolean = false
    )
}
