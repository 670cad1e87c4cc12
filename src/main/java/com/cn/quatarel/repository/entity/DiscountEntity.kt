package com.cn.quatarel.repository.entity

/**
 * A time-limited discount activity as the server answers its save or detail: the detail carries
 * the fields the form saved (see UploadDiscountEntity), the overlay titles and the status.
 */
data class DiscountEntity(
    val id: String = "",
    val status: Int = 0,
    val activityName: String = "",
    val startTime: Long = 0L,
    val endTime: Long = 0L,
    val activityLabel: String = "",
    val limitedQuantity: String = "",
    val eraseSetting: String = "0",
    val promotionOverlay: List<String> = emptyList(),
    val promotionOverlayStr: List<String> = emptyList(),
    val timeLimitedDiscountProductReqVOList: List<UploadDiscountEntity.DiscountProductEntity> = emptyList()
)
