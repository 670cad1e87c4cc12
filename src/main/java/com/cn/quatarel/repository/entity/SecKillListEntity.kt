package com.cn.quatarel.repository.entity

/**
 * A row of the seckill list; prevUrl is the goods preview page, activityLabel the tag shown on the row.
 */
data class SecKillListEntity(
    val id: String = "",
    val activityName: String = "",
    val activityTime: String = "",
    val spuName: String = "",
    val spuImgUrl: String = "",
    val activityPrice: String = "",
    val prevUrl: String = "",
    val activityLabel: String = ""
)
