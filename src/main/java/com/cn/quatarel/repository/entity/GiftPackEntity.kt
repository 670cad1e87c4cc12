/*
 * Describes a gift pack with its text fields and the list of RightsGiftList entries it contains.
 */
package com.cn.quatarel.repository.entity

data class GiftPackEntity(
    val type: String = "",
    val name: String = "",
    val content: String = "",
    val desc: String = "",
    val giftList: List<RightsGiftList> = emptyList()
) {

}
