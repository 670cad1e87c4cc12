package com.cn.quatarel.repository.entity

/**
 * One gift of a rights card's gift pack.
 */
data class RightsGiftList(
    val name: String = "",
    val content: String = ""
)
