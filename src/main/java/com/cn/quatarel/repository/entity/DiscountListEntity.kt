package com.cn.quatarel.repository.entity

/**
 * A row of the time-limited discount list, with its goods' images and sales.
 */
data class DiscountListEntity(
    val id: String = "",
    val activityName: String = "",
    val activityTime: String = "",
    val status: Int = 0,
    val perCustomerTrans: String = "",
    val paidOrderQuantity: String = "",
    val paidAmount: String = "",
    val timeLimitedDiscountProductRespVOList: List<ProductListEntity> = listOf()
) {
    data class ProductListEntity(
        val spuImgUrl: String = ""
    )
}
