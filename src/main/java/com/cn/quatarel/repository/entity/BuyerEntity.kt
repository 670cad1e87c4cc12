/*
 * A buyer's avatar and nickname, each defaulting to empty text.
 */
package com.cn.quatarel.repository.entity

data class BuyerEntity(
    val avatar: String = "",
    val nickname: String = ""
)
