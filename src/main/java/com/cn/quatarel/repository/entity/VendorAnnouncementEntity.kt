package com.cn.quatarel.repository.entity

/**
 * An announcement of the shop; id is the paging cursor.
 */
data class VendorAnnouncementEntity(
    val id: String = "",
    val content: String = "",
    val createTime: String = ""
)
