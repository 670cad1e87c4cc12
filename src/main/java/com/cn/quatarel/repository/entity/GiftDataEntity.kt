package com.cn.quatarel.repository.entity

/**
 * A gift sent to a buyer and how far it got.
 */
data class GiftDataEntity(
    val id: String = "",
    val orderSn: String = "",
    val buyerAvatar: String = "",
    val buyerNickname: String = "",
    val sendTimeStr: String = "",
    val sourceTypeStr: String = "",
    val orderStatusStr: String = "",
    val sendStatus: Int = 0,
    val sendStatusStr: String = "",
    val receiveStatus: Int = 0,
    val receiveStatusStr: String = "",
    val expired: Boolean = false
)
