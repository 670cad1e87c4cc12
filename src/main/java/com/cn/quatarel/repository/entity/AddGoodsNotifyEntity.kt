package com.cn.quatarel.repository.entity

/**
 * The new-goods reminder setting; the optional fields are absent until it is first saved.
 */
data class AddGoodsNotifyEntity(
    val id: String = "",
    val switchStatus: Boolean? = null,
    val remindHour: Int? = null,
    val remindMinute: Int? = null,
    val remindContent: String? = null
)
